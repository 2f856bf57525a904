/*
 * Shows the pending-payment data as RecyclerView cards, one per entry of the list passed to the
 * constructor. Each card shows the project title and the house and room, and below them one
 * inflated child row per order. A ChildViewHolder is created only to fill each child row and is
 * not kept. The listener set through setOnItemClickListener receives both the room's DataBean and
 * the tapped order. The listener is read when the click happens, so it may be set before or after
 * binding.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;

import java.util.List;

/**
 * 待付款列表: one card per room, listing that room's unpaid orders. A tap on an order reports the
 * room and the order.
 */
public class PayBillAdapter extends RecyclerView.Adapter<PayBillAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Keeps the caller's list object itself, not a copy. Changes to it appear only after the
     * adapter is notified.
     */
    private List<PendPaymentListInfo.DataBean> mList;
    private OnItemClick onItemClick;

    public PayBillAdapter(Context context, List<PendPaymentListInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the root of adapter_pay_bill are
        // not applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_pay_bill, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PendPaymentListInfo.DataBean dataBean = mList.get(position);
        holder.tv_project.setText(dataBean.getProject_title());
        // Joins house title and room number with one space; for example, "A" and "301" show as "A
        // 301".
        holder.tv_room.setText(dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        // The order rows are rebuilt on every bind, because the holder may have shown another room.
        holder.linear_orders.removeAllViews();
        // If the orders list is empty, the card shows only the project and room lines.
        for (final PendPaymentListInfo.DataBean.OrdersBean ordersBean : dataBean.getOrders()) {
            // Uses the constructor's Context, not the parent's, and again a null parent, so each
            // row's root layout params are dropped.
            View childView = View.inflate(mContext, R.layout.adapter_pay_bill_child, null);
            ChildViewHolder childHolder = new ChildViewHolder(childView);
            childHolder.tv_type_name.setText(ordersBean.getType_name());
            childHolder.tv_desc.setText(ordersBean.getDesc());
            childHolder.tv_count.setText(ordersBean.getCount());
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on every click, so a tap made before a listener is set does nothing.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(dataBean, ordersBean);
                    }
                }
            });
            holder.linear_orders.addView(childView);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills these three fields from the card view through
     * PayBillAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.linear_orders)
        LinearLayout linear_orders;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not a RecyclerView holder. A new one is made for each order row on every bind, only to reach
     * the row's three texts, and its binding is never unbound.
     */
    class ChildViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_count)
        TextView tv_count;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the room entry and the order whose row was tapped.
     */
    public interface OnItemClick {
        void onItemClick(PendPaymentListInfo.DataBean dataBean, PendPaymentListInfo.DataBean.OrdersBean childDataBean);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
