/*
 * Feeds a list of reservation records into a RecyclerView, one row per record, showing order
 * number, status, room picture, project and house name, room number, deposit and payment time.
 * onCreateViewHolder inflates a row, and its ViewHolder finds the views through ButterKnife.
 * onBindViewHolder fills those views from the record at the position and wires a row click to an
 * optional OnItemClickListener. The adapter reads the caller's list directly, so it sizes itself
 * from whatever that list holds at each call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;

import java.util.List;

public class ReserveListAdapter extends RecyclerView.Adapter<ReserveListAdapter.ViewHolder> {

    private Context context;
    private List<ReserveRecord> dataList;
    private OnItemClickListener onItemClickListener;

    public ReserveListAdapter(Context context, List<ReserveRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView itself adds the row, while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_reserve_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ReserveRecord reserveRecord = dataList.get(position);

        // A new click listener replaces the old one on every bind, so a recycled row never reports
        // a record it showed earlier.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the row is clicked, not captured at bind, so it
                    // tracks moves made after binding. The record passed is the one captured at
                    // bind.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), reserveRecord);
                }
            }
        });
        holder.tvOrderNumber.setText(context.getString(R.string.text_order_number_item_my_reserve_list,
                reserveRecord.getO_sn()));
        holder.tvStatus.setText(reserveRecord.getDeposit_status());
        Glide.with(context).load(reserveRecord.getHouse_type_imgurl()).asBitmap().into(holder.ivRoomPicture);
        String name = reserveRecord.getProjects_title() + " " + reserveRecord.getHouse_number();
        holder.tvModelName.setText(name);
        holder.tvAddress.setText(reserveRecord.getRoom_num());
        // The currency symbol string is placed directly before the deposit, so a deposit of 2000
        // shows as that symbol followed by 2000.
        holder.tvPrice.setText(String.format("%s%s", context.getString(R.string.symbol_RMB), reserveRecord.getDeposit()));
        holder.tvContractTime.setText(context.getString(R.string.text_contract_date_item_my_reserve_list,
                reserveRecord.getPayd_time_long()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_my_reserve_list)
        LinearLayout llRoot;
        @BindView(R.id.text_number_item_my_reserve_list)
        TextView tvOrderNumber;
        @BindView(R.id.text_status_item_my_reserve_list)
        TextView tvStatus;
        @BindView(R.id.image_room_picture_item_my_reserve_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_model_name_item_my_reserve_list)
        TextView tvModelName;
        @BindView(R.id.text_address_item_my_reserve_list)
        TextView tvAddress;
        @BindView(R.id.text_price_item_my_reserve_list)
        TextView tvPrice;
        @BindView(R.id.text_contract_time_item_my_reserve_list)
        TextView tvContractTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ReserveRecord reserveRecord);
    }
}
