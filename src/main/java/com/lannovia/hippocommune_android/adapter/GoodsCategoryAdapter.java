/*
 * Shows goods categories as a selectable list in which at most one row, tracked by
 * currentPosition, is highlighted. setCateID picks the starting row by category id, and
 * onBindViewHolder paints each row as selected or not and attaches a click handler. A click on
 * another row moves currentPosition, redraws every row and reports the new index and category to
 * the listener. currentPosition starts at 0, so the first row is highlighted until something else
 * is chosen.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryAdapter.ViewHolder> {

	private Context mContext;
	private List<GoodsCategory> mDataList;
	private int currentPosition = 0;
	private OnSelectPositionChangedListener mListener;

	public GoodsCategoryAdapter(Context context, List<GoodsCategory> mDataList,
								OnSelectPositionChangedListener mListener) {
		this.mContext = context;
		this.mDataList = mDataList;
		this.mListener = mListener;
	}

	//选项提醒去选择默认的分类
	public void setCateID(String cateID) {
		if(!TextUtils.isEmpty(cateID)){
			for(int i=0;i<mDataList.size();i++ ){
				if(cateID.equals(mDataList.get(i).getId())){
					currentPosition = i;
				}
			}
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category_list, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int index) {
        if (index == currentPosition) {
            holder.selectIndicatorView.setVisibility(View.VISIBLE);
            holder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.dateText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.categoryText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.selectIndicatorView.setVisibility(View.GONE);
            holder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.GoodsCategoryItem));
            holder.categoryText.setTextColor(mContext.getResources().getColor(R.color.textDark));
            holder.dateText.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }
        // The handler reads the holder's position at click time rather than the bound index, since
        // rows can move after binding. NO_POSITION means the holder is no longer tied to a row.
        holder.dateRootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Tapping the row that is already selected does nothing and sends no callback.
                // Otherwise notifyDataSetChanged rebinds every row, which clears the old highlight
                // and draws the new one.
                if (currentPosition != position) {
                    currentPosition = position;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onSelectPositionChanged(position, mDataList.get(position));
                    }
                }
            }
        });
        GoodsCategory categoryBean = mDataList.get(index);
        // The date text is always hidden in this list; only the category title is shown.
        holder.dateText.setVisibility(View.GONE);
        holder.categoryText.setText(categoryBean.getTitle());
    }

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.linear_date_root)
		LinearLayout dateRootLinear;
		@BindView(R.id.text_week)
		TextView categoryText;
		@BindView(R.id.text_date)
		TextView dateText;
		@BindView(R.id.view_select_indicator)
		View selectIndicatorView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnSelectPositionChangedListener {
		void onSelectPositionChanged(int index, GoodsCategory categoryBean);
	}
}
