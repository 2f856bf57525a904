/*
 * A titled card that lists function entries in a five-column grid and forwards taps to a listener.
 * The constructor inflates the layout into the card and binds its views. setDataList then builds
 * the adapter, so setDataList must be called before updateView or setEditEnabled, which use that
 * adapter. At bind time each entry gets its icon, its name and the card's edit flag. Its status
 * icon comes from PandaApp's choose map, looked up by the entry's code. A tap goes to
 * onItemEditClick or onItemClick, depending on the item's own edit flag.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;

public class FunctionCardView extends RelativeLayout {

    private final static String TAG = "FunctionCardView";
    /**
     * Columns per grid row; for example, 12 entries fill rows of 5, 5 and 2.
     */
    private final static int SPAN_COUNT = 5;

    @BindView(R.id.text_title_view_function_card)
    TextView tvTitle;
    @BindView(R.id.recycler_list_view_function_card)
    RecyclerView rcFunctionCard;

    private FunctionCardAdapter adapter;
    private Context context;

    /**
     * Both flags are read only when rows are bound, so a change shows only after a rebind.
     */
    private boolean itemEditEnabled = false;
    private boolean itemRemovable = false;

    private OnItemClickListener onItemClickListener;

    public FunctionCardView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FunctionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FunctionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_function_card, this, true);
        // Binding must come before the layout manager is set, because rcFunctionCard is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        rcFunctionCard.setLayoutManager(layoutManager);
    }

    /**
     * 设置标题
     * @param titleTextRes
     */
    public void setTitle(int titleTextRes){
        tvTitle.setText(titleTextRes);
    }
    public void setTitle(String titleTextRes){tvTitle.setText(titleTextRes);}


    /**
     * 设置数据项
     * @param dataList
     */
    public void setDataList(ArrayList<FunctionMessage> dataList) {
        // Each call replaces the adapter. The adapter keeps the passed list itself, so later
        // changes to that list show after updateView.
        adapter = new FunctionCardAdapter(dataList);
        rcFunctionCard.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 更新概览列表视图
     */
    public void updateView() {

        // Uses the adapter created in setDataList.
        adapter.notifyDataSetChanged();
    }

    public void setEditEnabled(boolean enabled) {
        this.itemEditEnabled = enabled;
        // Rebinds all rows so each visible FunctionItemView gets the new edit flag.
        adapter.notifyDataSetChanged();
    }

    public void setItemRemovable(boolean itemRemovable) {
        // Does not notify the adapter; the value is used the next time rows are bound, for example
        // after updateView or setEditEnabled.
        this.itemRemovable = itemRemovable;
    }

    /**
     * Grid adapter over the card's entry list; it reads the outer card's flags, context and
     * listener.
     */
    class FunctionCardAdapter extends RecyclerView.Adapter<FunctionCardAdapter.ViewHolder> {

        private ArrayList<FunctionMessage> dataList;


        FunctionCardAdapter(ArrayList<FunctionMessage> dataList) {
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_function_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            FunctionMessage functionMessage = dataList.get(position);
            // A null entry is only logged, so a recycled holder keeps whatever it showed before.
            if (functionMessage != null) {

                holder.functionItemView.setFunctionIcon(functionMessage.getIconRes());
                holder.functionItemView.setFunctionName(functionMessage.getNameRes());
                holder.functionItemView.setEditEnabled(itemEditEnabled);

                // Runs after setEditEnabled, because that call reapplies the recycled view's old
                // status; this line then sets the status from current data. A chosen code shows
                // COULD_BE_REMOVE when itemRemovable is true, otherwise ADDED; an unchosen code
                // shows COULD_BE_ADD.
                if ((boolean) PandaApp.getFunctionChooseMap().get(functionMessage.getCode())) {
                    holder.functionItemView.setStatus(itemRemovable ? FunctionItemView.COULD_BE_REMOVE : FunctionItemView.ADDED);
                } else {
                    holder.functionItemView.setStatus(FunctionItemView.COULD_BE_ADD);
                }

                // The listener field is read at tap time, so it may be set after the data. The
                // position is taken from the holder at tap time rather than captured at bind time.
                holder.functionItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Edit mode is read from the item view, which got itemEditEnabled at
                            // bind time.
                            if (holder.functionItemView.getEditEnabled()) {
                                onItemClickListener.onItemEditClick(holder.getAdapterPosition(), holder.functionItemView);
                            } else {
                                onItemClickListener.onItemClick(holder.getAdapterPosition());
                            }
                        }
                    }
                });
            } else {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "onBindViewHolder", "null", "position is " + position);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.function_item_function_card)
            FunctionItemView functionItemView;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills functionItemView from the inflated row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Callbacks for taps on grid items; the position is the adapter position at the time of the
     * tap.
     */
    public interface OnItemClickListener {

        /**
         * 点击事件
         * @param position
         */
        void onItemClick(int position);

        /**
         * 编辑模式下，点击事件
         * @param position
         * @param itemView
         */
        void onItemEditClick(int position, FunctionItemView itemView );
    }
}
