/*
 * Wires a RecommendMarketFragmentV2 to its inflated layout. The constructor looks up fourteen
 * views by resource id and stores them in the fragment's fields. It also attaches debounced click
 * listeners to four other views, and each listener calls one of the fragment's handler methods.
 * Those four clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. Construction runs on the UI thread once the layout exists, and unbind may run
 * only once.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

public class RecommendMarketFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private RecommendMarketFragmentV2 target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the fragment gets no field
   * for them.
   */
  private View tvCallView;
  private View relativeMessageCardView;
  private View tvAllBillView;
  private View btnRecommendView;

  @UiThread
  public RecommendMarketFragmentV2_ViewBinding(final RecommendMarketFragmentV2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: findRequiredViewAsType throws if the id is not under source or the
    // view is not of the given class, and the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.viewFunctionList = Utils.findRequiredViewAsType(source, R.id.functionL_list, "field 'viewFunctionList'", RecyclerView.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.scroll_viewPager, "field 'vpMessage'", AutoScrollVerticalViewPager.class);
    target.billRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_bill, "field 'billRecycler'", RecyclerView.class);
    target.linear_bill = Utils.findRequiredViewAsType(source, R.id.linear_bill, "field 'linear_bill'", LinearLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.goods_banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goods_banner'", ImageView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recommendRecycler'", XRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.linear_shadow = Utils.findRequiredViewAsType(source, R.id.linear_shadow, "field 'linear_shadow'", LinearLayout.class);
    target.relative_shadow = Utils.findRequiredViewAsType(source, R.id.relative_shadow, "field 'relative_shadow'", RelativeLayout.class);
    // Click targets use findRequiredView with no type check, since only setOnClickListener is
    // called on them; the string names the handler method in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onCallManager'");
    tvCallView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a rapid double tap reaches onCallManager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallManager();
      }
    });
    // Same pattern for the message card, the all-bill link and the recommend button; each listener
    // captures the final target parameter rather than reading this.target.
    view = Utils.findRequiredView(source, R.id.relative_message_card_fragment_apartment, "method 'onMessageClick'");
    relativeMessageCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_bill, "method 'onAllBill'");
    tvAllBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'onRecommend'");
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMarketFragmentV2 target = this.target;
    // The target is copied to a local and the field is cleared before any other cleanup, so a
    // second unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on.
    target.mBanner = null;
    target.viewFunctionList = null;
    target.vpMessage = null;
    target.billRecycler = null;
    target.linear_bill = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.goods_banner = null;
    target.recommendRecycler = null;
    target.swipe = null;
    target.tv_tips = null;
    target.linear_shadow = null;
    target.relative_shadow = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // reach the fragment through their click callbacks.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    relativeMessageCardView.setOnClickListener(null);
    relativeMessageCardView = null;
    tvAllBillView.setOnClickListener(null);
    tvAllBillView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
  }
}
