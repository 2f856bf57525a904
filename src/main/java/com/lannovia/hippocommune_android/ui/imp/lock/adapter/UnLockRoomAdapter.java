/*
 * Lists door-lock rooms in a RecyclerView and turns each row's button into a callback on
 * OnBtnClick. The type string fixed at construction picks the row mode. "1" shows the unlock
 * button, and any other value shows the password button, whose label and callback depend on each
 * bean's status. A click goes to whatever listener setOnItemClickListener has stored at that
 * moment, and it passes the position the row was bound with.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;

import java.util.List;

public class UnLockRoomAdapter extends RecyclerView.Adapter<UnLockRoomAdapter.ViewHolder> {

    private Context mContext;
    private List<DoorLockListRes.DataBean> mList;

    private OnBtnClick onBtnClick;

    /**
     * Row mode, compared with "1" through equals, so a null type selects the password mode.
     */
    private String type;

    public UnLockRoomAdapter(Context mContext, List<DoorLockListRes.DataBean> mList, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public UnLockRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_unlock_room, null);
        return new UnLockRoomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnLockRoomAdapter.ViewHolder holder, final int position) {

        DoorLockListRes.DataBean dataBean = mList.get(position);
        holder.tv_project.setText(dataBean.getProject_title());
        holder.tv_room.setText(dataBean.getHouse_title() + " " + dataBean.getRoom_num());

        if ("1".equals(type)) {
            holder.tv_unlock.setVisibility(View.VISIBLE);

            // A new listener replaces the old one on each bind, so a recycled row always reports
            // the position from its latest bind.
            holder.tv_unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that happen before setOnItemClickListener is called, or after it is
                    // given null, are ignored.
                    if (onBtnClick != null) {
                        onBtnClick.onUnLockClick(position);
                    }
                }
            });
        } else {
            holder.tv_update_pwd.setVisibility(View.VISIBLE);
            // Status 0 labels the button "set password" and calls onSetPwdClick. Any other status
            // labels it "change password" and calls onUpdatePwdClick.
            if(dataBean.getStatus()==0){
                holder.tv_update_pwd.setText("设置密码");
                holder.tv_update_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onBtnClick != null) {
                            onBtnClick.onSetPwdClick(position);
                        }
                    }
                });
            }else {
                holder.tv_update_pwd.setText("修改密码");
                holder.tv_update_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onBtnClick != null) {
                            onBtnClick.onUpdatePwdClick(position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_unlock)
        TextView tv_unlock;
        @BindView(R.id.tv_update_pwd)
        TextView tv_update_pwd;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The field is read only when a click happens, so the listener may be set before or after rows
     * are bound.
     */
    public void setOnItemClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Each callback receives the clicked row's index in the list given to the constructor.
     */
    public interface OnBtnClick {
        void onUnLockClick(int position);

        void onSetPwdClick(int position);

        void onUpdatePwdClick(int position);


    }
}
