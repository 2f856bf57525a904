/*
 * Shows a list of MyPaysRes.MyPay payment records as RecyclerView rows. Each row shows an order
 * number, a project title, a combined house and room line, a group of title/value pairs built from
 * the record's pay items, and a pay time. onBindViewHolder fills the plain texts and hands the pay
 * items to initItemGroup, which converts them to KeyValue entries for the DisplayTextView. The
 * data list is held as given and read on every bind and count.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class RentRecordAdapter extends RecyclerView.Adapter<RentRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Read directly by onBindViewHolder and getItemCount, so it must not be null.
     */
    private List<MyPaysRes.MyPay> dataList;

    public RentRecordAdapter(Context context, List<MyPaysRes.MyPay> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RentRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_record, parent, false);
        return new RentRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RentRecordAdapter.ViewHolder holder, int position) {
        // Rows map one to one onto list entries by position.
        MyPaysRes.MyPay payMessage = dataList.get(position);
        holder.tvOrderNumber.setText(payMessage.getO_sn());
        holder.tvProjectTitle.setText(payMessage.getProjects_title());
        // Formats as house number, a space, then room number. For example "A3" and "502" give "A3
        // 502". A null part prints as "null".
        holder.tvRoomMessage.setText(String.format("%s %s", payMessage.getHouse_number(), payMessage.getRoom_num()));
        // The group is rebuilt on each bind, so a recycled row shows only the current record's pay
        // items.
        initItemGroup(holder, payMessage);
        holder.tvPayTime.setText(payMessage.getPaydtime());
    }

    /**
     * init display
     *
     * @param holder holder
     * @param bean   bean
     */
    private void initItemGroup(RentRecordAdapter.ViewHolder holder, MyPaysRes.MyPay bean) {
        // A fresh list on each call keeps entries from one record out of another row.
        List<KeyValue> groupList = new ArrayList<>();
        // Each pay item becomes one KeyValue with its title and value in the same order. An empty
        // pay_ar gives an empty group, and a null pay_ar makes this loop throw
        // NullPointerException.
        for (MyPaysRes.MyPay.Pay payItem : bean.getPay_ar()) {
            KeyValue item = new KeyValue();
            item.setTitle(payItem.getTitle());
            item.setValue(payItem.getVal());
            groupList.add(item);
        }
        // The rows are passed with Gravity.END.
        holder.groupDisplay.setData(groupList, Gravity.END);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_number_item_rent_record)
        PFRegularTextView tvOrderNumber;
        @BindView(R.id.text_project_title_item_rent_record)
        PFRegularTextView tvProjectTitle;
        @BindView(R.id.text_room_message_item_rent_record)
        PFRegularTextView tvRoomMessage;
        @BindView(R.id.display_item_rent_record)
        DisplayTextView groupDisplay;
        @BindView(R.id.text_pay_time_item_rent_record)
        PFRegularTextView tvPayTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from the row view when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
