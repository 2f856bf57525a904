/*
 * Makes the ad pager look endless by reporting Integer.MAX_VALUE pages for a non-empty list and
 * wrapping each page index onto the list with a modulo. Each page is a new ImageView that shows a
 * placeholder while Glide loads the ad's image URL. A tap puts the ad's link in the "url" extra of
 * the WebActivity intent. getItemPosition returns POSITION_NONE, so all pages are recreated after
 * a refill.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;

import java.util.List;

/**
 * 功能：商品页幻灯广告适配器
 *
 * Pages the ads without end, like the home banner. Tapping an ad that has a link opens it in
 * WebActivity.
 */
public class GoodsDisplayViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference: the screen refills it and then calls notifyDataSetChanged.
     */
    private List<GoodsAds> dataList;
    private Context context;

    public GoodsDisplayViewPagerAdapter(Context context, @NonNull List<GoodsAds> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // An empty list reports 0 pages, so instantiateItem is never asked for an item it cannot
        // look up.
        return dataList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 ads, page 7 maps to 7 % 3 = 1, the second ad.
        final GoodsAds ads = dataList.get(getRealPosition(position));
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_image_view_pager, container, false);
        // The placeholder is set at once, so a reused inflated view never shows a blank or stale
        // picture before Glide starts.
        view.setImageResource(R.mipmap.place_holder);
        Glide.with(context)
                .load(ads.getAdv_imgurl())
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when tapped from the ad captured for this page, and an empty or
                // null link leaves the tap without effect.
                String url = ads.getAdv_imglink();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((ImageView) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged, so new ads replace the old images.
        return POSITION_NONE;
    }

    private int getRealPosition(int position) {
        // The size check keeps position % 0 from throwing ArithmeticException while the list is
        // empty.
        return dataList.size() == 0 ? 0 : position % dataList.size();
    }
}
