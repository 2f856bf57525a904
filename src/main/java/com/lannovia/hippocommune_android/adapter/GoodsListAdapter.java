/*
 * Shows goods as list rows with picture, name, prices, tag labels, sales count and an amount
 * stepper, and forwards stepper changes and row taps to an OnOperationListener. onBindViewHolder
 * does all the per-row work: it loads the image, fills in missing prices, builds one label per
 * tag, and decides stepper visibility from stock and the canBuy flag set by setCanBuy. Amount
 * changes are written back into the Goods bean so a rebind shows the same amount.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

	/**
	 * Tag label sizes: the margin between labels and the side padding are in dip and converted to
	 * pixels on each bind, and the text size goes to setTextSize, which treats it as sp.
	 */
	private static final float FEATURE_MARGIN_START = 20f;
	private static final float FEATURE_PADDING_DIP = 2f;
	private static final float FEATURE_TEXT_SIZE = 9f;

	private Context mContext;
	private List<Goods> mDataList;
	private OnOperationListener mOnOperationListener;
	/**
	 * canBuy is true until setCanBuy changes it, and the change only shows in rows bound
	 * afterwards.
	 */
	private  boolean canBuy = true;

	public GoodsListAdapter(Context context, List<Goods> dataList, OnOperationListener onOperationListener) {
		this.mContext = context;
		this.mDataList = dataList;
		this.mOnOperationListener = onOperationListener;
	}

    public void setCanBuy(boolean isOnBusiness) {
        this.canBuy = isOnBusiness;
    }

    @NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int index) {
		final Goods bean = mDataList.get(index);
        Glide.with(mContext)
                .load(bean.getImg_url())
                .asBitmap()
                .into(holder.pictureImage);
		holder.nameText.setText(bean.getGood_name());
		String promotePriceText = bean.getPromote_price();
		String originPriceText = bean.getGood_price();
		// Both prices are required. If either is empty, the user gets a toast and the missing
		// price falls back to the other one.
		if (TextUtils.isEmpty(promotePriceText)
				|| TextUtils.isEmpty(originPriceText)) {
            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
			if (TextUtils.isEmpty(originPriceText)) {
				// Guarding null here means that when both prices are missing each ends up as "",
				// so promotePriceText is never null when equals is called below.
				originPriceText = promotePriceText == null ? "" : promotePriceText;
			}
			if (TextUtils.isEmpty(promotePriceText)) {
				promotePriceText = originPriceText;
			}
		}
		// setFlags replaces the paint's flags, so only strike-through and anti-aliasing remain
		// set.
		holder.originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// The struck original price shows only when it differs from the selling price. For
		// example, promote "8" and origin "10" show "¥8" and a struck "10". Equal prices,
		// including the fallback case, leave it blank.
		holder.originText.setText(promotePriceText.equals(originPriceText) ? "" : originPriceText);
        holder.priceText.setText("¥" + promotePriceText);

		// Only a goods_number of exactly "0" counts as sold out; any other value, null included,
		// shows the stepper with the bean's stored amount.
		if ("0".equals(bean.getGoods_number())) {
            holder.soldOutText.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
		} else {
            holder.soldOutText.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);
            holder.addView.setAmountWithoutClick(bean.getAmount());
		}
        List<String> featureList = bean.getTags();
		// The label container is emptied first because holders are reused, and the previous item's
		// labels would otherwise remain. The loop stops at the first empty tag, so tags after it
		// are not shown.
		holder.featureLinear.removeAllViews();
		for (int i = 0; i < featureList.size(); i++) {
			String feature = featureList.get(i);
			if (TextUtils.isEmpty(feature)) {
				break;
			}
			PFRegularTextView textView = new PFRegularTextView(mContext);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only labels after the first get a left margin, so the row starts flush.
			if (i != 0) {
				lp.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
			}
			textView.setLayoutParams(lp);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
			textView.setTextSize(FEATURE_TEXT_SIZE);
			textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
			int fix = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
			textView.setPadding(fix, textView.getPaddingTop(),
					fix, textView.getPaddingBottom());
			textView.setText(feature);
            holder.featureLinear.addView(textView);
		}
        holder.salesText.setText(mContext.getString(R.string.text_sales_item_goods_list, bean.getSales()));
        // This sets the final stepper visibility, overriding the stock check above. The stepper
        // shows only when buying is allowed and the goods are not sold out.
        holder.addView.setVisibility(this.canBuy && !"0".equals(bean.getGoods_number())  ? View.VISIBLE : View.GONE);
		if (mOnOperationListener != null) {
            // Listeners are cleared before adding so that a reused holder keeps no listener tied
            // to the bean of a row it showed earlier.
            holder.addView.removeAllOnAmountChangedListener();
            holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
				@Override
				public void onAmountChanged(int status, int amount, View dropView, int[] layout, int radius) {
					bean.setAmount(amount);
					// The position is read when the event fires, not captured from index, since
					// the row may have moved since binding.
					mOnOperationListener.onItemAmountChanged(holder.getAdapterPosition(), status, amount, dropView, layout, radius);
				}
			});
            holder.goodsItemRelative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnOperationListener.onItemClickListener(holder.getAdapterPosition());
				}
			});
		} else {
            // Without a listener, the bean's amount is still kept in step with the stepper.
            holder.addView.removeAllOnAmountChangedListener();
            holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
				@Override
				public void onAmountChanged(int status, int amount, View dropView, int[] layout, int radius) {
					bean.setAmount(amount);
				}
			});
		}
        // The last row hides its divider; all others show it.
        holder.divider.setVisibility(index == getItemCount() - 1 ? View.GONE : View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item_goods_list)
        RelativeLayout goodsItemRelative;
        @BindView(R.id.image_food_picture)
        ImageView pictureImage;
        @BindView(R.id.text_food_name)
        TextView nameText;
        @BindView(R.id.linear_food_feature)
        LinearLayout featureLinear;
        @BindView(R.id.text_current_price)
        TextView priceText;
        @BindView(R.id.text_origin_price)
        TextView originText;
        @BindView(R.id.text_sales_item_goods_list)
        TextView salesText;
        @BindView(R.id.text_sold_out_item_goods_list)
        TextView soldOutText;
        @BindView(R.id.view_add_amount)
        AddAmountView addView;
        @BindView(R.id.divider_item_goods_list)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



	public interface OnOperationListener {
		void onItemAmountChanged(int adapterPosition, int status, int amount, View dropView, int[] layout, int radius);
		void onItemClickListener(int adapterPosition);
	}
}
