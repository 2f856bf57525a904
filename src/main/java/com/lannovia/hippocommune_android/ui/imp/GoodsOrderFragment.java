/*
 * Shows goods orders of one type on three swipeable pages, each a GoodsOrderListFragment for
 * status "0", "1" or "2", under the tabs all, not paid and not confirmed. newInstance stores the
 * type in the arguments. onCreateView binds the views, reads the type back and calls initView.
 * initView builds the pages, links the tabs to the pager and records the selected page in the
 * inherited currentFragment. refreshAllTabData asks every page to reload.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class GoodsOrderFragment extends LiveOrderFragment {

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
     * Order type read from the arguments and passed unchanged to all three pages. It is set in
     * onCreateView before initView uses it.
     */
    private String mType;
    /**
     * Pages in tab order, so index i matches tab i and indicator i. It is built in initView, and
     * refreshAllTabData depends on that having happened.
     */
    private List<GoodsOrderListFragment> fragments;

    /**
     * Stores type under the key "type", which onCreateView reads back. A fragment made with the
     * bare constructor has no arguments, and getArguments() would return null there.
     */
    public static GoodsOrderFragment newInstance(@NonNull String type) {
        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_order, container, false);
        // Binding must come before initView, which uses the bound pager, tab layout and indicator
        // views.
        ButterKnife.bind(this, view);
        mType = getArguments().getString("type");
        initView();
        return view;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_title_status_all_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_pay_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_confirm_item_goods_order_list));
        fragments = new ArrayList<>();
        // The second argument is the status passed to each page: "0" for all, "1" for not paid,
        // "2" for not confirmed, matching the titles above.
        fragments.add(GoodsOrderListFragment.newInstance(mType, "0"));
        fragments.add(GoodsOrderListFragment.newInstance(mType, "1"));
        fragments.add(GoodsOrderListFragment.newInstance(mType, "2"));
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), titles, fragments);
        orderListPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not rebuild their lists.
        orderListPager.setOffscreenPageLimit(2);
        orderTab.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the built-in underline. The three indicator views from the layout act
        // as the selection marker instead.
        orderTab.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab views
        // can only be attached after this call.
        orderTab.setupWithViewPager(orderListPager);
        for (int i = 0; i < orderTab.getTabCount(); i++) {
            TabLayout.Tab tab = orderTab.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.getTabView(i));
        }
        // Page 0 is shown first, and the listener is added only after that selection, so no
        // callback fires for it. currentFragment is therefore set here by hand.
        currentFragment = fragments.get(0);

        // Indicators are indexed like the tabs. For example, selecting tab 1 shows
        // notPayIndicator, and tab 0, now unselected, hides allIndicator.
        View[] indicators = new View[]{allIndicator, notPayIndicator, notConfirmIndicator};
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void refreshAllTabData() {
        // Reloads every page, not only the one on screen, so the counts under other statuses also
        // stay current.
        for (GoodsOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}
