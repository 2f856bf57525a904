/*
 * Lists house-type names as chips and records which positions are selected in a set of indices. A
 * tap flips the tapped position in that set, asks RecyclerView to rebind only that row so
 * onBindViewHolder repaints it from the set, and then passes the position to the optional
 * listener. The listener gets only the position, not whether the chip is now selected. setRefresh
 * empties the set and redraws all rows.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.NameRes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 户型筛选的多选项: each tap toggles the chip between the chosen and the plain style and reports
 * the position; setRefresh shows every chip plain again.
 */
public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<NameRes> mList;
    /**
     * Positions shown in the chosen style.
     */
    private Set<Integer> checked;
    private OnItemClick onItemClick;

    public HouseTypeAdapter(Context context, List<NameRes> list) {
        mContext = context;
        mList = list;
        // The set starts empty, so no chip is selected until it is tapped.
        checked = new HashSet<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_house_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the colour and the background, because a recycled holder may still
        // carry the other style from an earlier position.
        if (checked.contains(position)) {
            holder.tv_house_type.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_house_type.setBackgroundResource(R.drawable.circle2_2fbe6a);
        } else {
            holder.tv_house_type.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            holder.tv_house_type.setBackgroundResource(R.drawable.circle2_slide_dddddd);
        }
        holder.tv_house_type.setText(mList.get(position).getName());
        holder.tv_house_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns false when the position was not selected, so one call both
                // deselects and detects the need to add; tapping position 2 twice adds it, then
                // removes it.
                if (!checked.remove(position)) {
                    checked.add(position);
                }
                // Rebinding this row makes onBindViewHolder apply the style that matches the
                // updated set.
                notifyItemChanged(position);
                // The listener is optional; with none set, a tap still toggles the chip.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 重置: every chip back to the plain style.
     */
    public void setRefresh() {
        checked.clear();
        // Every row is redrawn, because any of them may have been selected.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_house_type)
        TextView tv_house_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This replaces any earlier listener; passing null stops the callbacks but not the toggling.
     */
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
