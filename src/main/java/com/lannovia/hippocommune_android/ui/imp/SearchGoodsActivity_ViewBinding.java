/*
 * Wires the views of a SearchGoodsActivity to its fields and click handlers, and later undoes that
 * wiring. The two-argument constructor looks up each required view under source by id and casts it
 * to the field's type. For each clickable view it attaches a DebouncingOnClickListener that calls
 * a handler on the target, and keeps that view in a private field. unbind uses those fields to
 * remove the listeners, clears every bound field and may run only once. The search icon and the
 * cancel text both route to onSearchClick.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind, which marks the binding as
   * cleared.
   */
  private SearchGoodsActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove that
   * listener again.
   */
  private View view2131624878;

  private View view2131624877;

  private View view2131624882;

  private View view2131624881;

  private View view2131624887;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.auto_edit_search_activity_search_goods, "field 'searchEdit'", AutoCompleteTextView.class);
    target.historyRelative = Utils.findRequiredViewAsType(source, R.id.relative_search_history, "field 'historyRelative'", RelativeLayout.class);
    target.hotRelative = Utils.findRequiredViewAsType(source, R.id.relative_search_hot, "field 'hotRelative'", RelativeLayout.class);
    target.historyFlex = Utils.findRequiredViewAsType(source, R.id.flex_search_history, "field 'historyFlex'", FlexboxLayout.class);
    target.hotFlex = Utils.findRequiredViewAsType(source, R.id.flex_search_hot, "field 'hotFlex'", FlexboxLayout.class);
    // The search icon is both a field and a click target, so it is found once as a View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.image_search_icon, "field 'searchIcon' and method 'onSearchClick'");
    target.searchIcon = Utils.castView(view, R.id.image_search_icon, "field 'searchIcon'", ImageView.class);
    view2131624878 = view;
    // The debouncing listener lets a quick double tap reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'resultRecycler'", SwipeRecyclerView.class);
    target.recordScroll = Utils.findRequiredViewAsType(source, R.id.scroll_search_record, "field 'recordScroll'", ScrollView.class);
    // The back arrow is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation_view_top_layout, "method 'onBackClick'");
    view2131624877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The cancel text calls onSearchClick, the same handler as the search icon.
    view = Utils.findRequiredView(source, R.id.text_cancel_search_activity_search_goods, "method 'onSearchClick'");
    view2131624882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear_icon, "method 'onClearClick'");
    view2131624881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear_history_activity_search_goods, "method 'onClearHistoryClick'");
    view2131624887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.historyRelative = null;
    target.hotRelative = null;
    target.historyFlex = null;
    target.hotFlex = null;
    target.searchIcon = null;
    target.resultRecycler = null;
    target.recordScroll = null;

    // Removing the listeners stops these views from calling into an activity that has been
    // unbound.
    view2131624878.setOnClickListener(null);
    view2131624878 = null;
    view2131624877.setOnClickListener(null);
    view2131624877 = null;
    view2131624882.setOnClickListener(null);
    view2131624882 = null;
    view2131624881.setOnClickListener(null);
    view2131624881 = null;
    view2131624887.setOnClickListener(null);
    view2131624887 = null;
  }
}
