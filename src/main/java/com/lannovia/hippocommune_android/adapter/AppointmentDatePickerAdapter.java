/*
 * Shows a list of date strings as tappable rows in a RecyclerView and reports taps to a registered
 * listener. onBindViewHolder colours each row from the selection fields, sets its text and
 * installs a click handler. That handler notifies the listener, records the tapped row in
 * currentPosition and redraws every row. setDefSelect changes defItem and also redraws the whole
 * list.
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
 * @desc：预约看房-日期选择器适配器
 */
public class AppointmentDatePickerAdapter extends RecyclerView.Adapter<AppointmentDatePickerAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing its contents.
     */
    private List<String> dateList;
    private OnItemClickListener onItemClickListener;
    /**
     * Row last tapped by the user; -1 means none has been tapped yet, a value that matches no row
     * position.
     */
    private int currentPosition = -1;
    /**
     * Row index given through setDefSelect; starts at 0, the first date.
     */
    private int defItem = 0;

    public AppointmentDatePickerAdapter(Context context, List<String> dateList) {
        this.context = context;
        this.dateList = dateList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (currentPosition == position) {
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }


        if (position == defItem) {
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.tvDate.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }
        // Throws if position is outside dateList, so the list must not shrink without the adapter
        // being notified.
        final String date = dateList.get(position);
        holder.tvDate.setText(date);
        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one a tap still updates currentPosition and
                // redraws.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(date, position);
                }
                currentPosition = holder.getAdapterPosition();
                // Rebinds every row rather than just the tapped one, so rows bound earlier are
                // recoloured from the current fields.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dateList.size();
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
        @BindView(R.id.text_date_item_picker)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
