/*
 * Shows the rooms from a dispersion list response as rows, each filled from the room bean at its
 * position. The room picture is loaded through ImageManage with the adapter's context, while rows
 * are inflated with the parent's context. The adapter holds the caller's own list, so that list's
 * size sets the row count.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

/**
 * 分散式房源列表适配器: picture, title, room type with area, and price of each room.
 */
public class DispersionAdapter extends RecyclerView.Adapter<DispersionAdapter.ViewHolder> {

    /**
     * This context is used only for image loading; inflation takes the parent's context.
     */
    private Context mContext;
    private List<DispersionListRes.DataBean.RoomBean> mList;

    public DispersionAdapter(Context context, List<DispersionListRes.DataBean.RoomBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dispersion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DispersionListRes.DataBean.RoomBean roomBean = mList.get(position);
        // The bean's image value and the row's ImageView are passed along with the other arguments
        // unchanged; what those arguments do is decided in ImageManage.
        ImageManage.loadRoundImage(mContext, 5, false, false, false, false, roomBean.getImage(), holder.iv_room);
        holder.tv_room_title.setText(roomBean.getTitle());
        // House type and area are joined by one space, for example house type "2B" and area "45m²"
        // give "2B 45m²"; a null part shows as the text "null".
        holder.tv_room_info.setText(roomBean.getHouse_type() + " " + roomBean.getArea());
        // The price is shown as the bean gives it, with no formatting here.
        holder.tv_room_price.setText(roomBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_room)
        ImageView iv_room;
        @BindView(R.id.tv_room_title)
        TextView tv_room_title;
        @BindView(R.id.tv_room_info)
        TextView tv_room_info;
        @BindView(R.id.tv_room_price)
        TextView tv_room_price;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets all four views before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
