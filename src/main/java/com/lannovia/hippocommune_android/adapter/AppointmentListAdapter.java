/*
 * Lists the user's appointment records in a RecyclerView, one row per AppointmentRecord in the
 * given list. onBindViewHolder fills each row from its record: it loads the house-type image with
 * Glide and formats the time, title, type-and-area and rent text. It then sets two click handlers.
 * A tap on the row root goes to onItemClick and a tap on the reserve text goes to onReserve, both
 * with the current adapter position and the bound record. The listener is read at click time, so
 * it may be set after rows are bound.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;

/**
 * @desc：我的预约列表适配器
 */
public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the caller must notify the adapter after adding or removing records.
     */
    private ArrayList<MyAppointmentRes.AppointmentRecord> dataList;
    private OnItemClickListener onItemClickListener;

    public AppointmentListAdapter(Context context, ArrayList<MyAppointmentRes.AppointmentRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_appointment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyAppointmentRes.AppointmentRecord item = dataList.get(position);
        // asBitmap makes Glide decode the image as a single static bitmap before placing it in the
        // row.
        Glide.with(context).load(item.getHouse_type_imgurl()).asBitmap().into(holder.ivRoomPicture);
        holder.tvAppointmentTime.setText(context.getString(R.string.text_appointment_time_item_my_appointment_list, item.getReserve_date()));
        // Every row shows the same fixed status string, whatever its record holds.
        holder.tvStatus.setText(context.getString(R.string.text_status_make_appointment_already));
        // Project title and house number joined by a space; for example, title A and number 101
        // give "A 101".
        holder.tvModelName.setText(String.format("%s %s", item.getProjects_title(), item.getHouse_number()));
        // Type code, a hyphen, then the area passed through the symbol_area format string; code 2B
        // gives "2B-" followed by that formatted area.
        holder.tvDirectionAndArea.setText(String.format("%s-%s", item.getHousetype_code(), context.getString(R.string.symbol_area, item.getArea())));
        holder.tvPrice.setText(item.getQuarter_rental());
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the index reflects inserts or
                    // removals since binding; it can be NO_POSITION (-1) while a layout update is
                    // pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.tvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReserve(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    /**
     * Receives taps from both the row and its reserve text; each call carries the record bound to
     * that row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MyAppointmentRes.AppointmentRecord date);

        void onReserve(int position, MyAppointmentRes.AppointmentRecord date);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_appointment_time_my_appointment_list)
        PFRegularTextView tvAppointmentTime;
        @BindView(R.id.image_room_picture_item_my_appointment_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_status_item_my_appointment_list)
        PFRegularTextView tvStatus;
        @BindView(R.id.text_model_name_item_my_appointment_list)
        PFRegularTextView tvModelName;
        @BindView(R.id.text_direction_and_area_item_my_appointment_list)
        PFRegularTextView tvDirectionAndArea;
        @BindView(R.id.text_price_item_my_appointment_list)
        PFRegularTextView tvPrice;
        @BindView(R.id.linear_root_item_my_appointment_list)
        LinearLayout llRoot;
        @BindView(R.id.text_reserve_item_my_appointment_list)
        PFRegularTextView tvReserve;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
