/*
 * Shows each PriceType of the constructor's list as a read-only row with its title and value. It
 * has no click handling and no state other than the list.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;

import java.util.List;

/**
 * 支付页账单明细: one row per price item, title and amount.
 */
public class PayPriceAdapter extends RecyclerView.Adapter<PayPriceAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference.
     */
    private List<PriceType> mList;

    public PayPriceAdapter(List<PriceType> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent and attachToRoot set to false. The root layout params of
        // item_rent_type are therefore kept, while RecyclerView still adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PriceType priceType = mList.get(position);
        holder.titleText.setText(priceType.getTitle());
        // The value from getVal is shown as it is, so any formatting must already be in the
        // PriceType.
        holder.priceText.setText(priceType.getVal());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title_item_rent_type)
        TextView titleText;
        @BindView(R.id.text_total_price_item_rent_type)
        TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
