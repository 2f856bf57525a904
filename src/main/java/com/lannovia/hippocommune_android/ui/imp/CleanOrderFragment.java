/*
 * Shows cleaning orders split across five status tabs, each page a CleanOrderListFragment inside a
 * ViewPager that is linked to a TabLayout. onCreateView inflates and binds the layout and then
 * builds the tabs, pages and listeners in initView. The titles list, the fragments list and the
 * indicators array are all indexed by tab position, so their order must stay the same. The tab
 * listener keeps the inherited currentFragment pointing at the visible page, and refreshAllTabData
 * reloads every page.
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

public class CleanOrderFragment extends LiveOrderFragment {
    @BindView(R.id.tab_order_list)
    TabLayout orderTabLayout;
    /**
     * One indicator view per tab, used in place of the TabLayout's own underline; the tab listener
     * shows or hides them by position.
     */
    @BindView(R.id.indicator_tab_all)
    View allIndicator;
    @BindView(R.id.indicator_tab_appointment)
    View appointmentIndicator;
    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;
    @BindView(R.id.indicator_tab_completely)
    View completelyIndicator;
    @BindView(R.id.indicator_tab_closed)
    View closedIndicator;
    @BindView(R.id.view_pager_order_list)
    ViewPager orderPager;

    /**
     * The five list pages in tab order. It is filled in initView and reused by the tab listener
     * and refreshAllTabData.
     */
    private List<CleanOrderListFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_order_list, container, false);
        // Binding must come before initView, because initView uses orderPager, orderTabLayout and
        // the indicator views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_order_status_all));
        titles.add(getString(R.string.text_order_status_appointment));
        titles.add(getString(R.string.text_order_status_not_confirm));
        titles.add(getString(R.string.text_order_status_completely));
        titles.add(getString(R.string.text_order_status_closed));
        fragments = new ArrayList<>();
        // Each page gets the status code at the same index as its title: position 0 gets "0",
        // position 1 "2", position 2 "1", position 3 "4" and position 4 "3". Reordering either
        // list breaks that pairing.
        fragments.add(CleanOrderListFragment.newInstance("0"));
        fragments.add(CleanOrderListFragment.newInstance("2"));
        fragments.add(CleanOrderListFragment.newInstance("1"));
        fragments.add(CleanOrderListFragment.newInstance("4"));
        fragments.add(CleanOrderListFragment.newInstance("3"));
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(),
                getChildFragmentManager(), titles, fragments);
        orderPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive on either side of the current one,
        // so switching tabs does not rebuild the other lists.
        orderPager.setOffscreenPageLimit(4);
        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A height of 0 hides the built-in tab underline, so only the indicator views mark the
        // selected tab.
        orderTabLayout.setSelectedTabIndicatorHeight(0);
        orderTabLayout.setupWithViewPager(orderPager);
        // Matches the first tab, which is selected at first; after that only onTabSelected updates
        // currentFragment.
        currentFragment = fragments.get(0);
        // The array is indexed by tab position, so it needs one entry per tab; otherwise the
        // listener would throw ArrayIndexOutOfBoundsException.
        final View[] indicators = {allIndicator, appointmentIndicator, notConfirmIndicator,
                                   completelyIndicator, closedIndicator};
        // Runs after setupWithViewPager, because that call creates the tabs from the adapter.
        // getTabAt can return null, hence the check.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = orderTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.getTabView(i));
        }

        orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
                currentFragment = fragments.get(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @Override
    public void refreshAllTabData() {
        for (CleanOrderListFragment fragment : fragments)
            fragment.getRefreshData();
    }

}
