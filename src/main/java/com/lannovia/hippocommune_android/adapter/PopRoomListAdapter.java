/*
 * Shows rooms as a selectable list of room numbers, with one selected position kept in
 * selectPosition. Clickable rooms change the selection on a click, notify an optional
 * OnItemClickListener and redraw every row. Unclickable rooms show hint-coloured text and get no
 * click handler. The first two rows get an extra top margin, and setSelectItem lets the caller set
 * the selection directly.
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
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

/**
 * Describe: 居室列表
 */
public class PopRoomListAdapter extends RecyclerView.Adapter<PopRoomListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GetModelMessageRes.RoomMessage> dataList;
    /**
     * Holds -1 while nothing is selected; set by a row click or by setSelectItem.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    /**
     * Constructor
     */
    public PopRoomListAdapter(Context context,
                              ArrayList<GetModelMessageRes.RoomMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_pop_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetModelMessageRes.RoomMessage room = dataList.get(position);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
        // Example: for positions 0 and 1 the margin is convertPixel(context, 32), and for position
        // 2 onward it is 0, so recycled holders always get the margin of their new position.
        marginLayoutParams.topMargin =
                position == 0 || position == 1 ? (int) DisplayUtils.convertPixel(context, 32) : 0;
        holder.tvName.setLayoutParams(marginLayoutParams);

        // The background follows the selection for every row, but the white text colour below
        // applies only to clickable rooms, so an unclickable selected room keeps hint-coloured
        // text.
        holder.tvName.setBackgroundResource(selectPosition == position ? R.drawable.shape_pop_room_item_selected : R.drawable.shape_pop_room_item_unselected);
        if (room != null) {
            if (room.isClickable()) {
                int textPrimary = context.getResources().getColor(R.color.textPrimary);
                int textWhite =  context.getResources().getColor(R.color.white);
                holder.tvName.setTextColor(selectPosition == position ? textWhite : textPrimary);
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = holder.getAdapterPosition();
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Clearing the listener stops a recycled holder from keeping the click handler of
                // a clickable room.
                holder.tvName.setTextColor(context.getResources().getColor(R.color.textHint));
                holder.tvName.setOnClickListener(null);
            }
            holder.tvName.setText(room.getRoom_num());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Changes the selection and redraws every row without calling the click listener.
     */
    public void setSelectItem(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 点击输出
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * tvName is filled by ButterKnife.bind in the constructor, so it must stay non-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_pop_room_list)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
