/*
 * Fills the @BindView fields of a TopLayout with views found by id and attaches Butter Knife's
 * debouncing click listeners that call onMenuClick and onNavigationClick. Construction must finish
 * before those fields are read. unbind clears all eleven fields, removes both listeners and throws
 * if called a second time.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private TopLayout target;

  /**
   * The two frames are kept here so their listeners can still be removed after the target's fields
   * are cleared.
   */
  private View flMenuView;

  private View flNavigationView;

  @UiThread
  public TopLayout_ViewBinding(TopLayout target) {
    // Searches the TopLayout's own hierarchy, which TopLayout.init fills by inflating
    // view_top_layout into it.
    this(target, target);
  }

  @UiThread
  public TopLayout_ViewBinding(final TopLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_view_top_layout, "field 'rlRoot'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the stored frame is the one being
    // listened to.
    view = Utils.findRequiredView(source, R.id.frame_menu_view_top_layout, "field 'flMenu' and method 'onMenuClick'");
    target.flMenu = Utils.castView(view, R.id.frame_menu_view_top_layout, "field 'flMenu'", FrameLayout.class);
    flMenuView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_navigation_view_top_layout, "field 'flNavigation' and method 'onNavigationClick'");
    target.flNavigation = Utils.castView(view, R.id.frame_navigation_view_top_layout, "field 'flNavigation'", FrameLayout.class);
    flNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.image_navigation_view_top_layout, "field 'ivNavigation'", ImageView.class);
    target.ivArrowBack = Utils.findRequiredViewAsType(source, R.id.arrow_back_navigation_view_top_layout, "field 'ivArrowBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.close_navigation_view_top_layout, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_top_layout, "field 'tvTitle'", TextView.class);
    target.titleTabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select_title_view_top_layout, "field 'titleTabSelect'", TabSelectButton.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.image_menu_view_top_layout, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.text_menu_view_top_layout, "field 'tvMenu'", TextView.class);
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.text_divider_bottom_view_top_layout, "field 'tvDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the TopLayout's references to its views; its methods would then
    // fail on null fields.
    target.rlRoot = null;
    target.flMenu = null;
    target.flNavigation = null;
    target.ivNavigation = null;
    target.ivArrowBack = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.titleTabSelect = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvDivider = null;

    flMenuView.setOnClickListener(null);
    flMenuView = null;
    flNavigationView.setOnClickListener(null);
    flNavigationView = null;
  }
}
