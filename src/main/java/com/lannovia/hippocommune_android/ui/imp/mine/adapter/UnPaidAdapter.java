/*
 * Turns a list of ReserveRecord items into rows of the adapter_un_paid layout. Each bind fills the
 * order number, status, room image, name, room, deposit and date, and wires the pay text to the
 * listener. The listener may be set or replaced at any time, since it is read only when the pay
 * text is clicked.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;

import java.util.List;

/**
 * 我的预定——未支付: one row per unpaid reservation, with a pay button that hands the record to
 * the OnPayClick listener. The list is kept by reference, so callers who change it must notify.
 */
public class UnPaidAdapter extends RecyclerView.Adapter<UnPaidAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read at each bind and each count, so it must not be null.
     */
    private List<ReserveRecord> mList;
    private OnPayClick onPayClick;

    public UnPaidAdapter(Context context, List<ReserveRecord> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row take its layout params from the
        // list without being added twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_un_paid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below pays for this record.
        final ReserveRecord record = mList.get(position);

        // The order number is put into the placeholder of a string resource.
        holder.tv_order_number.setText(mContext.getString(R.string.text_order_number_item_my_reserve_list,
                record.getO_sn()));
        holder.tv_status.setText(record.getDeposit_status());
        // Glide loads the image URL as a bitmap into the room image, and the load is tied to
        // mContext.
        Glide.with(mContext).load(record.getHouse_type_imgurl()).asBitmap().into(holder.iv_room);
        // Title and house number are joined by one space, e.g. title "A" and number "12" give "A
        // 12".
        holder.tv_name.setText(record.getProjects_title() + " " + record.getHouse_number());
        holder.tv_address.setText(record.getRoom_num());
        // The currency symbol from resources comes straight before the deposit value, with nothing
        // between.
        holder.tv_price.setText(String.format("%s%s", mContext.getString(R.string.symbol_RMB), record.getDeposit()));
        holder.tv_in_date.setText(mContext.getString(R.string.text_in_date_adapter_un_paid, record.getIn_date()));
        // Set on every bind, so the pay label is the same for all rows.
        holder.tv_pay.setText(R.string.text_pay_adapter_un_paid);
        // Replaced on every bind, so a recycled row never pays for the record it showed before.
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing.
                if (onPayClick != null) {
                    onPayClick.onPayClick(record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnPayClickListener(OnPayClick onPayClick) {
        this.onPayClick = onPayClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_room)
        ImageView iv_room;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_in_date)
        TextView tv_in_date;
        @BindView(R.id.tv_pay)
        TextView tv_pay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the record of the row whose pay text was clicked.
     */
    public interface OnPayClick {
        void onPayClick(ReserveRecord data);
    }
}
