/*
 * Lists room types in a RecyclerView as single-choice text items. The selection lives in the check
 * map, which maps each position to a flag. onBindViewHolder colours the selected row with
 * colorPrimary and all others with textPrimary. A click only reports its position to the
 * registered OnItemClick, and the selection changes when the caller then calls setChecked, which
 * rebinds every row.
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
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分散式房源类型适配器
 */

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder>{
   private List<ScreenRes.DataBean.RoomTypeBean> mList;
   private Context mContext;
   /**
    * Holds one flag per list index, all set to false in the constructor, so no row starts
    * selected.
    */
   private Map<Integer, Boolean> check;
    private OnItemClick onItemClick;
    public ModeAdapter(Context context, List<ScreenRes.DataBean.RoomTypeBean> list) {
        mContext = context;
        mList = list;
        check = new HashMap<>();
        // The list must be non-null here, and its size at construction decides which indices get a
        // flag.
        for (int i = 0; i < mList.size(); i++) {
            check.put(i, false);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ScreenRes.DataBean.RoomTypeBean roomTypeBean=mList.get(position);

        // When the map is empty, as it is for an empty list, colouring is skipped entirely.
        if (check.size() > 0) {
            if (check.get(position)) {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            }
        }
        holder.item_mode.setText(roomTypeBean.getName());

        // position is final and captured, so the listener reports the index this row had when it
        // was bound.
        holder.item_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks do nothing.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    /**
     * Clears every flag and then sets one: with four items, setChecked(2) leaves {0:false,
     * 1:false, 2:true, 3:false}.
     */
    public void setChecked(int position) {
        for (int i = 0; i < mList.size(); i++) {
            check.put(i, false);
        }
        check.put(position, true);
        // A full refresh is used because the previously selected row must also be recoloured.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mode)
        TextView item_mode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
