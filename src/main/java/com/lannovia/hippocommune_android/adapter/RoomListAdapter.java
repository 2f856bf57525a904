/*
 * Lists rooms in a RecyclerView, capped at maxCount rows until the user expands it. getItemCount
 * and getItemViewType both read the shared showMore flag and maxCount to decide how many rows
 * exist, which of them are rooms, and which is the single toggle row at the end.
 * onCreateViewHolder picks the layout from that type and onBindViewHolder fills it. Clicking the
 * toggle row flips showMore and calls notifyDataSetChanged, which makes the RecyclerView query
 * count and types again, so those two methods must stay consistent with each other.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

public class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType. onCreateViewHolder treats any value
     * other than the first two as the collapse row.
     */
    private final static int CONTENT_ITEM = 0;
    private final static int SHOW_MORE_ITEM = 1;
    private final static int CLOSE_MORE_ITEM = 2;

    private Context context;
    private ArrayList<GetModelMessageRes.RoomMessage> dataList;
    /**
     * Number of rooms shown while collapsed. The toggle rows only appear when the list holds more
     * rooms than this.
     */
    private int maxCount;
    /**
     * Starts collapsed and is only changed by clicks on the show-more and collapse rows.
     */
    private boolean showMore = false;
    private OnItemClickListener mOnItemClickListener;

    public RoomListAdapter(Context context, ArrayList<GetModelMessageRes.RoomMessage> list, int maxCount) {
        this.context = context;
        this.dataList = list;
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == CONTENT_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_list, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == SHOW_MORE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_expand_more, parent, false);
            holder = new ShowMoreViewHolder(view);
        } else {
            // Show-more and collapse rows inflate the same layout and differ only in holder class,
            // which onBindViewHolder uses to choose text, icon and action.
            View view = LayoutInflater.from(context).inflate(R.layout.view_expand_more, parent, false);
            holder = new CloseMoreViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Room rows only sit at positions below dataList.size(), so this get stays in range in
            // both states.
            final GetModelMessageRes.RoomMessage roomMessage = dataList.get(position);
            ((ItemViewHolder) holder).tvName.setText(roomMessage.getRoom_num());
            String area = roomMessage.getArea();
            // An empty or null area or price is shown as 0.
            if (TextUtils.isEmpty(area)) {
                area = "0";
            }
            ((ItemViewHolder) holder).tvArea.setText(context.getString(R.string.symbol_area, area));
            String price = roomMessage.getQuarter_rental();
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }
            ((ItemViewHolder) holder).tvPrice.setText(price);
            ((ItemViewHolder) holder).tvStatus.setText("可预定");
            // no divider below the last room
            if (position == dataList.size() - 1) {
                ((ItemViewHolder) holder).tvDivider.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tvDivider.setVisibility(View.VISIBLE);
            }
            // The click listener is only attached if one was set before this bind. Rows bound
            // earlier keep whatever listener they had.
            if (mOnItemClickListener != null) {
                ((ItemViewHolder) holder).itemLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(roomMessage);
                    }
                });
            }

        } else if (holder instanceof ShowMoreViewHolder) {
            ((ShowMoreViewHolder) holder).tvExpandMore.setText(R.string.text_more_room_message_activity_model_details);
            ((ShowMoreViewHolder) holder).ivArrow.setImageResource(R.mipmap.expand_more);
            ViewGroup.LayoutParams params = ((ShowMoreViewHolder) holder).llRoot.getLayoutParams();
            // Both toggle rows get the same fixed height, computed from 120 by
            // DisplayUtils.convertPixel.
            params.height = (int) DisplayUtils.convertPixel(context, 120.0F);
            ((ShowMoreViewHolder) holder).llRoot.setLayoutParams(params);
            ((ShowMoreViewHolder) holder).llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore = true;
                    // The full refresh makes the RecyclerView re-read getItemCount and
                    // getItemViewType. The toggle row at position maxCount turns into a room, and
                    // a collapse row is appended after the last room.
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof CloseMoreViewHolder) {
            ((CloseMoreViewHolder) holder).tvExpandMore.setText(R.string.text_collapse_more_activity_model_details);
            ((CloseMoreViewHolder) holder).ivArrow.setImageResource(R.mipmap.collapse_more);
            ViewGroup.LayoutParams params = ((CloseMoreViewHolder) holder).llRoot.getLayoutParams();
            params.height = (int) DisplayUtils.convertPixel(context, 120.0F);
            ((CloseMoreViewHolder) holder).llRoot.setLayoutParams(params);
            ((CloseMoreViewHolder) holder).llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore = false;
                    // Collapsing returns to maxCount rooms followed by the show-more row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = dataList.size();
        // Worked through with maxCount 3: five rooms give 4 rows collapsed (3 rooms plus
        // show-more) and 6 rows expanded (5 rooms plus collapse). Three rooms give 3 rows and no
        // toggle row. Four rooms already get a toggle, with 4 rows collapsed and 5 expanded.
        if (count >= maxCount + 1) {
            if (showMore) {
                count = dataList.size() + 1;
            } else {
                count = maxCount + 1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Rows below dataList.size() when expanded, or below maxCount when collapsed, are rooms,
        // and the one row after them is the toggle. When the list has no more than maxCount rooms,
        // every counted position is below maxCount, so no toggle type is returned.
        if (showMore) {
            if (position < dataList.size()) {
                type = CONTENT_ITEM;
            } else {
                type = CLOSE_MORE_ITEM;
            }
        } else {
            if (position < maxCount) {
                type = CONTENT_ITEM;
            } else {
                type = SHOW_MORE_ITEM;
            }
        }
        return type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_item_room)
        LinearLayout itemLinear;
        @BindView(R.id.text_name_item_room_list)
        TextView tvName;
        @BindView(R.id.text_direction_item_room_list)
        TextView tvDirection;
        @BindView(R.id.text_area_item_room_list)
        TextView tvArea;
        @BindView(R.id.text_status_item_room_list)
        TextView tvStatus;
        @BindView(R.id.text_price_item_room_list)
        TextView tvPrice;
        @BindView(R.id.text_divider_item_room_list)
        TextView tvDivider;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_view_expand_more)
        LinearLayout llRoot;
        @BindView(R.id.text_more_view_expand_more)
        TextView tvExpandMore;
        @BindView(R.id.image_more_view_expand_more)
        ImageView ivArrow;

        ShowMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CloseMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_view_expand_more)
        LinearLayout llRoot;
        @BindView(R.id.text_more_view_expand_more)
        TextView tvExpandMore;
        @BindView(R.id.image_more_view_expand_more)
        ImageView ivArrow;

        CloseMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull GetModelMessageRes.RoomMessage roomMessage);
    }
}
