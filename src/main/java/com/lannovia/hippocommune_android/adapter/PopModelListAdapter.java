/*
 * Shows project models as a selectable list of house numbers, with one selected position tracked
 * in the adapter. The first two rows get an extra top margin. The selected row gets the selected
 * background and white text, and every other row gets the unselected look. A click or
 * setSelectItem changes the selection and redraws every row; only a click also notifies the
 * OnItemClickListener.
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
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.List;

/**
 * Describe: 居室列表
 */
public class PopModelListAdapter extends RecyclerView.Adapter<PopModelListAdapter.ViewHolder> {

    private Context context;
    private List<ProjectModelRes.ProjectModel> dataList;
    /**
     * Holds -1 while nothing is selected; a value outside the list's range matches no row, so no
     * row is highlighted.
     */
    private int selectPosition = -1;
    private PopModelListAdapter.OnItemClickListener onItemClickListener;

    public PopModelListAdapter(Context context, List<ProjectModelRes.ProjectModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public PopModelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_pop_room_list, parent, false);
        return new PopModelListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PopModelListAdapter.ViewHolder holder, final int position) {
        // Example: positions 0 and 1 get a top margin of 32 run through DisplayUtils.convertPixel,
        // and position 2 or later gets 0. The else branch resets the margin so a recycled holder
        // from the first two rows does not keep it.
        if (position == 0 || position == 1) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
            marginLayoutParams.topMargin = (int) DisplayUtils.convertPixel(context, 32);
            holder.tvName.setLayoutParams(marginLayoutParams);
        } else {
            // A recycled holder from the first row must lose its top margin
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            holder.tvName.setLayoutParams(marginLayoutParams);
        }

        // Both branches set the background and the text colour, so a recycled holder never shows
        // the selection of its previous position.
        if (selectPosition == position) {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_selected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_unselected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }

        holder.tvName.setText(dataList.get(position).getHouse_number());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time instead of the captured position, which
                // may be stale after items move; it returns RecyclerView.NO_POSITION (-1) while
                // the item is being removed.
                selectPosition = holder.getAdapterPosition();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                // A full rebind is needed so the previously selected row loses its highlight as
                // the new one gains it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Changes the selection and redraws every row without calling the click listener, for example
     * to preselect a row.
     */
    public void setSelectItem(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 点击输出
     */
    public void setOnItemClickListener(PopModelListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_pop_room_list)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
