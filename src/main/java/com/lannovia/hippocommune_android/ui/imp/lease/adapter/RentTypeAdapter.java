/*
 * Shows a list of rent line items, one row per item, with the item's title and value in two text
 * views. The adapter holds the caller's list itself, not a copy, so the row count and contents
 * follow that list, and any change to it needs a notify call from the owner. Each row holder binds
 * its two views through ButterKnife as it is created, before any bind call reaches it.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;

import java.util.List;

/**
 * 支付详情费用明细: one row per rent item of a payment, title and amount.
 */
public class RentTypeAdapter extends RecyclerView.Adapter<RentTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<PaymentDetailsRes.DataBean.RentTypeBean> mList;

    public RentTypeAdapter(Context context, List<PaymentDetailsRes.DataBean.RentTypeBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentDetailsRes.DataBean.RentTypeBean rentTypeBean = mList.get(position);
        holder.titleText.setText(rentTypeBean.getTitle());
        // The amount is shown as the bean supplies it; no formatting or currency sign is added
        // here.
        holder.priceText.setText(rentTypeBean.getVal());
    }

    @Override
    public int getItemCount() {
        // The row count is the held list's size, so an empty list shows no rows.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title_item_rent_type)
        TextView titleText;
        @BindView(R.id.text_total_price_item_rent_type)
        TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means both text views are set before onBindViewHolder
            // first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
