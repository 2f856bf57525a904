/*
 * Shows home-screen function entries, one row per HomeInfo.DataBean.NavigationBean, each with an
 * icon and a caption. The constructor builds a fixed table that maps each entry's mark string to a
 * local NavigationBean holding a default caption, a drawable id and an activity class. When the
 * server entry has no image or no name, the row falls back to the table values for its mark. On a
 * click, the server entry and its matched table entry, which may be null, go to the host's
 * OnItemClickListener; this adapter starts no activity itself.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.NavigationBean;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionSnacksActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionSimpleListAdapter extends RecyclerView.Adapter<FunctionSimpleListAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeInfo.DataBean.NavigationBean> mList;
    /**
     * Filled once in the constructor and only read afterwards; get returns null for any mark that
     * is not a key.
     */
    private Map<String, NavigationBean> allData;
    private OnItemClickListener onItemClickListener;

    public FunctionSimpleListAdapter(Context context, List<HomeInfo.DataBean.NavigationBean> list) {
        mContext = context;
        mList = list;

        // Several keys share an activity class: "n", "o" and "p" all map to
        // FunctionMarketActivity, and "navigation", "member" and "h" all map to
        // FunctionOpenDoorActivity.
        allData = new HashMap<>();
        allData.put("navigation", new NavigationBean("指南", R.mipmap.function_guide, "", FunctionOpenDoorActivity.class));
        allData.put("a", new NavigationBean("租房", R.mipmap.function_rent, "", LivesActivity.class));
        allData.put("f", new NavigationBean("保洁", R.mipmap.function_clean, "", FunctionCleanActivity.class));
        // These four keys have drawable 0 and a null class, so without a server image their rows
        // get no icon from here, and a click passes a bean whose class is null.
        allData.put("long_rent", new NavigationBean("长租", 0, "", null));
        allData.put("short_rent", new NavigationBean("短租", 0, "", null));
        allData.put("daily_rent", new NavigationBean("日租", 0, "", null));
        allData.put("dormitory", new NavigationBean("宿舍", 0, "", null));
        allData.put("i", new NavigationBean("维修", R.mipmap.function_repair, "", FunctionFixActivity.class));
        allData.put("k", new NavigationBean("电费", R.mipmap.function_ele, "", AmmeterActivity.class));
        allData.put("member", new NavigationBean("会员", R.mipmap.function_vip, "", FunctionOpenDoorActivity.class));
        allData.put("e", new NavigationBean("快递", R.mipmap.function_express, "", FunctionExpressActivity.class));
        allData.put("circle", new NavigationBean("河马圈", R.mipmap.function_circle, "", LiveActivity.class));
        allData.put("b", new NavigationBean("缴租", R.mipmap.function_pay, "", MyRentActivity.class));
        allData.put("c", new NavigationBean("零食", R.mipmap.function_snacks, "", FunctionSnacksActivity.class));
        allData.put("d", new NavigationBean("早餐", R.mipmap.function_breakfast, "", FunctionBreakfastActivity.class));
        allData.put("g", new NavigationBean("搬家", R.mipmap.function_move, "", WebActivity.class));
        allData.put("h", new NavigationBean("开锁", R.mipmap.function_open_door, "", FunctionOpenDoorActivity.class));
        allData.put("j", new NavigationBean("留言", R.mipmap.function_leave_message, "", FunctionLeaveMessageActivity.class));
        allData.put("l", new NavigationBean("河马币", R.mipmap.function_currency, "", CurrencyActivity.class));
        allData.put("m", new NavigationBean("晚餐", R.mipmap.function_dinner, "", FunctionBreakfastActivity.class));
        allData.put("n", new NavigationBean("夜宵", R.mipmap.function_midnight, "", FunctionMarketActivity.class));
        allData.put("o", new NavigationBean("超市", R.mipmap.function_market, "", FunctionMarketActivity.class));
        allData.put("p", new NavigationBean("水果", R.mipmap.function_fruit, "", FunctionMarketActivity.class));
        allData.put("q", new NavigationBean("洗衣", R.mipmap.function_wash, "", FunctionWashActivity.class));
        allData.put("r", new NavigationBean("河马实验室", R.mipmap.function_laboratory, "", FunctionLaboratoryActivity.class));
        allData.put("z", new NavigationBean("更多", R.mipmap.function_more, "", FunctionListActivity.class));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in ApartmentAdapterV2, inflating with a null parent drops the item root's XML layout
        // params.
        View view = View.inflate(parent.getContext(), R.layout.item_home_simple_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeInfo.DataBean.NavigationBean navigationBean = mList.get(position);
        // bean is null when the mark is not in allData, including a null mark, because
        // HashMap.get(null) finds no stored null key.
        final NavigationBean bean = allData.get(navigationBean.getMark());

        // A non-empty server image is loaded by URL through Glide. Otherwise the table drawable is
        // used, and an unknown mark passes resource 0, which leaves the icon without a drawable
        // instead of a recycled one.
        if (TextUtils.isEmpty(navigationBean.getNavigation_img())) {
            holder.ivIcon.setImageResource(bean != null ? bean.getNavigation_img() : 0);
        } else {
            Glide.with(mContext).load(navigationBean.getNavigation_img()).into(holder.ivIcon);
        }
        // The caption follows the same order: the server name first, then the table name, then an
        // empty string. For example, mark "z" with an empty server name shows the table caption
        // stored under "z".
        if (TextUtils.isEmpty(navigationBean.getNavigation_name())) {
            holder.tvDescription.setText(bean != null ? bean.getNavigation_name() : "");
        } else {
            holder.tvDescription.setText(navigationBean.getNavigation_name());
        }
        // The click passes the position, the server entry and the table entry captured at bind
        // time; bean may be null.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, navigationBean, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows mList alone; the size of the table has no effect on it.
        return mList.size();
    }

    /**
     * ButterKnife binds the three views in the constructor, before any bind call uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_root_item_function_simple_list)
        RelativeLayout rlRoot;
        @BindView(R.id.image_item_function_simple_list)
        ImageView ivIcon;
        @BindView(R.id.text_item_function_simple_list)
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Delivers the server entry together with its table entry, so the host gets the server data
     * and the table's activity class in one call; bean is null for unknown marks.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HomeInfo.DataBean.NavigationBean navigationBean, NavigationBean bean);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops click delivery.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
