/*
 * Shows a list of time strings, one TextView per row inflated from the room-list item layout, and
 * highlights the last tapped row. A tap stores that row's adapter position in selectPosition and
 * passes it to the optional listener. It then rebinds every row, so the old highlight clears and
 * the new one shows. The list is held by reference, so the owner must call a notify method after
 * changing it.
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
 * Describe: 时间列表（TimeListPop 的两列宫格），点击的一项高亮
 */
public class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.ViewHolder> {

    private Context context;
    private List<String> dataList;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    public TimeListAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The look of a row comes only from selectPosition, so a recycled holder always gets its
        // background and text colour reset. While selectPosition is -1 no valid position matches.
        boolean selected = selectPosition == position;
        holder.tvTime.setBackgroundResource(selected ? R.drawable.shape_pop_room_item_selected : R.drawable.shape_pop_room_item_unselected);
        holder.tvTime.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.textPrimary));
        holder.tvTime.setText(dataList.get(position));
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after rows move. During a pending layout it can be
                // RecyclerView.NO_POSITION (-1), which leaves nothing highlighted.
                selectPosition = holder.getAdapterPosition();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(selectPosition);
                // A full refresh is used because the previously selected row is not tracked, so
                // its highlight can only be cleared by rebinding all rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_pop_room_list)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
