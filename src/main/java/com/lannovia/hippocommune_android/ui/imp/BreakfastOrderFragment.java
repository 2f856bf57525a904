/*
 * Shows breakfast orders in three swipeable tabs, each page being a BreakfastOrderListFragment
 * built for one status code. onCreateView inflates the layout, binds the views and then builds the
 * pager and tabs, so fragments stays null until it has run and refreshAllTabData needs it first.
 * The tab listener keeps currentFragment, inherited from LiveOrderFragment, on the page the user
 * is looking at. It also shows the indicator view of the selected tab and hides the one being
 * left. refreshAllTabData asks every page to reload, not just the visible one.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 早餐订单列表：全部、待付款、待确认三个标签页
 */
public class BreakfastOrderFragment extends LiveOrderFragment {

    @BindView(R.id.view_pager_order_list)
    ViewPager orderListPager;
    @BindView(R.id.tab_order_list)
    TabLayout orderTab;
    @BindView(R.id.indicator_tab_all)
    View allIndicator;
    @BindView(R.id.indicator_tab_not_pay)
    View notPayIndicator;
    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;

    /**
     * Page fragments in tab order; filled in initView and read by the tab listener and by
     * refreshAllTabData.
     */
    private List<BreakfastOrderListFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_order, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_title_status_all_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_pay_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_confirm_item_goods_order_list));
        fragments = new ArrayList<>();
        // The status codes "0", "1" and "2" match the titles and the indicator views by index.
        fragments.add(BreakfastOrderListFragment.newInstance("0"));
        fragments.add(BreakfastOrderListFragment.newInstance("1"));
        fragments.add(BreakfastOrderListFragment.newInstance("2"));
        // The adapter pairs each title with the fragment at the same index and also supplies the
        // custom tab views set below.
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), titles, fragments);
        orderListPager.setAdapter(adapter);
        // Keeps all three pages alive, so refreshAllTabData reaches each of them.
        orderListPager.setOffscreenPageLimit(2);
        orderTab.setTabMode(TabLayout.MODE_FIXED);
        // The three indicator views replace the built-in one.
        orderTab.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager creates the tabs from the adapter's pages, so the custom views can
        // only be attached after this call.
        orderTab.setupWithViewPager(orderListPager);
        for (int i = 0; i < orderTab.getTabCount(); i++) {
            TabLayout.Tab tab = orderTab.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.getTabView(i));
        }
        // The first tab is already selected before the listener below is added, so the listener
        // never reports it; the starting page is set here by hand.
        currentFragment = fragments.get(0);

        // Indexed by tab position, so the order must follow the order of the titles and fragments
        // above.
        final View[] indicators = new View[]{allIndicator, notPayIndicator, notConfirmIndicator};
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
                currentFragment = fragments.get(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                indicators[tab.getPosition()].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reloads all three status pages, not only currentFragment.
     */
    @Override
    public void refreshAllTabData() {
        for (BreakfastOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}
