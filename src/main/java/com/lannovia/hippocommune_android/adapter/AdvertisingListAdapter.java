/*
 * Lists Project entries in a RecyclerView as cards showing a Glide-loaded image, a shortened title
 * and a shortened location. Taps on a card's root view are reported through OnItemClickListener
 * with the holder's current adapter position. The listener reaches only rows bound after
 * setOnItemClickListener is called.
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
import com.lannovia.hippocommune_android.model.bean.Project;

import java.util.List;

public class AdvertisingListAdapter extends RecyclerView.Adapter<AdvertisingListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private Context context;
    private List<Project> advertisingDataList;

    public AdvertisingListAdapter(Context context, List<Project> list) {
        this.context = context;
        this.advertisingDataList = list;
    }

    @Override
    public AdvertisingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertising_list, parent, false);
        return new AdvertisingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdvertisingListAdapter.ViewHolder holder, int position) {
        // The modulo keeps the index within the list; since getItemCount equals the list size, it
        // leaves the position unchanged, and an empty list never binds.
        Project project = advertisingDataList.get(position % advertisingDataList.size());
        Glide.with(context)
                .load(project.getPremise_imgs())
                .asBitmap()
                .into(holder.ivDisplay);
        String projectTitle = project.getProjects_title();
        // Removes a fixed prefix string from the title wherever it appears, so a title of that
        // prefix plus "Tower A" shows as "Tower A".
        holder.tvTitle.setText(projectTitle.replace("河马公舍-",""));
        // The address is split on single spaces, and only its last two parts are shown when there
        // are three or more. For example, "Province City District Road" shows "District Road". A
        // single part shows as is, and exactly two parts fall to the else branch, which shows the
        // full address.
        String[] address = project.getAddress().split(" ");
        int count = address.length;
        if (count > 2) {
            holder.tvLocation.setText(String.format("%s %s",address[count-2],address[count-1]));
        } else if (count == 1) {
            holder.tvLocation.setText(address[0]);
        } else {
            holder.tvLocation.setText(project.getAddress());
        }

        if (onItemClickListener != null) {
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return advertisingDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_root)
        RelativeLayout rlRoot;
        @BindView(R.id.image_display_item_advertising_list)
        ImageView ivDisplay;
        @BindView(R.id.text_title_item_advertising_list)
        TextView tvTitle;
        @BindView(R.id.text_location_item_advertising_list)
        TextView tvLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
