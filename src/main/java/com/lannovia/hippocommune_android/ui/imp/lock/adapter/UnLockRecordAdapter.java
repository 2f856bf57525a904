/*
 * Shows a list of unlock records in a RecyclerView, one row per DataBean. The constructor stores
 * the given list reference as it is, and getItemCount and onBindViewHolder read it directly.
 * Changes to that list therefore show only after the adapter is notified. The ViewHolder finds
 * each row's views through ButterKnife, and onBindViewHolder writes the bean's fields into them.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;

import java.util.List;

public class UnLockRecordAdapter extends RecyclerView.Adapter<UnLockRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<UnlockRecordListRes.DataBean> mList;

    public UnLockRecordAdapter(Context mContext, List<UnlockRecordListRes.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public UnLockRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the room list layout. Its right-hand area is switched on for each row in
        // onBindViewHolder.
        View view = View.inflate(parent.getContext(), R.layout.adapter_unlock_room, null);
        return new UnLockRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnLockRecordAdapter.ViewHolder holder, final int position) {
        UnlockRecordListRes.DataBean dataBean = mList.get(position);
        // This is set on every bind, so a recycled row always ends up with this area visible.
        holder.linear_right.setVisibility(View.VISIBLE);
        holder.tv_project.setText(dataBean.getProject_title());
        // Joins house title and room number with one space, e.g. "Tower A" and "1203" give "Tower
        // A 1203".
        holder.tv_room.setText(dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        holder.tv_typeName.setText(dataBean.getType());
        holder.tv_created_at.setText(dataBean.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_right)
        LinearLayout linear_right;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_typeName)
        TextView tv_typeName;
        @BindView(R.id.tv_created_at)
        TextView tv_created_at;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
