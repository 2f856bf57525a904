/*
 * Shows a product order list split into three tabbed pages: all orders, orders not paid and orders
 * not confirmed. newInstance stores a type string in the arguments, onCreateView binds the views
 * and reads that type, and initView builds one ClothesOrderListFragment per tab with the type and
 * a status code. The tab listener keeps a custom indicator per tab in step with the selection and
 * points the inherited currentFragment at the visible page. refreshAllTabData asks every page to
 * reload.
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
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有商品订单列表
 */
public class ClothesOrderFragment extends LiveOrderFragment {

  @BindView(R.id.view_pager_order_list)
  ViewPager orderListPager;
  @BindView(R.id.tab_order_list)
  TabLayout orderTab;

  /**
   * The three indicator views are indexed by tab position: 0 for all, 1 for not paid, 2 for not
   * confirmed.
   */
  @BindView(R.id.indicator_tab_all)
  View allIndicator;
  @BindView(R.id.indicator_tab_not_pay)
  View notPayIndicator;
  @BindView(R.id.indicator_tab_not_confirm)
  View notConfirmIndicator;

  private String mType;

  /**
   * Pages are stored in tab order, and that order must match both the titles list and the
   * indicators array.
   */
  private List<ClothesOrderListFragment> fragments;

  /**
   * The fragment must be created here, because onCreateView reads "type" from the arguments and
   * would hit a null Bundle otherwise.
   */
  public static ClothesOrderFragment newInstance(@NonNull String type) {
    ClothesOrderFragment fragment = new ClothesOrderFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_goods_order, container,false);
    // Binding has to come before initView, which uses the bound pager, tab layout and indicators.
    ButterKnife.bind(this,view);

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
    // The second argument is a status code that follows the title order: "0" for all, "1" for not
    // paid, "2" for not confirmed.
    fragments.add(ClothesOrderListFragment.newInstance(mType,"0"));
    fragments.add(ClothesOrderListFragment.newInstance(mType,"1"));
    fragments.add(ClothesOrderListFragment.newInstance(mType,"2"));

    final SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(),
        getChildFragmentManager(), titles, fragments);

    orderListPager.setAdapter(adapter);
    // With three pages, a limit of 2 keeps every page alive; from page 0, pages 1 and 2 stay in
    // memory, so switching tabs does not rebuild them.
    orderListPager.setOffscreenPageLimit(2);

    orderTab.setTabMode(TabLayout.MODE_FIXED);
    // A height of zero hides the tab layout's own underline, so the separate indicator views can
    // take its place.
    orderTab.setSelectedTabIndicatorHeight(0);
    orderTab.setupWithViewPager(orderListPager);

    // setupWithViewPager has created one tab per adapter page; each tab then receives the
    // adapter's custom view for its position.
    for (int i = 0; i < orderTab.getTabCount(); i++) {
      TabLayout.Tab tab = orderTab.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(adapter.getTabView(i));
      }
    }
    // The listener fires only on later changes, so the first page is set as current here; the
    // starting indicator visibility comes from the layout.
    currentFragment = fragments.get(0);
    final View[] indicators = new View[]{allIndicator, notPayIndicator, notConfirmIndicator};
    orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tab position indexes the three-element indicators array, so adding a tab without
        // adding an indicator would overflow it.
        indicators[position].setVisibility(View.VISIBLE);
        currentFragment = (ILiveOrderListFragmentView) fragments.get(position);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        indicators[position].setVisibility(View.INVISIBLE);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {}
    });
  }

  /**
   * 刷新全部商品
   */
  @Override
  public void refreshAllTabData() {
    // Every page is refreshed, including pages that are not currently shown.
    for (ClothesOrderListFragment fragment : fragments) {
      fragment.getRefreshData();
    }
  }
}
