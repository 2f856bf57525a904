/*
 * Shows a RecyclerView list of housekeepers, one row per entry of the list given to the
 * constructor. Each row's views are bound by ButterKnife when its holder is created, then filled
 * in onBindViewHolder. The row shows the avatar, nickname, service phone time and a combined
 * address line. Tapping the call icon hands that row's bean to the OnCallClick from
 * setOnCallClickListener, which is checked at tap time so it may be set after the adapter is
 * attached.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.util.GlideCutTool;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

public class HousekeeperAdapter extends RecyclerView.Adapter<HousekeeperAdapter.ViewHolder> {

    private Context mContext;
    private List<HousekeeperListinfo.DataBean> mList;
    private OnCallClick onCallClick;

    public HousekeeperAdapter(Context mContext, List<HousekeeperListinfo.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_ attributes on the row layout's root
        // are not turned into layout params against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_housekeeper, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HousekeeperListinfo.DataBean dataBean = mList.get(position);
        // Glide shows personal_head_default while loading and if loading fails, and applies
        // GlideCutTool to the loaded avatar.
        Glide.with(mContext)
                .load(dataBean.getAvatar())
                .transform(new GlideCutTool(mContext))
                .placeholder(R.mipmap.personal_head_default)
                .error(R.mipmap.personal_head_default)
                .into(holder.iv_header);
        holder.tv_name.setText(dataBean.getInner_nickname());
        holder.tv_time.setText(dataBean.getService_phone().getService_phone_time());
        // The address joins project title, house title and room number with single spaces, so the
        // values "A", "B" and "12" show as "A B 12".
        holder.tv_address.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        // A fresh listener is set on every bind, so a recycled holder's icon always reports the
        // bean of its current position rather than an earlier one.
        holder.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallClick != null) {
                    onCallClick.onCallClick(dataBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list reference the adapter holds, so a caller that changes that
        // list must notify the adapter afterwards.
        return mList.size();
    }

    /**
     * The fields are package-visible so the ButterKnife binding class in this package can assign
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.tv_name)
        PFBoldTextView tv_name;
        @BindView(R.id.tv_time)
        PFBoldTextView tv_time;
        @BindView(R.id.tv_address)
        PFRegularTextView tv_address;
        @BindView(R.id.iv_call)
        ImageView iv_call;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // HousekeeperAdapter$ViewHolder_ViewBinding before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCallClickListener(OnCallClick onCallClick) {
        this.onCallClick = onCallClick;
    }

    public interface OnCallClick {
        void onCallClick(HousekeeperListinfo.DataBean dataBean);
    }
}
