/*
 * Shows a two-page screen: a ViewPager holding a DecentralizedFragment and a LiveTypeFragment,
 * with a TabLayout whose tabs are labelled 分散式 and 公寓. onCreateView inflates the layout, binds the
 * views, and then initView builds the pager, the tab strip and the custom tab views, in that
 * order.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分散式公寓
 */

public class LiveFragmentV3 extends BaseFragment{
    @BindView(R.id.tabLayout_live)
    TabLayout tabLayoutLive;
    @BindView(R.id.viewPager_live)
    ViewPager viewPagerLive;
    private List<String> tabList;
    private List<BaseFragment> fragments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_v3, container, false);
        // Binding must come first, because tabLayoutLive and viewPagerLive stay null until this
        // call and initView uses both.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tabList = new ArrayList<>();
        tabList.add("分散式");
        tabList.add("公寓");
        fragments = new ArrayList<>();
        fragments.add(new DecentralizedFragment());
        fragments.add(new LiveTypeFragment());
        // Titles and pages are matched by index, so tabList and fragments must stay the same
        // length and in the same order.
        SimpleFragmentAdapter adapter=new SimpleFragmentAdapter(getActivity(),getChildFragmentManager(),tabList, fragments);
        viewPagerLive.setAdapter(adapter);
        // There are only two pages, so a limit of 4 keeps both page fragments alive while the user
        // swipes between them.
        viewPagerLive.setOffscreenPageLimit(4);
        tabLayoutLive.setupWithViewPager(viewPagerLive);
        // This runs after setupWithViewPager, so each tab the pager produced can be replaced by
        // the adapter's view for the same index.
        for (int i = 0; i < tabLayoutLive.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutLive.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @OnClick({ R.id.top_layout_activity_live, R.id.img_live_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_layout_activity_live:
                break;
            case R.id.img_live_type:
                break;
        }
    }
}
