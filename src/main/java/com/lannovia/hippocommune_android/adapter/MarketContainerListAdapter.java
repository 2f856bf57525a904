/*
 * Shows goods beans in a RecyclerView, one row per bean, with the name, a price formatted through
 * a string resource and an image loaded by Glide. The adapter keeps the caller's list by reference
 * and reads its size and items on each bind, so the caller must notify the adapter after changing
 * that list. Even and odd positions get different left margins on the image. A click on a row
 * opens either an HtmlActivity page or FunctionBreakfastActivity, chosen by the bean's type
 * string.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.value.Constant;

import java.util.ArrayList;

/**
 * Describe: 市场商品列表适配器
 */
public class MarketContainerListAdapter extends RecyclerView.Adapter<MarketContainerListAdapter.ViewHolder> {

    /**
     * Used for inflating rows, formatting the price, loading images with Glide and starting
     * activities from row clicks.
     */
    private Context context;
    private ArrayList<MainPageGoodsBean> dataList;

    /**
     * Constructor
     */
    public MarketContainerListAdapter(Context context, ArrayList<MainPageGoodsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_market_container_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MainPageGoodsBean mainPageGoodsBean = dataList.get(position);

        holder.tvName.setText(mainPageGoodsBean.getGood_name());
        // The price fills the one argument of the symbol_yuan format string, so that resource's
        // placeholder must fit the type getGood_price returns.
        holder.tvPrice.setText(context.getString(R.string.symbol_yuan,
                mainPageGoodsBean.getGood_price()));

        Glide.with(context)
                .load(mainPageGoodsBean.getImg_url())
                .asBitmap()
                .into(holder.ivDisplay);

        // Both branches set the margin, so a recycled holder never keeps the margin from its last
        // position: positions 0, 2 and 4 get 0 dp, while positions 1 and 3 get 15 dp converted to
        // pixels. The cast requires the image's parent to give it MarginLayoutParams.
        if (position % 2 == 0) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)
                    holder.ivDisplay.getLayoutParams();
            margin.leftMargin = (int) DisplayUtils.dip2px(context, 0);
            holder.ivDisplay.setLayoutParams(margin);
        } else {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)
                    holder.ivDisplay.getLayoutParams();
            margin.leftMargin = (int) DisplayUtils.dip2px(context, 15);
            holder.ivDisplay.setLayoutParams(margin);
        }


        // Each bind replaces the previous listener, and the new one captures this position's bean,
        // so a click always acts on the bean bound last to this holder.
        holder.itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String projectID = mainPageGoodsBean.getProjects_id();
                String type = mainPageGoodsBean.getType();
                String cateID = mainPageGoodsBean.getCateid();

                // A row whose bean has an empty or null project id ignores clicks.
                if (TextUtils.isEmpty(projectID)) {
                    return;
                }

                // Comparing as "1".equals(type) keeps a null type from throwing. Types 1 to 3 and
                // any other or null type open the same Constant.URL_JD page; only types 4 and 5 go
                // to FunctionBreakfastActivity with the type, projectID and cateID extras.
                if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
                    HtmlActivity.Start(context, Constant.URL_JD);
                } else if ("4".equals(type) || "5".equals(type)) {
                    Intent intent = new Intent(context, FunctionBreakfastActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("projectID", projectID);
                    intent.putExtra("cateID", cateID);
                    context.startActivity(intent);
                } else {
                    HtmlActivity.Start(context, Constant.URL_JD);
                }

            }
        });
    }

    /**
     * The fields stay non-private because ButterKnife.bind assigns them directly from the binding
     * class in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_market_container_list)
        RelativeLayout itemRelative;
        @BindView(R.id.image_display_item_market_container_list)
        ImageView ivDisplay;
        @BindView(R.id.text_name_item_market_container_list)
        TextView tvName;
        @BindView(R.id.text_price_item_market_container_list)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
