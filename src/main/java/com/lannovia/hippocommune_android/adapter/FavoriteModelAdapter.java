/*
 * Lists favorited models in a RecyclerView. Each row shows an image, a title, a message formatted
 * from house number, house type code and area, and a formatted quarterly rental, all inside a
 * swipe layout that reveals a delete area. Taps on the item area and the delete area go to two
 * separate listeners with the row's current adapter position. The adapter shares one openItem
 * field across all rows so that a row starting to open closes the previously opened one.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.view.SwipeDeleteFrameLayout;

import java.util.List;

public class FavoriteModelAdapter extends RecyclerView.Adapter<FavoriteModelAdapter.ViewHolder> {

    private List<FavoriteModelRes.FavoriteModel> dataList;
    private Context context;

    /**
     * Swipe layout of the row that last began opening. It is written by every row's swipe listener
     * and stays set after that row closes.
     */
    private SwipeDeleteFrameLayout openItem;

    private OnItemClickListener listener;
    private OnDeleteItemClickListener onDeleteItemClickListener;

    public FavoriteModelAdapter(Context context, List<FavoriteModelRes.FavoriteModel> modelList) {
        this.context = context;
        this.dataList = modelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FavoriteModelRes.FavoriteModel favoriteModel = dataList.get(position);
        Glide.with(context)
                .load(favoriteModel.getImgurl())
                .asBitmap()
                .into(holder.ivDisplay);
        holder.tvModelName.setText(favoriteModel.getProjects_title());
        // getString fills the resource's format placeholders with the three values in the order
        // passed, so reordering placeholders in the string resource changes which value shows
        // where.
        holder.tvModelMessage.setText(context.getString(R.string.text_model_message_item_favorite_model,
                favoriteModel.getHouse_number(), favoriteModel.getHousetype_code(), favoriteModel.getArea()));
        holder.tvPrice.setText(context.getString(R.string.text_price_item_favorite_model, favoriteModel.getQuarter_rental()));
        // Handlers are set on every bind and replace those left from the row's previous item. Each
        // handler reads the position and the listener field at click time.
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Because the null check runs at click time, a listener set after rows are bound
                // still receives taps.
                if (onDeleteItemClickListener != null) {
                    onDeleteItemClickListener.onDeleteItemClick(position);
                }
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // Every bind installs a fresh listener, so a recycled swipe layout reports to this
        // adapter's shared openItem.
        holder.flSwipe.setSwipeLayoutListener(new SwipeDeleteFrameLayout.OnSwipeLayoutListener() {
            @Override
            public void onStartOpen(SwipeDeleteFrameLayout swipeLayout) {
                // Only a different layout is closed, so a row starting to open again does not
                // close itself. For example, with row A open, dragging row B calls A.close() and
                // then records B.
                if (openItem != null && openItem != swipeLayout) {
                    openItem.close();
                }
                openItem = swipeLayout;
            }

            // The remaining swipe callbacks do nothing, so openItem is not cleared when its row
            // closes.
            @Override
            public void onOpen(SwipeDeleteFrameLayout swipeLayout) {

            }

            @Override
            public void onStartClose(SwipeDeleteFrameLayout swipeLayout) {

            }

            @Override
            public void onClose(SwipeDeleteFrameLayout swipeLayout) {

            }

            @Override
            public void onDragging(SwipeDeleteFrameLayout swipeLayout) {

            }

        });
    }

    @Override
    public int getItemCount() {
        // dataList is the caller's list by reference and must be non-null.
        return dataList.size();
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_layout_delete_item_favorite_model)
        SwipeDeleteFrameLayout flSwipe;
        @BindView(R.id.relative_item_favorite_model)
        RelativeLayout rlItem;
        @BindView(R.id.relative_delete_item_favorite_model)
        RelativeLayout rlDelete;
        @BindView(R.id.image_display_item_favorite_model)
        ImageView ivDisplay;
        @BindView(R.id.text_model_name_item_favorite_model)
        TextView tvModelName;
        @BindView(R.id.text_model_message_item_favorite_model)
        TextView tvModelMessage;
        @BindView(R.id.text_price_item_favorite_model)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the position of the row whose delete area was tapped. The adapter removes nothing, so
     * the receiver must update the list and notify the adapter.
     */
    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick (int position);
    }

}
