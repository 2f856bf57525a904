package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 功能：展示图轮播适配器 (images by URL)
 */
public class DisplayViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference: the screen fills it when its data arrives and then calls
     * notifyDataSetChanged.
     */
    private List<String> dataList;
    private Context context;

    public DisplayViewPagerAdapter(Context context, @NonNull List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Like the home banner, an endless count lets the auto scroll run on without end. An
        // empty list reports 0 pages.
        return dataList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = dataList.get(getRealPosition(position));
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_image_view_pager, container, false);
        view.setImageResource(R.mipmap.place_holder);
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged, so new URLs replace the old images.
        return POSITION_NONE;
    }

    private int getRealPosition(int position) {
        return dataList.size() == 0 ? 0 : position % dataList.size();
    }
}
