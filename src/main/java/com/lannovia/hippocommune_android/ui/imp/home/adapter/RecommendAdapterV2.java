/*
 * Binds each goods entry of the constructor's list to a card with a rounded image, a title and a
 * price. The image goes through ImageManage.loadRoundImage using the adapter's Context. The
 * listener set through setOnItemClickListener receives the bound GoodsBean and is looked up at
 * click time.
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
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

/**
 * 热销商品: the recommended goods of the home page, two to a row. A tap reports the goods.
 */
public class RecommendAdapterV2 extends RecyclerView.Adapter<RecommendAdapterV2.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list object, which the adapter only reads.
     */
    private List<HomeInfo.DataBean.GoodsBean> mList;
    private OnItemClick onItemClick;

    public RecommendAdapterV2(Context context, List<HomeInfo.DataBean.GoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params of adapter_recommend_v2 are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_recommend_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfo.DataBean.GoodsBean goodsBean = mList.get(position);
        // The image is requested on every bind, so a recycled card is given the new goods' URL.
        ImageManage.loadRoundImage(mContext, 5, false, false, true, true, goodsBean.getImg_url(), holder.iv_goods);
        holder.tv_goods_title.setText(goodsBean.getTitle());
        holder.tv_goods_price.setText(goodsBean.getPrice());
        // Each bind replaces the card's listener, so a recycled card reports the goods it shows
        // now, not the earlier ones.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(goodsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.tv_goods_title)
        TextView tv_goods_title;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the GoodsBean of the tapped card.
     */
    public interface OnItemClick {
        void onItemClick(HomeInfo.DataBean.GoodsBean goodsBean);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
