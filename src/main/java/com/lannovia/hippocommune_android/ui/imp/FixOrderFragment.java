/*
 * Order screen with five tabs (all, appointment, not confirmed, completed, closed), each a
 * FixOrderListFragment for one status code, shown in a ViewPager linked to a TabLayout. The
 * built-in tab underline is hidden, and for each tab a separate indicator view is shown when that
 * tab is selected and hidden when it is not. The inherited currentFragment follows the selected
 * tab. refreshAllTabData reloads every tab's list.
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

public class FixOrderFragment extends LiveOrderFragment {

    @BindView(R.id.tab_order_list)
    TabLayout orderTabLayout;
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

    private List<FixOrderListFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fix_order_list, container, false);
        ButterKnife.bind(this, view);

        // Must run after binding, since it uses the bound tab layout, pager and indicator views.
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
        // The lists titles, fragments and indicators are matched by index. The codes are not in
        // numeric order: index 1 gets "2" and index 2 gets "1".
        fragments.add(FixOrderListFragment.newInstance("0"));
        fragments.add(FixOrderListFragment.newInstance("2"));
        fragments.add(FixOrderListFragment.newInstance("1"));
        fragments.add(FixOrderListFragment.newInstance("4"));
        fragments.add(FixOrderListFragment.newInstance("3"));
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(),
                getChildFragmentManager(), titles, fragments);
        orderPager.setAdapter(adapter);
        // With five pages, a limit of 4 on each side of the current page keeps every tab's
        // fragment alive.
        orderPager.setOffscreenPageLimit(4);

        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the built-in underline, because the indicator views below are used
        // instead.
        orderTabLayout.setSelectedTabIndicatorHeight(0);
        // Builds the tabs from the adapter's titles, so the custom tab views can only be set after
        // this call.
        orderTabLayout.setupWithViewPager(orderPager);

        // Set here because the listener is added later and is not called for the first tab, which
        // is already selected.
        currentFragment = fragments.get(0);

        final View[] indicators = new View[]{
                allIndicator, appointmentIndicator, notConfirmIndicator,
                completelyIndicator, closedIndicator
        };
        // titles.size() is 5, which matches the indicators array and the fragments list.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = orderTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Index into the five indicators: a sixth tab would overflow this array.
                indicators[position].setVisibility(View.VISIBLE);
                currentFragment = fragments.get(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 刷新所有Tab内容
     */
    @Override
    public void refreshAllTabData() {
        // Reloads every tab, not only currentFragment.
        for (FixOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}
