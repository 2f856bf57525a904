/*
 * Feeds a RecyclerView with project rows, each showing the project's image loaded through Glide,
 * its title and its address. The adapter reads the caller's list directly, so changes to that list
 * appear only after the caller notifies the adapter. A click listener, if set before rows are
 * bound, gets the tapped row's current adapter position.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.Project;

import java.util.List;

public class BuildListAdapter extends RecyclerView.Adapter<BuildListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    private List<Project> dataList;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public BuildListAdapter(Context context, List<Project> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_building_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Project data = dataList.get(position);
        // Glide loads asynchronously, and a new request into the same ImageView replaces the one
        // left from the row's previous item.
        Glide.with(context)
                .load(data.getPremise_imgs())
                .asBitmap()
                .into(holder.buildingImage);
        holder.buildingName.setText(data.getProjects_title());
        holder.buildingLocation.setText(data.getAddress());
        // The handler is attached only if a listener exists at bind time, so rows already on
        // screen when setOnItemClickListener is called get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind. The index
                    // stays right after inserts or removals shift the row, but it can be
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_root)
        FrameLayout rlRoot;
        @BindView(R.id.image_building_display_building_list)
        ImageView buildingImage;
        @BindView(R.id.text_name_item_building_list)
        TextView buildingName;
        @BindView(R.id.text_location_item_building_list)
        TextView buildingLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
