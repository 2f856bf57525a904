/*
 * Shows past electricity payments in a RecyclerView, one row per PayMentHistoryInfo.DataBean. The
 * adapter keeps the caller's list by reference instead of copying it, so the owner edits that list
 * and then calls notifyDataSetChanged. Each ViewHolder finds its TextViews through ButterKnife
 * once when created, and onBindViewHolder fills them from the bean at that position.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;

import java.util.List;

public class PayMentRecordAdapter extends RecyclerView.Adapter<PayMentRecordAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the owning fragment, which clears and appends to it; a null list would make
     * getItemCount throw.
     */
    private List<PayMentHistoryInfo.DataBean> mList;

    public PayMentRecordAdapter(Context context, List<PayMentHistoryInfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_width and layout_height from
        // the XML are not applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_payment_record, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayMentHistoryInfo.DataBean dataBean = mList.get(position);
        holder.tv_orderNumber.setText(dataBean.getO_sn());
        holder.tv_project.setText(dataBean.getProjects_title());
        // Joins house number and room number with one space, for example "3" and "201" give "3
        // 201".
        holder.tv_room.setText(dataBean.getHouse_number()+" "+dataBean.getRoom_num());
        holder.tv_price.setText(dataBean.getCount());
        holder.tv_payTime.setText(dataBean.getPaydtime());
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it stands now, so rows added by the fragment show up after its
        // notifyDataSetChanged call.
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderNumber)
        TextView tv_orderNumber;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_payTime)
        TextView tv_payTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the five @BindView fields once per holder, so when a holder is reused during
            // scrolling only the text is set again.
            ButterKnife.bind(this,itemView);
        }
    }
}
