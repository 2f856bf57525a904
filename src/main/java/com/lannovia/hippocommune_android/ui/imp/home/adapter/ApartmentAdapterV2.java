/*
 * Shows a list of apartment projects in a RecyclerView, one row per ApartmentListInfo.DataBean.
 * Each row loads an image, fills in the title and price ranges, and nests two horizontal lists: a
 * StyleAdapter over the house names and an ApartmentChildAdapterV2 over the houses. Clicks on a
 * row header and on nested child items go to a single OnItemClick listener, which may be left
 * null. The list is held by reference, not copied.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

public class ApartmentAdapterV2 extends RecyclerView.Adapter<ApartmentAdapterV2.ViewHolder> {

    private Context mContext;
    private List<ApartmentListInfo.DataBean> mList;
    private OnItemClick onItemClick;

    public ApartmentAdapterV2(Context context, List<ApartmentListInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not applied, so
        // the layout manager's default params are used instead.
        View view = View.inflate(parent.getContext(), R.layout.adapter_apartment_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApartmentListInfo.DataBean dataBean = mList.get(position);

        ImageManage.loadRoundImage(mContext,5,false,false,true,true,
                dataBean.getPremises_img(),holder.pic);

        holder.tv_title.setText(dataBean.getProjects_title());

        // getHouses_name() must be non-null or size() throws. An empty list clears the adapter so
        // that a recycled row does not keep the previous project's styles.
        if (dataBean.getHouses_name().size() > 0) {
            // A new layout manager and adapter are created on every bind, so the nested list's
            // scroll position is not kept when a row is rebound.
            holder.recycler_style.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            StyleAdapter adapter = new StyleAdapter(dataBean.getHouses_name());
            holder.recycler_style.setAdapter(adapter);
        } else {
            holder.recycler_style.setAdapter(null);
        }

        holder.long_rent_price_range.setText(dataBean.getLong_rent_price_range());
        holder.short_rent_price_range.setText(dataBean.getShort_rent_price_range());

        // Both branches set visibility because holders are reused; without the GONE branch a row
        // could keep the VISIBLE state from an earlier row.
        if (dataBean.isShort_rent_price_status()) {
            holder.linear_short_rent.setVisibility(View.VISIBLE);
        } else {
            holder.linear_short_rent.setVisibility(View.GONE);
        }

        // The child list is rebuilt on every bind, even when getHouses() is empty, so it always
        // reflects this row's houses.
        holder.apartmentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ApartmentChildAdapterV2 adapter = new ApartmentChildAdapterV2(mContext, dataBean.getHouses());
        holder.apartmentRecycler.setAdapter(adapter);

        /**
         * 选中头部
         */
        holder.header_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time rather than at bind time, so a listener
                // set after rows are bound still receives clicks.
                if (onItemClick != null) {
                    onItemClick.onHeaderClick(dataBean.getId());
                }
            }
        });
        // A new child adapter is created per bind, so this forwarding has to be attached each
        // time; the modelID is passed on unchanged.
        adapter.setOnChildItemClickListener(new ApartmentChildAdapterV2.OnChildItem() {
            @Override
            public void onChildItemClick(String modelID) {
                if (onItemClick != null) {
                    onItemClick.onChildClick(modelID);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; an empty list shows no rows.
        return mList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.recycler_style)
        RecyclerView recycler_style;
        @BindView(R.id.long_rent_price_range)
        TextView long_rent_price_range;
        @BindView(R.id.short_rent_price_range)
        TextView short_rent_price_range;
        @BindView(R.id.recycler_apartment)
        RecyclerView apartmentRecycler;
        @BindView(R.id.header_item)
        RelativeLayout header_item;
        @BindView(R.id.linear_short_rent)
        LinearLayout linear_short_rent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onHeaderClick receives the project's getId(), and onChildClick receives whatever id the
     * child adapter reports.
     */
    public interface OnItemClick {
        void onHeaderClick(String id);

        void onChildClick(String modelID);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
