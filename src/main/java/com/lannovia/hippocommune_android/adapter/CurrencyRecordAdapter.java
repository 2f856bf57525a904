/*
 * Shows currency records in a RecyclerView, one row per record with its title, status text, amount
 * and pay time. The list is used by reference, so the caller must notify the adapter after
 * changing it. Rows have no click handling, and the bound divider view is never touched here.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;

import java.util.List;

public class CurrencyRecordAdapter extends RecyclerView.Adapter<CurrencyRecordAdapter.ViewHolder> {

    private Context context;
    private List<CurrencyRecord> dataList;

    public CurrencyRecordAdapter(Context context, List<CurrencyRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets RecyclerView layout params but is left for the
        // RecyclerView to attach.
        View view = LayoutInflater.from(context).inflate(R.layout.item_currency_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CurrencyRecord currencyRecord = dataList.get(position);
        // Values go into the views as returned, with no formatting or null handling of their own,
        // so the record's fields decide the displayed text.
        holder.typeText.setText(currencyRecord.getTitle());
        holder.statusText.setText(currencyRecord.getStatus_info());
        holder.amountText.setText(currencyRecord.getCount());
        holder.timeText.setText(currencyRecord.getPaydtime());
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null; its size is read on every layout pass.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_type_item_currency_record)
        TextView typeText;
        @BindView(R.id.text_status_item_currency_record)
        TextView statusText;
        @BindView(R.id.text_time_item_currency_record)
        TextView timeText;
        @BindView(R.id.text_amount_item_currency_record)
        TextView amountText;
        @BindView(R.id.divider_item_currency_record)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
