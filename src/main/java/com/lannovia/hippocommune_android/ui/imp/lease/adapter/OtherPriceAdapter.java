/*
 * Lists the extra fee items of the constructor's list, each with a CheckBox, and records by
 * position which items the user has unticked. onBindViewHolder restores each box from that record.
 * The click listener updates the record before it notifies OnBtnClick, so a recycled row shows the
 * right state. Because positions are stored rather than items, the record matches only while the
 * list keeps its order and size.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 其他费用: the extra items of a rent payment, each with its price and a tick. Every item starts
 * ticked; a tap on the tick flips it and reports the position with the new state.
 */
public class OtherPriceAdapter extends RecyclerView.Adapter<OtherPriceAdapter.ViewHolder> {

    private List<RentPayInfoRes.DataBean.OtherPriceBean> mList;
    /**
     * Positions the user has unticked.
     */
    private Set<Integer> unChecked;
    private OnBtnClick onBtnClick;

    public OtherPriceAdapter(List<RentPayInfoRes.DataBean.OtherPriceBean> list) {
        mList = list;
        // Starts empty, so every box is ticked when first shown.
        unChecked = new HashSet<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_other_price, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RentPayInfoRes.DataBean.OtherPriceBean otherPriceBean = mList.get(position);
        holder.tv_other_title.setText(otherPriceBean.getTitle());
        holder.tv_other_price.setText(otherPriceBean.getPrice());
        // Set before the listener is attached. setChecked does not fire an OnClickListener, so
        // restoring a row sends no callback.
        holder.cb_other_price.setChecked(!unChecked.contains(position));
        // An OnClickListener fires only on user taps, never on the setChecked call above.
        holder.cb_other_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already flipped when the click arrives.
                boolean check = holder.cb_other_price.isChecked();
                // For example, if the user unticks position 2, the position is added to the set
                // and the listener receives (2, false); ticking it again removes the position.
                if (check) {
                    // Set has only remove(Object), so position is boxed and removed as a value.
                    unChecked.remove(position);
                } else {
                    // The HashSet keeps each position once, even if it is added again.
                    unChecked.add(position);
                }
                if (onBtnClick != null) {
                    onBtnClick.onBtnClickListener(position, check);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_other_title)
        TextView tv_other_title;
        @BindView(R.id.tv_other_price)
        TextView tv_other_price;
        @BindView(R.id.cb_other_price)
        CheckBox cb_other_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the adapter position at bind time, and check is the box's new state.
     */
    public interface OnBtnClick {
        void onBtnClickListener(int position, boolean check);
    }

    public void setOnBtnClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }
}
