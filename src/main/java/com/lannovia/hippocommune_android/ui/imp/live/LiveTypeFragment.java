/*
 * Shows rental listings split into five categories: a ViewPager of LiveFragmentV2 pages, one per
 * tab (全部, 长租, 短租, 日租, 宿舍), linked to a TabLayout with custom tab views. When the hosting activity
 * is MainActivity, the fragment hides its own top bar and hands itself to MainActivity through
 * getType. MainActivity can then call setType to jump to a category page. Under any other host the
 * top bar stays visible.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房列表分类
 */

public class LiveTypeFragment extends BaseFragment implements MainActivity.OnTypeListener {
    @BindView(R.id.top_layout_activity_live)
    TopLayout topLayout;
    @BindView(R.id.tabLayout_live)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_live)
    ViewPager viewPager;
    private List<String> tabList;
    private List<BaseFragment> fragments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_type, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //初始化标题栏信息
        topLayout.init(getActivity());
        // Only inside MainActivity is the top bar hidden and this fragment registered as the
        // OnTypeListener.
        if (getActivity()instanceof MainActivity) {
            topLayout.setVisibility(View.GONE);
            ((MainActivity)getActivity()).getType(this);

        }
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("长租");
        tabList.add("短租");
        tabList.add("日租");
        tabList.add("宿舍");
        fragments = new ArrayList<>();
        // Each page gets its own index as a string, so page i is created with "i", and tab i and
        // page i describe the same category.
        fragments.add(LiveFragmentV2.newInstance("0"));
        fragments.add(LiveFragmentV2.newInstance("1"));
        fragments.add(LiveFragmentV2.newInstance("2"));
        fragments.add(LiveFragmentV2.newInstance("3"));
        fragments.add(LiveFragmentV2.newInstance("4"));
        SimpleFragmentAdapter adapter=new SimpleFragmentAdapter(getActivity(),getChildFragmentManager(),tabList, fragments);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive from any position, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }


    /**
     * type is used directly as a page index from 0 to 4; for example, setType(2) shows the 短租
     * page.
     */
    @Override
    public void setType(int type) {
        viewPager.setCurrentItem(type);
    }
}
