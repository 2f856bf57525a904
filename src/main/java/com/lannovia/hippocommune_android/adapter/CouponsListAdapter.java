package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;

import java.util.List;

/**
 * 优惠券列表: one row per coupon (amount, type, minimum order, validity, remarks, status).
 *
 * By default the rows only show the coupons (my coupons). After setChooseMode the rows carry a
 * check mark: a coupon whose minimum order amount is above the order amount is shown disabled and
 * can't be tapped, the others are handed to the OnItemClickListener. The list is kept by
 * reference, so callers who change it must notify the adapter.
 */
public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.ViewHolder> {

    private Context context;
    private List<Coupons> dataList;
    private OnItemClickListener onItemClickListener;

    // 选择模式
    private boolean isChooseMode = false;
    // 订单金额（使用优惠券前）
    private double payAmount;
    // 当前选中的优惠券ID
    private String selectID;

    public CouponsListAdapter(Context context, List<Coupons> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 选择优惠券
     *
     * @param payAmount 订单金额，优惠券满减条件与它比较
     * @param selectID  已选优惠券ID，无则为null
     */
    public void setChooseMode(double payAmount, @Nullable String selectID) {
        this.isChooseMode = true;
        this.payAmount = payAmount;
        this.selectID = selectID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Coupons coupons = dataList.get(position);
        holder.tvMoney.setText(String.format("%s%s", context.getString(R.string.symbol_RMB), coupons.getMoney()));
        holder.tvType.setText(coupons.getType_name());
        holder.tvCondition.setText(context.getString(R.string.text_condition_item_coupons_list,
                coupons.getMin_goods_amount()));
        holder.tvDate.setText(coupons.getUse_start_end());
        holder.tvRemarks.setText(coupons.getRemarks());
        holder.tvRemarks.setVisibility(TextUtils.isEmpty(coupons.getRemarks()) ? View.GONE : View.VISIBLE);
        holder.tvStatus.setText(coupons.getStatus_desc());

        if (isChooseMode) {
            // Same rule the order screens use to count usable coupons.
            final boolean canUse = payAmount >= Double.valueOf(coupons.getMin_goods_amount());
            holder.ivCheck.setVisibility(View.VISIBLE);
            if (!canUse) {
                holder.ivCheck.setImageResource(R.mipmap.check_box_disable);
            } else if (coupons.getId() != null && coupons.getId().equals(selectID)) {
                holder.ivCheck.setImageResource(R.mipmap.check_box_checked);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.check_box_unchecked);
            }
            holder.llRoot.setAlpha(canUse ? 1f : 0.5f);
            // Replaced on every bind, so a recycled row never hands over the coupon it showed
            // before.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canUse && onItemClickListener != null) {
                        onItemClickListener.onItemClick(coupons);
                    }
                }
            });
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_coupons_list)
        LinearLayout llRoot;
        @BindView(R.id.text_money_item_coupons_list)
        TextView tvMoney;
        @BindView(R.id.text_type_item_coupons_list)
        TextView tvType;
        @BindView(R.id.text_condition_item_coupons_list)
        TextView tvCondition;
        @BindView(R.id.text_date_item_coupons_list)
        TextView tvDate;
        @BindView(R.id.text_remarks_item_coupons_list)
        TextView tvRemarks;
        @BindView(R.id.text_status_item_coupons_list)
        TextView tvStatus;
        @BindView(R.id.image_check_item_coupons_list)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Coupons coupons);
    }
}
