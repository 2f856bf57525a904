/*
 * Shows a three-column picker for a position tree. Each column is a LevelAdapter over one of the
 * popup's own lists. The adapters share those list objects, so the popup edits the lists in place
 * and then calls setSelected, whose notifyDataSetChanged redraws the column. Choosing a row in one
 * column refills the columns to its right and clears their choice. setData loads the first level
 * and resets everything. Both buttons report to OnLocationClick and then dismiss.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置筛选: three columns for the three levels of positions. Tapping a position shows its children
 * in the next column. Confirm reports the chosen id of each level ("" for a level left unchosen);
 * clean clears the choice and reports three empty ids.
 */
public class LocationPopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * Each list is created once and is never replaced, because its adapter holds the same
     * instance.
     */
    private List<ScreenRes.DataBean.PositionBean> firstList;
    private List<ScreenRes.DataBean.PositionBean> secondList;
    private List<ScreenRes.DataBean.PositionBean> thirdList;
    private LevelAdapter firstAdapter;
    private LevelAdapter secondAdapter;
    private LevelAdapter thirdAdapter;

    private OnLocationClick onLocationClick;

    public LocationPopup(Context context) {
        this.mContext = context;
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.popup_location, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A non-null background lets an outside touch dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);

        initView(view);
    }

    private void initView(View view) {
        RecyclerView firstRecycler = (RecyclerView) view.findViewById(R.id.recycler_first);
        RecyclerView secondRecycler = (RecyclerView) view.findViewById(R.id.recycler_second);
        RecyclerView thirdRecycler = (RecyclerView) view.findViewById(R.id.recycler_third);
        TextView cleanTv = (TextView) view.findViewById(R.id.tv_clean);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_confirm);

        cleanTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        firstAdapter = new LevelAdapter(firstList);
        secondAdapter = new LevelAdapter(secondList);
        thirdAdapter = new LevelAdapter(thirdList);
        firstRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        secondRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        thirdRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        firstRecycler.setAdapter(firstAdapter);
        secondRecycler.setAdapter(secondAdapter);
        thirdRecycler.setAdapter(thirdAdapter);

        firstAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(int position) {
                firstAdapter.setSelected(position);
                showChildren(firstList.get(position), secondList, secondAdapter);
                // Picking a new first-level row empties the third column, since its old children
                // belong to a different second-level row.
                showChildren(null, thirdList, thirdAdapter);
            }
        });
        secondAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(int position) {
                secondAdapter.setSelected(position);
                showChildren(secondList.get(position), thirdList, thirdAdapter);
            }
        });
        thirdAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(int position) {
                thirdAdapter.setSelected(position);
            }
        });
    }

    /**
     * Fills the next column with the children of parent (none when parent is null or has none)
     * and clears that column's choice.
     */
    private void showChildren(ScreenRes.DataBean.PositionBean parent,
                              List<ScreenRes.DataBean.PositionBean> list, LevelAdapter adapter) {
        // The list is cleared before the new children are added, so rows from the previous parent
        // do not stay behind.
        list.clear();
        if (parent != null && parent.getChild() != null) {
            list.addAll(parent.getChild());
        }
        // This is also the only refresh after the list changes, because setSelected calls
        // notifyDataSetChanged.
        adapter.setSelected(-1);
    }

    /**
     * positionBeanList must not be null, since addAll throws NullPointerException on a null
     * argument.
     */
    public void setData(List<ScreenRes.DataBean.PositionBean> positionBeanList) {
        firstList.clear();
        firstList.addAll(positionBeanList);
        firstAdapter.setSelected(-1);
        showChildren(null, secondList, secondAdapter);
        showChildren(null, thirdList, thirdAdapter);
    }

    private String getSelectedId(List<ScreenRes.DataBean.PositionBean> list, LevelAdapter adapter) {
        int position = adapter.getSelected();
        // For example, a column with selection 2 gives list.get(2).getId(), and a column with -1
        // gives "".
        return position >= 0 ? list.get(position).getId() : "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // Clean resets all three columns, reports three empty ids and then closes.
                firstAdapter.setSelected(-1);
                showChildren(null, secondList, secondAdapter);
                showChildren(null, thirdList, thirdAdapter);
                if (onLocationClick != null) {
                    onLocationClick.onConfirmClick("", "", "");
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onLocationClick != null) {
                    // An unchosen column reports "". For example, choosing in the first two
                    // columns only gives (id1, id2, "").
                    onLocationClick.onConfirmClick(getSelectedId(firstList, firstAdapter),
                            getSelectedId(secondList, secondAdapter),
                            getSelectedId(thirdList, thirdAdapter));
                }
                dismiss();
                break;
        }
    }

    public interface OnLocationClick {
        void onConfirmClick(String first_level_id, String second_level_id, String third_level_id);
    }

    public void setOnLocationClickListener(OnLocationClick onLocationClick) {
        this.onLocationClick = onLocationClick;
    }

    interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * One column of positions with a single choice, drawn in the row style of the room type list.
     */
    class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

        /**
         * This is the popup's list for this column, not a copy.
         */
        private List<ScreenRes.DataBean.PositionBean> mList;
        /**
         * -1 means nothing is chosen in this column.
         */
        private int selected = -1;
        private OnItemClick onItemClick;

        LevelAdapter(List<ScreenRes.DataBean.PositionBean> list) {
            mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mode, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if (selected == position) {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            }
            holder.item_mode.setText(mList.get(position).getName());
            // The click passes the position captured at bind time. This stays correct because
            // every list change is followed by a full notifyDataSetChanged.
            holder.item_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        void setSelected(int position) {
            selected = position;
            // Redraws every row so that the previous selection loses its primary colour.
            notifyDataSetChanged();
        }

        int getSelected() {
            return selected;
        }

        void setOnItemClickListener(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView item_mode;

            ViewHolder(View itemView) {
                super(itemView);
                item_mode = (TextView) itemView.findViewById(R.id.item_mode);
            }
        }
    }
}
