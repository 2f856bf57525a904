/*
 * Binds ModelDetailsActivity's layout. Twenty-five views are looked up by id and cast into the
 * activity's fields, and five views get debounced click listeners that call the matching handlers.
 * Two of the clickable views, the see button and the favorites row, have no activity field and are
 * held only by this class. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind reverses the work once and rejects a second
 * call.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import com.lannovia.hippocommune_android.indicator.NumberIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class ModelDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the binding as cleared.
   */
  private ModelDetailsActivity target;

  /**
   * Views that carry a click listener are remembered here so unbind can detach the listener, even
   * for tvSeeView and llFavoritesView, which the activity itself does not keep.
   */
  private View llMapView;

  private View tvReserveView;

  private View tvAppointView;

  private View tvSeeView;

  private View llFavoritesView;

  /**
   * Uses the decor view as the search root, so it must run after setContentView. Otherwise
   * findRequiredView finds nothing and throws.
   */
  @UiThread
  public ModelDetailsActivity_ViewBinding(ModelDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. Each lookup throws on
   * a missing id or wrong type, and fields assigned before the failing one stay set.
   */
  @UiThread
  public ModelDetailsActivity_ViewBinding(final ModelDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups without a listener combine find and cast in one call, and the activity's field is
    // the only reference kept.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_model_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_model_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_model_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root_activity_model_details, "field 'scrollRoot'", NestedScrollView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_display_activity_model_details, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_activity_model_details, "field 'displayIndicator'", NumberIndicator.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_activity_model_details, "field 'tvArea'", TextView.class);
    target.priceRelative = Utils.findRequiredViewAsType(source, R.id.relative_price_activity_model_details, "field 'priceRelative'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_activity_model_details, "field 'tvPrice'", TextView.class);
    target.minMaxRelative = Utils.findRequiredViewAsType(source, R.id.relative_min_max_price, "field 'minMaxRelative'", RelativeLayout.class);
    target.minPriceText = Utils.findRequiredViewAsType(source, R.id.text_min_price_activity_model_details, "field 'minPriceText'", TextView.class);
    target.maxPriceText = Utils.findRequiredViewAsType(source, R.id.text_max_price_activity_model_details, "field 'maxPriceText'", TextView.class);
    target.tvModelType = Utils.findRequiredViewAsType(source, R.id.text_model_activity_model_details, "field 'tvModelType'", TextView.class);
    target.rcFurniture = Utils.findRequiredViewAsType(source, R.id.recycler_furniture_activity_model_details, "field 'rcFurniture'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_activity_model_detail, "field 'tvTitle'", TextView.class);
    target.llFeatureGroup = Utils.findRequiredViewAsType(source, R.id.linear_feature_group_activity_model_details, "field 'llFeatureGroup'", LinearLayout.class);
    target.llTraffic = Utils.findRequiredViewAsType(source, R.id.linear_traffic_activity_model_details, "field 'llTraffic'", LinearLayout.class);
    // The map row is needed twice, as a field and as a click target, so the view is found once,
    // cast into llMap and remembered in llMapView.
    view = Utils.findRequiredView(source, R.id.linear_map_activity_model_details, "field 'llMap' and method 'onMapClick'");
    target.llMap = Utils.castView(view, R.id.linear_map_activity_model_details, "field 'llMap'", LinearLayout.class);
    llMapView = view;
    // The debouncing listener drops a click that follows an already handled one too closely, so
    // onMapClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.text_introduction_activity_model_details, "field 'tvIntroduction'", TextView.class);
    // The favorites icon gets no listener. Favorites clicks are taken by the separate favorites
    // row view bound at the end of the constructor.
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.image_favorites_activity_model_details, "field 'ivFavorites'", ImageView.class);
    // Reserve and make-appointment both follow the same pattern as the map row: a field on the
    // activity plus a debounced handler.
    view = Utils.findRequiredView(source, R.id.text_reserve_activity_model_details, "field 'tvReserve' and method 'onReserveClick'");
    target.tvReserve = Utils.castView(view, R.id.text_reserve_activity_model_details, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_make_appointment_activity_model_details, "field 'tvAppoint' and method 'onMakeAppointmentClick'");
    target.tvAppoint = Utils.castView(view, R.id.text_make_appointment_activity_model_details, "field 'tvAppoint'", TextView.class);
    tvAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeAppointmentClick();
      }
    });
    // Field name kept exactly as the activity declares it, because the assignment must match that
    // field.
    target.tv_long_rent = Utils.findRequiredViewAsType(source, R.id.tv_long_rent, "field 'tv_long_rent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_map, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_map, "field 'viewPager'", ViewPager.class);
    // Bound for the click only. The activity has no field for this view, so tvSeeView is the only
    // reference unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onSeeClick'");
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeClick();
      }
    });
    // The favorites row is likewise click-only, and onFavoritesClick runs for taps on this row
    // rather than on ivFavorites.
    view = Utils.findRequiredView(source, R.id.linear_favorites_activity_model_details, "method 'onFavoritesClick'");
    llFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
  }

  /**
   * Nulls all twenty-five activity fields first, then detaches and forgets the five listener
   * views. It may be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModelDetailsActivity target = this.target;
    // The guard turns a repeated unbind into a clear IllegalStateException instead of a
    // NullPointerException on the cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.mSwipe = null;
    target.scrollRoot = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.tvArea = null;
    target.priceRelative = null;
    target.tvPrice = null;
    target.minMaxRelative = null;
    target.minPriceText = null;
    target.maxPriceText = null;
    target.tvModelType = null;
    target.rcFurniture = null;
    target.tvTitle = null;
    target.llFeatureGroup = null;
    target.llTraffic = null;
    target.llMap = null;
    target.tvIntroduction = null;
    target.ivFavorites = null;
    target.tvReserve = null;
    target.tvAppoint = null;
    target.tv_long_rent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener drops the captured activity reference held by the view hierarchy.
    llMapView.setOnClickListener(null);
    llMapView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    tvAppointView.setOnClickListener(null);
    tvAppointView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    llFavoritesView.setOnClickListener(null);
    llFavoritesView = null;
  }
}
