/*
 * Renders each room type in a list as a picture, title and price, and passes the room type's id to
 * the OnChildItem listener when its row is tapped. The list is kept by reference. The listener can
 * be set at any time, since it is read only at click time.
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
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

/**
 * The room types of one project, in the horizontal list of an apartment row. A tap reports the
 * room type's id.
 */
public class ApartmentChildAdapterV2 extends RecyclerView.Adapter<ApartmentChildAdapterV2.ViewHolder> {

    private Context mContext;
    private List<ApartmentListInfo.DataBean.HousesBean> mList;
    private OnChildItem onChildItem;

    public ApartmentChildAdapterV2(Context context, List<ApartmentListInfo.DataBean.HousesBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout size is dropped and RecyclerView gives
        // the row its default layout params.
        View view = View.inflate(parent.getContext(), R.layout.adapter_apartment_child_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApartmentListInfo.DataBean.HousesBean housesBean = mList.get(position);
        // The picture is loaded through ImageManage using the adapter's context rather than the
        // parent's.
        ImageManage.loadRoundImage(mContext, 5, false, false, false, false, housesBean.getPic(), holder.iv_house);
        holder.tv_house_title.setText(housesBean.getTitle());
        holder.tv_house_price.setText(housesBean.getPrice());
        // A fresh listener on each bind captures this row's room type, so recycled rows report the
        // right id. Nothing happens while onChildItem is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItem != null) {
                    onChildItem.onChildItemClick(housesBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.tv_house_title)
        TextView tv_house_title;
        @BindView(R.id.tv_house_price)
        TextView tv_house_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnChildItem {
        /**
         * Receives the id string of the tapped room type.
         */
        void onChildItemClick(String modelID);
    }

    public void setOnChildItemClickListener(OnChildItem onChildItem) {
        this.onChildItem = onChildItem;
    }
}
