package com.lannovia.hippocommune_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.List;

/**
 * 功能：主页面内容适配器. Page i shows fragment i; tab i uses the prepared view i as its custom view.
 */
public class ContentViewPagerAdapter extends FragmentPagerAdapter {

    private List<View> tabViews;
    private List<? extends Fragment> fragments;

    /**
     * @param tabViews  每个 Tab 的自定义视图，与 fragments 一一对应
     * @param fragments 每页的 Fragment
     */
    public ContentViewPagerAdapter(FragmentManager fm, List<View> tabViews, List<? extends Fragment> fragments) {
        super(fm);
        this.tabViews = tabViews;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getTabView(int position) {
        return tabViews.get(position);
    }
}
