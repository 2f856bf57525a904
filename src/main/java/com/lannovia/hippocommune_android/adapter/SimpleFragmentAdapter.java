/*
 * Backs a ViewPager whose page count comes from the fragment list. Titles come from the parallel
 * titles list, and both lists are kept by reference. getPageTitle and getTabView read the title at
 * the same index. getTabView inflates a new view on every call, so calling it twice for one
 * position gives two separate views.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 功能：标题 + Fragment 的简单分页适配器. Page i shows fragments.get(i) under titles.get(i); the
 * two lists must be the same length.
 */
public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> titles;
    private List<? extends Fragment> fragments;

    public SimpleFragmentAdapter(Context context, FragmentManager fm, List<String> titles,
                                 List<? extends Fragment> fragments) {
        super(fm);
        this.context = context;
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Tab 的自定义视图: a new view showing titles.get(position), for TabLayout.Tab.setCustomView.
     */
    public View getTabView(int position) {
        // Inflated with no parent, so the layout_* attributes on the layout's root view are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_simple_fragment, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.text_title_item_tab_simple_fragment);
        tvTitle.setText(titles.get(position));
        return view;
    }
}
