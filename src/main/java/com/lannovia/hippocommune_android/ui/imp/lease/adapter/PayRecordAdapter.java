/*
 * Shows payment records in a RecyclerView, one row per record. onCreateViewHolder inflates the row
 * layout, and the ViewHolder binds its six text views through ButterKnife; onBindViewHolder fills
 * them from the record at that position. The adapter keeps the caller's list reference, so the row
 * count and contents follow that list once the caller notifies the adapter. Tapping a row's
 * details text hands the record, plus the project and period texts as displayed, to the listener
 * set with setOnDetailsClickListener, if there is one.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.util.DateUtils;

import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<PaymentRecordListRes.DataBean> mList;
    private OnDetailsClick onDetailsClick;

    public PayRecordAdapter(Context mContext, List<PaymentRecordListRes.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent and so is not attached here; the RecyclerView
        // attaches it when the row is laid out.
        View view = View.inflate(parent.getContext(), R.layout.adapter_rent_payment_record, null);
        return new PayRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PayRecordAdapter.ViewHolder holder, int position) {
        final PaymentRecordListRes.DataBean dataBean = mList.get(position);
        holder.tv_orderNumber.setText("订单编号 " + dataBean.getO_sn());
        holder.tv_project.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        // The period is the start and end dates joined by a full-width tilde, with the type name
        // appended directly and no space in between.
        holder.tv_time.setText(DateUtils.stringToTime("yyyy-MM-dd", dataBean.getExpire_start()) + "～" + DateUtils.stringToTime("yyyy-MM-dd", dataBean.getExpire_end()) + dataBean.getType_name());
        holder.tv_price.setText("共计" + dataBean.getPayd_count() + "元");
        holder.tv_payTime.setText(DateUtils.stringToTime("yyyy-MM-dd HH:mm:ss", dataBean.getPaydtime()));
        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // position, so a recycled row always reports its current record.
        holder.tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one registered after the rows were bound
                // still receives clicks.
                if (onDetailsClick == null) {
                    return;
                }
                // Project and period are copied from the displayed text rather than rebuilt from
                // the record, so the listener receives exactly what the row shows.
                String projectTitle = holder.tv_project.getText().toString();
                String time = holder.tv_time.getText().toString();
                onDetailsClick.onDetailsClick(dataBean, projectTitle, time);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnDetailsClickListener(OnDetailsClick onDetailsClick) {
        this.onDetailsClick = onDetailsClick;
    }

    public interface OnDetailsClick {
        void onDetailsClick(PaymentRecordListRes.DataBean dataBean, String projectTitle, String time);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class;
     * until that call they are null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderNumber)
        TextView tv_orderNumber;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_payTime)
        TextView tv_payTime;
        @BindView(R.id.tv_details)
        TextView tv_details;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
