/*
 * Connects CurrencyActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the top-up and withdrawal views to the activity's handler methods. Each lookup throws
 * if its view is missing, so the layout must contain every id listed. unbind reverses the work: it
 * nulls the fields and removes both click listeners, and it can run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class CurrencyActivity_ViewBinding implements Unbinder {
  private CurrencyActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View viewTopUp;

  private View viewWithdrawal;

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // The cast form also checks that the found view has the expected class; the indicator views
    // below are bound as plain View without that check.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.activity_currency, "field 'llRoot'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_currency, "field 'topLayout'", TopLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_currency, "field 'swipe'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_currency, "field 'scroll'", NestedParentScrollView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_activity_currency, "field 'contentLinear'", LinearLayout.class);
    target.cardCurrency = Utils.findRequiredViewAsType(source, R.id.text_currency, "field 'cardCurrency'", TextView.class);
    target.recordTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trading, "field 'recordTabLayout'", TabLayout.class);
    target.allRecordIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all_activity_currency, "field 'allRecordIndicator'");
    target.topUpIndicator = Utils.findRequiredView(source, R.id.indicator_tab_top_up_activity_currency, "field 'topUpIndicator'");
    target.consumptionIndicator = Utils.findRequiredView(source, R.id.indicator_tab_consumption_activity_currency, "field 'consumptionIndicator'");
    target.tradingViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_trading, "field 'tradingViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.relative_top_up, "method 'onTopUpClick'");
    viewTopUp = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables, which
    // prevents several copies of the target screen from being launched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_withdrawal, "method 'onWithdrawalClick'");
    viewWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyActivity target = this.target;
    // A second call throws instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call reaches the exception above.
    this.target = null;

    target.llRoot = null;
    target.topLayout = null;
    target.swipe = null;
    target.scroll = null;
    target.contentLinear = null;
    target.cardCurrency = null;
    target.recordTabLayout = null;
    target.allRecordIndicator = null;
    target.topUpIndicator = null;
    target.consumptionIndicator = null;
    target.tradingViewPager = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTopUp.setOnClickListener(null);
    viewTopUp = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
