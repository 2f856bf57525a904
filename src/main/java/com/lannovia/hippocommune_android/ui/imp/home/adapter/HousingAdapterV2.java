/*
 * Shows featured houses as rows of picture, title and price, and gives the tapped house's whole
 * data object to the OnItemClick listener. The adapter keeps the caller's list by reference. It
 * reads the listener only when a row is tapped, so the listener may be set after the adapter is
 * attached.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

/**
 * 精选房源: the featured houses in a horizontal list. A tap reports the house.
 */
public class HousingAdapterV2 extends RecyclerView.Adapter<HousingAdapterV2.ViewHolder> {

    private Context mContext;
    private List<HousingListInfo.DataBean> mList;
    private OnItemClick onItemClick;

    public HousingAdapterV2(Context context, List<HousingListInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so RecyclerView supplies the row's layout params in
        // place of the XML root's.
        View view = View.inflate(parent.getContext(), R.layout.adapter_housing_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HousingListInfo.DataBean dataBean = mList.get(position);
        // The house picture goes through ImageManage with the adapter's context, the same call the
        // room type adapter makes.
        ImageManage.loadRoundImage(mContext, 5, false, false, false, false, dataBean.getPic(), holder.iv_housing);
        holder.tv_housing_title.setText(dataBean.getTitle());
        holder.tv_housing_price.setText(dataBean.getPrice());
        // Each bind replaces the row listener with one that captures this house, so a reused row
        // never reports a house it no longer shows. With no listener set, taps are dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_housing)
        ImageView iv_housing;
        @BindView(R.id.tv_housing_title)
        TextView tv_housing_title;
        @BindView(R.id.tv_housing_price)
        TextView tv_housing_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(HousingListInfo.DataBean dataBean);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
