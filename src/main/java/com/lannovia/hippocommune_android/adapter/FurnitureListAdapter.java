/*
 * Shows furniture icons in a RecyclerView, each row holding a Glide-loaded image and a name. Every
 * row is given the same width, computed once in the constructor from the screen width and the
 * furniture count passed in, not from the list size. Later list changes need the caller to notify
 * the adapter, and a new count needs a new adapter.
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
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

public class FurnitureListAdapter extends RecyclerView.Adapter<FurnitureListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList;
    /**
     * Width in pixels applied to every row; fixed after construction.
     */
    private int itemLength;

    public FurnitureListAdapter(Context context, ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList, int furnitureSum) {
        this.context = context;
        this.furnitureList = furnitureList;
        // Dividing by furnitureSum + 0.5 makes furnitureSum rows fill all but half a row of the
        // screen. For example, a 1080 px screen with furnitureSum 4 gives (int)(1080 / 4.5) = 240,
        // so four rows take 960 px and leave 120. The int cast drops any fraction.
        itemLength = (int) (DisplayUtils.getScreenWidth(context) / (furnitureSum + 0.5));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_furniture_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetModelDisplayRes.ModelDisplay.Icon furnitureIcon = furnitureList.get(position);
        // The layout params come from inflating with the parent, so they are non-null here. The
        // width is reapplied on each bind so that recycled rows keep itemLength, and
        // setLayoutParams requests a new layout.
        ViewGroup.LayoutParams layoutParams = holder.llItem.getLayoutParams();
        layoutParams.width = itemLength;
        holder.llItem.setLayoutParams(layoutParams);
        // A new Glide request into ivIcon replaces the load left from the row's previous item.
        Glide.with(context)
                .load(furnitureIcon.getImgurl())
                .asBitmap()
                .into(holder.ivIcon);
        holder.tvName.setText(furnitureIcon.getName());
    }

    @Override
    public int getItemCount() {
        // furnitureList must be non-null; its size, not furnitureSum, sets how many rows exist.
        return furnitureList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_furniture_list)
        LinearLayout llItem;
        @BindView(R.id.image_icon_item_furniture_list)
        ImageView ivIcon;
        @BindView(R.id.text_name_item_furniture_list)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
