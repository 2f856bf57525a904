/*
 * Shows function entries in a grid whose row width is lineMaxCount. When collapsed, the first
 * lineMaxCount - 1 entries are followed by an expand/collapse button, and a trailing "more" cell
 * appears once the full list is shown or when the list is short enough to need no button.
 * setSimpleDataList fills three lists: completeDataList holds everything, simpleDataList the
 * collapsed prefix, and dataList whichever of the two is on screen. The adapter maps positions to
 * entries on every bind from these lists plus lineMaxCount and isExpand, which the toggle click
 * and setSimpleDataList change. Taps go out through OnItemClickListener and onMoreClickListener.
 */
package com.lannovia.hippocommune_android.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义一次性显示n个item的列表
 * 元素较多时提供"展开/收起"按钮，最后一项为"更多"按钮，点击时回调onMoreClickListener
 */

public class FunctionSimpleListView extends LinearLayout {

    /**
     * Tag passed to MakeLog when onBindViewHolder finds fewer entries than collapsed slots.
     */
    private static final String TAG = "FunctionSimpleListView";

    /**
     * Kept from the constructor for layout inflation, the item width and the dp-to-pixel
     * conversion of the row margin.
     */
    private Context context;
    /**
     * Assigned during init by the binding, so init must run before any other use.
     */
    @BindView(R.id.recycler_view_function_simple_list)
    RecyclerView rcFunctionList;

    /**
     * One adapter for the view's whole lifetime; the toggle click notifies it directly.
     */
    private FunctionSimpleListAdapter adapter;

    /**
     * Entries currently shown: the collapsed prefix or, after expanding, every entry. The toggle
     * click edits this list in place instead of swapping lists.
     */
    private List<FunctionMessage> dataList;
    /**
     * Collapsed prefix of at most lineMaxCount - 1 entries. It is also handed to the more listener
     * when that listener does not need all data.
     */
    private List<FunctionMessage> simpleDataList;
    /**
     * Copy of the last list given to setSimpleDataList.
     */
    private List<FunctionMessage> completeDataList;

    /**
     * Grid span count and collapsed row width. onBindViewHolder may lower it for short lists, and
     * setSimpleDataList restores it from maxCount.
     */
    private int lineMaxCount = 5;

    /**
     * The count last given to setMaxCount. setSimpleDataList restores lineMaxCount from it.
     */
    private int maxCount = 5;

    /**
     * Survives setSimpleDataList, so reloading data while expanded shows the full list again.
     */
    private boolean isExpand = false;
    /**
     * Rotation of the toggle icon in degrees. It grows by 180 per click and is reset on each
     * rebind of the toggle slot.
     */
    private float currentDegree = 0;

    public FunctionSimpleListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FunctionSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FunctionSimpleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Each constructor calls this once. The three lists exist before the adapter is set, so
     * getItemCount can run right after setAdapter and return 0.
     */
    private void init() {
        dataList = new ArrayList<>();
        simpleDataList = new ArrayList<>();
        completeDataList = new ArrayList<>();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_function_simple_list, this, true);
        // inflate with attachToRoot true returns this view, so the binding fills rcFunctionList on
        // this instance.
        ButterKnife.bind(view);

        // The span count starts from lineMaxCount here, and setMaxCount updates it.
        GridLayoutManager manager = new GridLayoutManager(context, lineMaxCount, GridLayoutManager.VERTICAL, false);
        rcFunctionList.setLayoutManager(manager);
        rcFunctionList.setItemAnimator(new DefaultItemAnimator());
        rcFunctionList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {

            }
        });

        adapter = new FunctionSimpleListAdapter();
        rcFunctionList.setAdapter(adapter);

    }

    // 设置最大值
    public void setMaxCount(int count, int lines) {
        // Only the span count takes effect now; the collapsed prefix is rebuilt with the new count
        // on the next setSimpleDataList call.
        maxCount = count;
        lineMaxCount = count;
        ((GridLayoutManager) rcFunctionList.getLayoutManager()).setSpanCount(count);
    }

    public void setOnMoreClickListener(onMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;
    private onMoreClickListener onMoreClickListener;

    /**
     * 设置数据
     */
    public void setSimpleDataList(List<FunctionMessage> list) {

        // 前(lineMaxCount - 1)个元素放入SimpleList中
        lineMaxCount = maxCount;
        // Copies at most lineMaxCount - 1 entries, and the bound check covers shorter lists.
        // Example: maxCount 5 with 8 entries keeps entries 0 to 3. The list must not be null,
        // since addAll below dereferences it.
        simpleDataList.clear();
        for (int i = 0; i < lineMaxCount - 1; i++) {
            if (i < list.size()) {
                simpleDataList.add(list.get(i));
            }
        }

        completeDataList.clear();
        completeDataList.addAll(list);
        dataList.clear();
        // Keeps the current expand state instead of resetting to collapsed.
        dataList.addAll(isExpand ? completeDataList : simpleDataList);

        // A full rebind, which also lets onBindViewHolder shrink lineMaxCount again for a short
        // list.
        adapter.notifyDataSetChanged();

    }

    /**
     * Positions after the expand/collapse button at lineMaxCount - 1 are shifted by one. With more
     * than lineMaxCount - 1 items, the last slot is the "more" button when expanded.
     */
    class FunctionSimpleListAdapter extends RecyclerView.Adapter<FunctionSimpleListAdapter.ViewHolder> {

        /**
         * Every slot, including the toggle and "more" buttons, uses the same item layout;
         * onBindViewHolder decides what each one shows.
         */
        @Override
        public FunctionSimpleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FunctionSimpleListAdapter.ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_function_simple_list, parent, false));
        }

        /**
         * Maps a position to an entry, the toggle or "more". Example with lineMaxCount 5 and 8
         * entries: collapsed, positions 0 to 3 are entries 0 to 3 and position 4 is the toggle.
         * Expanded, position 4 stays the toggle, positions 5 to 8 are entries 4 to 7, and position
         * 9 is "more". Each branch sets the image, text and click listener again because holders
         * are reused across roles.
         */
        @Override
        public void onBindViewHolder(final FunctionSimpleListAdapter.ViewHolder holder, final int position) {

            // Shrinks lineMaxCount when there are fewer items than collapsed slots, so the button
            // sits right after the data. Example: lineMaxCount 5 with 2 items becomes 3. The
            // change lasts until the next setSimpleDataList call.
            int size = completeDataList.size();
            if (size < lineMaxCount - 1) {
                // Only logged; the adjustment below is then applied and binding continues.
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "onBindViewHolder", "match", "size does not match with lineMaxCount");
                lineMaxCount = size + 1;
            }

            ViewGroup.MarginLayoutParams markRootLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.rlRoot.getLayoutParams();
            // The width is set on every bind, so it does not depend on the inflated layout.
            markRootLayoutParams.width = getItemWidth();
            // Cells from the second row on are pulled up by 20 dp. Because lineMaxCount is also
            // the row width, with lineMaxCount 5 the first cell moved is position 5.
            if (position >= lineMaxCount) {
                markRootLayoutParams.topMargin = -(int) DisplayUtils.dip2px(context, 20);
            } else {
                markRootLayoutParams.topMargin = 0;
            }
            holder.rlRoot.setLayoutParams(markRootLayoutParams);
            // A holder that was the rotated expand/collapse button may come back for any slot.
            holder.ivIcon.setRotation(0);

            // With more than lineMaxCount - 1 items there are two extra slots: the expand/collapse
            // button at lineMaxCount - 1, and the "more" button at completeDataList.size() + 1.
            if (completeDataList.size() > lineMaxCount - 1) {
                if (position == lineMaxCount - 1 || position >= completeDataList.size() + 1) {
                    // completeDataList.size() + 1 is the last slot when expanded: the entries,
                    // plus the toggle, plus "more". While collapsed, getItemCount stops before it.
                    if (position == completeDataList.size() + 1) {
                        holder.ivIcon.setImageResource(R.mipmap.function_more);
                        holder.tvDescription.setText(R.string.function_text_more);
                        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onMoreClickListener != null) {
                                    // The view's own list fields are passed, not copies, so a
                                    // later setSimpleDataList changes what the listener holds.
                                    if (onMoreClickListener.isNeedAllData()) {
                                        onMoreClickListener.onMoreClick(completeDataList);
                                    } else {
                                        onMoreClickListener.onMoreClick(simpleDataList);
                                    }
                                }
                            }
                        });
                    } else {
                        // Label and image follow isExpand at bind time. The click handler below
                        // changes only the label and rotates the current image.
                        holder.tvDescription.setText(isExpand ? R.string.function_text_collapse : R.string.function_text_expand);
                        holder.ivIcon.setImageResource(isExpand ? R.mipmap.function_collapse : R.mipmap.function_expand);
                        // Pairs with the rotation reset above, so the next animation starts from 0
                        // degrees.
                        currentDegree = 0;
                        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips the shared state first, so a later rebind of any slot sees
                                // the new mode.
                                isExpand = !isExpand;
                                // Animates from the stored angle, so repeated clicks go 0 to 180,
                                // then 180 to 360, without a jump.
                                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.ivIcon, "rotation", currentDegree, currentDegree + 180f);
                                animator.setDuration(200);
                                animator.start();
                                currentDegree += 180f;
                                holder.tvDescription.setText(isExpand ? R.string.function_text_collapse : R.string.function_text_expand);

                                int completeSize = completeDataList.size();
                                int simpleSize = simpleDataList.size();
                                // dataList is left unchanged when the prefix already holds every
                                // entry.
                                if (completeSize > simpleSize) {

                                    if (isExpand) {
                                        // dataList holds exactly the prefix here, so inserting at
                                        // index i appends the remaining entries in order.
                                        for (int i = simpleSize; i < completeSize; i++) {
                                            dataList.add(i, completeDataList.get(i));
                                        }
                                        adapter.notifyItemRangeInserted(simpleSize + 1, completeSize - simpleSize + 1);
                                    } else {
                                        // Removes from the end backwards so the indices of entries
                                        // still to be removed do not shift.
                                        for (int i = completeSize - 1; i >= simpleSize; i--) {
                                            dataList.remove(i);
                                        }
                                        adapter.notifyItemRangeRemoved(simpleSize + 1, completeSize - simpleSize + 1);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // 位于"展开/收起"按钮之后的项需要减去该按钮所占的位置
                    int dataPosition = position > lineMaxCount - 1 ? position - 1 : position;

                    // dataList holds only the prefix while collapsed; positions past the toggle
                    // exist only when expanded.
                    final FunctionMessage functionMessage = dataList.get(dataPosition);
                    // A null entry leaves the holder with whatever image, text and listener it had
                    // before.
                    if (functionMessage != null) {
                        holder.ivIcon.setImageResource(functionMessage.getIconRes());
                        holder.tvDescription.setText(functionMessage.getNameRes());
                        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onItemClickListener != null) {
                                    // Reports the adapter position, not the entry index: with
                                    // lineMaxCount 5, entry 4 sits at position 5.
                                    onItemClickListener.onItemClick(holder.getAdapterPosition(), functionMessage);
                                }
                            }
                        });
                    }
                }
            } else {
                // With lineMaxCount - 1 or fewer items there is no expand/collapse button. Positions map straight
                // to dataList, and the one extra trailing slot is "more".
                if (position < completeDataList.size()) {

                    // There is no toggle slot in this mode, so position equals the entry index.
                    final FunctionMessage functionMessage = dataList.get(position);
                    if (functionMessage != null) {
                        holder.ivIcon.setImageResource(functionMessage.getIconRes());
                        holder.tvDescription.setText(functionMessage.getNameRes());
                        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(holder.getAdapterPosition(), functionMessage);
                                }
                            }
                        });
                    }
                } else {
                    // The slot after the last entry becomes "more", passing the full or the
                    // collapsed list as the listener asks.
                    holder.ivIcon.setImageResource(R.mipmap.function_more);
                    holder.tvDescription.setText(R.string.function_text_more);
                    holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onMoreClickListener != null) {
                                if (onMoreClickListener.isNeedAllData()) {
                                    onMoreClickListener.onMoreClick(completeDataList);
                                } else {
                                    onMoreClickListener.onMoreClick(simpleDataList);
                                }
                            }
                        }
                    });
                }
            }


        }

        /**
         * Adds one slot for "more" when dataList is shorter than a row, and two (toggle and
         * "more") otherwise. Example with lineMaxCount 5: collapsed with 4 entries gives 5,
         * expanded with 8 entries gives 10. An empty list gives 0, so no "more" cell shows without
         * data.
         */
        @Override
        public int getItemCount() {
            int size = dataList.size();
            if (size == 0) {
                return 0;
            } else if (size < lineMaxCount) {
                return size + 1;
            } else {
                return size + 2;
            }
        }

        /**
         * Fixed at a fifth of the screen width, whatever the span count.
         */
        private int getItemWidth() {
            return DisplayUtils.getScreenWidth(context) / 5;
        }

        /**
         * Holds the three views of the item layout; the same holder type serves entries, the
         * toggle and "more".
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.relative_root_item_function_simple_list)
            RelativeLayout rlRoot;
            @BindView(R.id.image_item_function_simple_list)
            ImageView ivIcon;
            @BindView(R.id.text_item_function_simple_list)
            TextView tvDescription;

            /**
             * Fields are filled by ButterKnife.bind, which throws if a required id is missing.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Called on tapping an entry cell, never for the toggle or "more" cells.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, FunctionMessage functionMessage);
    }

    /**
     * isNeedAllData is asked on each tap of "more" and decides whether onMoreClick gets
     * completeDataList or simpleDataList.
     */
    public interface onMoreClickListener {
        boolean isNeedAllData();

        void onMoreClick(List<FunctionMessage> messageList);
    }

}
