/*
 * Adapter for AmmeterListInfo.DataBean rows. Each row shows the project title, the house and room
 * number, and either an action button or a status tip. It keeps a reference to the caller's list,
 * not a copy, so callers change that list and then call notifyDataSetChanged. Button taps go to
 * the single OnBtnClick listener set by the owner. The isRoomList flag switches every row to a
 * "查看" style button.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;

import java.util.List;

/**
 * 函数说明：电表recylcer
 */

public class AmmeterAdapter extends RecyclerView.Adapter<AmmeterAdapter.ViewHolder> {

    private Context mContext;
    private List<AmmeterListInfo.DataBean> mList;
    private OnBtnClick onBtnClick;
    /**
     * Set through setIsRoomList. Rows that are already bound keep their look until they are bound
     * again.
     */
    private boolean isRoomList = false;

    public AmmeterAdapter(Context mContext, List<AmmeterListInfo.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_* attributes on the row layout's root are not
        // applied against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_ammeter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final AmmeterListInfo.DataBean dataBean = mList.get(i);
        viewHolder.tv_project.setText(dataBean.getProjects_title());
        // House number and room number are joined with three spaces.
        viewHolder.tv_room.setText(dataBean.getHouse_number() + "   " + dataBean.getRoom_num());
        // Room-list mode takes precedence over the is_intelligent check. This branch sets style,
        // text and listener, but leaves the visibility of tv_go_pay and tv_tips as the holder last
        // had them.
        if (isRoomList) {
            // 房间列表
            viewHolder.tv_go_pay.setBackgroundResource(R.drawable.circle4_slide_2fbe6a);
            viewHolder.tv_go_pay.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.tv_go_pay.setText("查看");
            viewHolder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check allows rows to be bound before setOnBtnClickListener is
                    // called.
                    if (onBtnClick != null)
                        onBtnClick.onBtnClick(dataBean);
                }
            });
        } else if ("1".equals(dataBean.getIs_intelligent())) {
            viewHolder.tv_go_pay.setVisibility(View.VISIBLE);
            viewHolder.tv_tips.setVisibility(View.GONE);
            viewHolder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnClick != null)
                        onBtnClick.onBtnClick(dataBean);
                }
            });
        } else {
            // Any other value, null included, hides the button and shows the status description in
            // its place.
            viewHolder.tv_go_pay.setVisibility(View.GONE);
            viewHolder.tv_tips.setVisibility(View.VISIBLE);
            viewHolder.tv_tips.setText(dataBean.getDescription_status());
        }
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read every time the RecyclerView counts items.
        return mList.size();
    }

    public void setOnBtnClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public void setIsRoomList(boolean isRoomList) {
        this.isRoomList = isRoomList;
    }

    public interface OnBtnClick {
        void onBtnClick(AmmeterListInfo.DataBean dataBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_go_pay)
        TextView tv_go_pay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
