/*
 * Drives a picture grid of at most three cells: one cell per picked image path, plus a trailing
 * add cell while there is room. Positions below the list size load their path with Glide and
 * report taps through onImageClickListener with the holder's current position. The position equal
 * to the list size shows the add icon and reports onAddClickListener. Click callbacks are attached
 * only when a listener was set before binding.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import java.util.ArrayList;

public class AddFixPictureAdapter extends RecyclerView.Adapter<AddFixPictureAdapter.ViewHolder> {

    // 最大数量
    private static final int MAX_COUNT = 3;

    private ArrayList<String> fileSrcList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public AddFixPictureAdapter(Context context, ArrayList<String> fileSrcList) {
        this.context = context;
        this.fileSrcList = fileSrcList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fix_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 最后一个
        if (position == fileSrcList.size()) {
            holder.rlPicture.setBackgroundResource(R.drawable.shape_add_background);
            holder.ivPicture.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivAdd.setImageResource(R.mipmap.add_picture);
            if (onItemClickListener != null) {
                holder.rlPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onAddClickListener();
                    }
                });
            }
        } else { // 正常显示
            // 适配低版本无法setBackground
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Clears the add-cell background that a recycled holder may carry; on older
                // platforms the call is skipped and the background stays.
                holder.rlPicture.setBackground(null);
            }

            holder.ivPicture.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            Glide.with(context)
                    .load(fileSrcList.get(position))
                    .asBitmap()
                    .into(holder.ivPicture);
            if (onItemClickListener != null) {
                holder.rlPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClickListener(holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add button and caps the total at MAX_COUNT. For example, 0 paths
        // gives 1 cell, 2 paths give 3, and 3 paths give 3 cells with no add cell, since no
        // position equals the size.
        int count = fileSrcList.size() + 1;
        if (count > MAX_COUNT) {
            count = MAX_COUNT;
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two cell kinds; the position passed to onImageClickListener indexes into
     * the path list.
     */
    public interface OnItemClickListener {
        void onAddClickListener();

        void onImageClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_fix_picture)
        RelativeLayout rlPicture;
        @BindView(R.id.image_add_item_fix_picture)
        ImageView ivAdd;
        @BindView(R.id.image_item_fix_picture)
        ImageView ivPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
