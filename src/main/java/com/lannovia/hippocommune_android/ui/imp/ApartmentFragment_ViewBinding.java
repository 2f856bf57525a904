/*
 * Binds the apartment screen's views under the given root into ApartmentFragment's fields, and
 * routes taps on four views (status, search, message card and call name) to onStatusClick,
 * onSearchClick, onMessageClick and onCallManager. Unlike the activity bindings, it has only the
 * constructor that takes a root, so the caller must pass the fragment's inflated view. unbind()
 * nulls all fields, then removes the four listeners, and it throws if called again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.lannovia.hippocommune_android.view.FunctionSimpleListView;

public class ApartmentFragment_ViewBinding implements Unbinder {
  private ApartmentFragment target;

  /**
   * Kept apart from the fragment's fields, because unbind() nulls those fields first and still
   * needs these views to detach their listeners.
   */
  private View statusView;
  private View searchView;
  private View messageView;
  private View callNameView;

  @UiThread
  public ApartmentFragment_ViewBinding(final ApartmentFragment target, View source) {
    // Lookups run in order and stop at the first missing or mistyped id, which leaves the later
    // fields unset.
    this.target = target;

    target.swipeRoot = Utils.findRequiredViewAsType(source, R.id.swipe_fragment_apartment, "field 'swipeRoot'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_apartment, "field 'scrollRoot'", NestedParentScrollView.class);
    target.rlInsiderRoot = Utils.findRequiredViewAsType(source, R.id.relative_scroll_insider_fragment_apartment, "field 'rlInsiderRoot'", RelativeLayout.class);
    // The status area is looked up once and serves as both rlStatus and the click source for
    // onStatusClick.
    View view = Utils.findRequiredView(source, R.id.relative_log_and_user_status_fragment_apartment, "field 'rlStatus' and method 'onStatusClick'");
    target.rlStatus = Utils.castView(view, R.id.relative_log_and_user_status_fragment_apartment, "field 'rlStatus'", RelativeLayout.class);
    statusView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    target.ivLogStatus = Utils.findRequiredViewAsType(source, R.id.image_log_status_fragment_apartment, "field 'ivLogStatus'", ImageView.class);
    target.ivUserStatus = Utils.findRequiredViewAsType(source, R.id.image_user_status_fragment_apartment, "field 'ivUserStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_search_fragment_apartment, "field 'rlSearch' and method 'onSearchClick'");
    target.rlSearch = Utils.castView(view, R.id.relative_search_fragment_apartment, "field 'rlSearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // msgImg is bound to the search image id, so changes to that layout id affect this field, not
    // the message card.
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.image_search_fragment_apartment, "field 'msgImg'", ImageView.class);
    target.viewFunctionList = Utils.findRequiredViewAsType(source, R.id.function_list_card_fragment_apartment, "field 'viewFunctionList'", FunctionSimpleListView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_display_card_fragment_apartment, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_card_fragment_apartment, "field 'displayIndicator'", PointIndicator.class);
    // Only the message card's container takes taps; the vertical pager inside it, bound next, has
    // no handler here.
    view = Utils.findRequiredView(source, R.id.relative_message_card_fragment_apartment, "field 'rlMessage' and method 'onMessageClick'");
    target.rlMessage = Utils.castView(view, R.id.relative_message_card_fragment_apartment, "field 'rlMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.view_pager_message_fragment_apartment, "field 'vpMessage'", AutoScrollVerticalViewPager.class);
    target.ivCallMessage = Utils.findRequiredViewAsType(source, R.id.image_call_service_card_fragment_apartment, "field 'ivCallMessage'", ImageView.class);
    target.tvCallTitle = Utils.findRequiredViewAsType(source, R.id.text_call_title_fragment_apartment, "field 'tvCallTitle'", TextView.class);
    // Taps on the call name text, not the call icon, reach onCallManager.
    view = Utils.findRequiredView(source, R.id.text_call_service_fragment_apartment, "field 'tvCallName' and method 'onCallManager'");
    target.tvCallName = Utils.castView(view, R.id.text_call_service_fragment_apartment, "field 'tvCallName'", TextView.class);
    callNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallManager();
      }
    });
    // This view is read as a TextView even though the field name suggests an image, and the type
    // check throws if the layout declares something else.
    target.imageNoticexiaoxi = Utils.findRequiredViewAsType(source, R.id.image_noticexiaoxi_fragment_apartment, "field 'imageNoticexiaoxi'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_recommend_fragment_apartment, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentFragment target = this.target;
    // Clearing this.target first makes any second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRoot = null;
    target.scrollRoot = null;
    target.rlInsiderRoot = null;
    target.rlStatus = null;
    target.ivLogStatus = null;
    target.ivUserStatus = null;
    target.rlSearch = null;
    target.msgImg = null;
    target.viewFunctionList = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.rlMessage = null;
    target.vpMessage = null;
    target.ivCallMessage = null;
    target.tvCallTitle = null;
    target.tvCallName = null;
    target.imageNoticexiaoxi = null;
    target.frameLayout = null;

    // The listeners are removed only after the fields are nulled, using the separately held
    // references, so the anonymous listeners no longer keep the fragment reachable from its views.
    statusView.setOnClickListener(null);
    statusView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    callNameView.setOnClickListener(null);
    callNameView = null;
  }
}
