/*
 * Turns a list of unpaid bills into rows showing the project, the house and room, the bill's kind,
 * its note and its amount, plus one action button. The button label depends on the bill type.
 * Tapping the button, not the row, hands the whole bill to the OnRentBtnClick listener. The
 * listener is read at click time, so it may be set after binding.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;

import java.util.List;

/**
 * 首页待付账单: one row per bill with its room, kind, note and amount. The button reports the
 * bill; for a renewal (type "3") it reads as renewing rather than paying.
 */
public class BillAdapterV2 extends RecyclerView.Adapter<BillAdapterV2.ViewHolder> {

    private Context mContext;
    private List<HomeInfo.DataBean.NeedPayBean> mList;
    private OnRentBtnClick onRentBtnClick;

    public BillAdapterV2(Context context, List<HomeInfo.DataBean.NeedPayBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout size is not applied, and RecyclerView sets
        // default params.
        View view = View.inflate(parent.getContext(), R.layout.adapter_bill_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfo.DataBean.NeedPayBean needPayBean = mList.get(position);
        holder.tv_bill_project.setText(needPayBean.getProject_title());
        // House "B" and room "203" give "B 203".
        holder.tv_bill_room.setText(needPayBean.getHouse_title() + " " + needPayBean.getRoom_num());
        holder.tv_bill_type.setText(needPayBean.getType_name());
        holder.tv_bill_desc.setText(needPayBean.getDesc());
        holder.tv_bill_count.setText(needPayBean.getCount());
        // Comparing from the literal keeps a null type on the pay label. Type "3" shows the
        // renewal text; any other value, such as "1" or null, shows the pay text.
        if ("3".equals(needPayBean.getType())) {
            holder.tv_bill_pay.setText(R.string.text_renewal_adapter_bill_v2);
        } else {
            holder.tv_bill_pay.setText(R.string.text_pay_adapter_bill_v2);
        }
        // Only the button is clickable for the bill. A new listener on each bind keeps recycled
        // rows tied to the bill they show.
        holder.tv_bill_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRentBtnClick != null) {
                    onRentBtnClick.onRentBtnClick(needPayBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bill_project)
        TextView tv_bill_project;
        @BindView(R.id.tv_bill_room)
        TextView tv_bill_room;
        @BindView(R.id.tv_bill_type)
        TextView tv_bill_type;
        @BindView(R.id.tv_bill_desc)
        TextView tv_bill_desc;
        @BindView(R.id.tv_bill_count)
        TextView tv_bill_count;
        @BindView(R.id.tv_bill_pay)
        TextView tv_bill_pay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRentBtnClick {
        /**
         * Gets the full bill, so the handler can tell renewals from payments by its type.
         */
        void onRentBtnClick(HomeInfo.DataBean.NeedPayBean needPayBean);
    }

    public void setOnRentBtnClick(OnRentBtnClick onRentBtnClick) {
        this.onRentBtnClick = onRentBtnClick;
    }
}
