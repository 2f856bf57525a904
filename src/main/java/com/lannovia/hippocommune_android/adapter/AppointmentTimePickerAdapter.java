/*
 * Shows a list of time-slot strings as tappable rows and highlights the last one tapped. Each
 * bound row gets primary-coloured text if its position equals currentPosition and ordinary text
 * otherwise. Its click handler informs the listener, stores the row's adapter position and redraws
 * all rows, so only one stays highlighted.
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

import java.util.List;

/**
 * @desc：预约看房-时间选择器适配器
 */
public class AppointmentTimePickerAdapter extends RecyclerView.Adapter<AppointmentTimePickerAdapter.ViewHolder> {
    private Context context;
    private List<String> timeList;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays -1 until the first tap, so no slot is highlighted on first display.
     */
    private int currentPosition = -1;
    private int defItem = 0;

    public AppointmentTimePickerAdapter(Context context, List<String> timeList) {
        this.context = context;
        this.timeList = timeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set the colour because a recycled holder keeps the colour of the row it
        // showed before.
        if (currentPosition == position) {
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }

        // Throws if position is past the end of timeList, so changes to the list must be followed
        // by a notify call.
        final String time = timeList.get(position);
        holder.tvTime.setText(time);
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(time, position);
                }
                currentPosition = holder.getAdapterPosition();
                // The full refresh is what clears the colour from the previously chosen slot.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String date, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_time_period_view_appointment_time_picker)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
