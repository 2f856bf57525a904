/*
 * Shows a list of activity entries in a RecyclerView, one row per ActivityX in the supplied list,
 * and opens the details screen when a row is tapped. onCreateViewHolder inflates the row layout,
 * and the holder binds its views through ButterKnife. onBindViewHolder then fills the image,
 * title, time range, address, price and status from the bean at that position. The list is held by
 * reference, so caller changes appear once the adapter is notified.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;

import java.util.List;

/**
 * 功能：活动列表
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

    private Context mContext;

    private List<ActivityX> mDataList;

    public ActivityAdapter(Context basicActivity, List<ActivityX> dataList) {
        mContext = basicActivity;
        mDataList = dataList;
    }

    @Override
    public ActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_list, parent, false);
        return new ActivityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityAdapter.ViewHolder holder, int position) {
        // The click listener captures this bean, so a tap sends that row's id under the key
        // "activeID".
        final ActivityX bean = mDataList.get(position);
        holder.itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                intent.putExtra("activeID", bean.getId());
                mContext.startActivity(intent);
            }
        });
        // When the element is null, the views keep whatever a recycled holder last showed, because
        // nothing is reset here.
        if (bean != null) {
            Glide.with(mContext)
                    .load(bean.getImgurl())
                    .asBitmap()
                    .into(holder.displayImage);
            holder.nameText.setText(bean.getTitle());
            holder.timeText.setText(mContext.getString(R.string.text_activity_duration_item_activity_list,
                    bean.getStarttime(), bean.getEndtime()));
            holder.addressText.setText(
                    mContext.getString(R.string.text_address_item_activity_list, bean.getAddress()));
            // The price string is parsed as a double; zero or below shows the localized free
            // label. For example, "0" or "0.00" gives the free label, while "25" is passed
            // unchanged into the price format string. A non-numeric price makes Double.valueOf
            // throw NumberFormatException.
            double price = Double.valueOf(bean.getPrice());
            if (price <= 0) {
                holder.priceText.setText(mContext.getString(R.string.text_free_price_item_activity_list,
                        mContext.getString(R.string.free)));
            } else {
                holder.priceText.setText(
                        mContext.getString(R.string.text_price_item_activity_list,
                                bean.getPrice()));
            }
            int red = mContext.getResources().getColor(R.color.colorPrimary);
            int black = mContext.getResources().getColor(R.color.textPrimary);
            // Status "1" is drawn in the primary color; any other value, null included, is drawn
            // in the primary text color.
            holder.statusText.setTextColor("1".equals(bean.getStatus()) ? red : black);
            holder.statusText.setText(bean.getStatus_desc());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item_activity)
        RelativeLayout itemRelative;
        @BindView(R.id.image_item_activity)
        ImageView displayImage;
        @BindView(R.id.text_topic_name_item_activity_list)
        TextView nameText;
        @BindView(R.id.text_time_item_activity)
        TextView timeText;
        @BindView(R.id.text_address_item_activity)
        TextView addressText;
        @BindView(R.id.text_price_item_activity)
        TextView priceText;
        @BindView(R.id.text_activity_status)
        TextView statusText;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
