/*
 * Shows express entries as rows holding only a title and reports each tap by adapter position to
 * the listener set with setOnItemClickListener. The list is read live by reference, so the count
 * and rows follow whatever the caller puts in it after a notify call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;

import java.util.List;

/**
 * 快递信息列表：每行一条快递标题，点击后由界面打开其网页
 */
public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    private Context context;
    /**
     * Not copied: getItemCount and onBindViewHolder read the caller's list each time.
     */
    private List<ExpressRes.DataBean> dataList;
    private OnItemClick onItemClick;

    public ExpressAdapter(Context context, List<ExpressRes.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExpressRes.DataBean bean = dataList.get(position);
        holder.titleText.setText(bean.getTitle());
        // Set again on every bind, so a recycled row uses the holder it now belongs to.
        holder.itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClick != null) {
                    // The position is read when tapped, not when bound, so it stays right after
                    // items move. It is RecyclerView.NO_POSITION (-1) while the row is pending
                    // removal.
                    onItemClick.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_express)
        RelativeLayout itemRelative;
        @BindView(R.id.text_title_item_express)
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClickListener(int position);
    }
}
