package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * 功能：商品详情图片轮播适配器 (images by URL). The dialog refills the list for each goods and then
 * calls notifyDataSetChanged.
 */
public class GoodDetailsDisplayViewPagerAdapter extends DisplayViewPagerAdapter {

    public GoodDetailsDisplayViewPagerAdapter(Context context, @NonNull List<String> dataList) {
        super(context, dataList);
    }
}
