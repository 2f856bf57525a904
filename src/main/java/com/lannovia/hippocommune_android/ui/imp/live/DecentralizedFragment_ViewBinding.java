/*
 * Connects a DecentralizedFragment to its inflated views. It stores the header background, header
 * image, room list, divider and four filter texts in the fragment's fields. Taps on the four
 * filter texts and on the close image go to the fragment's one onViewClicked, which gets the
 * tapped view so it can tell them apart by id. The five clickable views are also kept in this
 * binding so that unbind can remove their listeners after it nulls the fragment's fields.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

/**
 * Binds DecentralizedFragment's header, room list and filter bar. The close image and the four
 * filter texts call onViewClicked with the clicked view.
 */
public class DecentralizedFragment_ViewBinding implements Unbinder {
  private DecentralizedFragment target;

  /**
   * Each clickable view has its own field here because unbind must reach all five to detach their
   * listeners, and the close image has no fragment field at all.
   */
  private View tvModeView;

  private View tvLocationView;

  private View tvHouseTypeView;

  private View tvScreenView;

  private View ivCloseView;

  @UiThread
  public DecentralizedFragment_ViewBinding(final DecentralizedFragment target, View source) {
    this.target = target;

    // The lookups run in order, so a missing id throws at that point and leaves the earlier fields
    // already set.
    View view;
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.roomRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_room, "field 'roomRecycler'", SwipeRecyclerView.class);
    // The view is fetched untyped once so the same instance is both cast for the field and given
    // the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = Utils.castView(view, R.id.tv_houseType, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line needs no cast, so it is stored as the View the lookup returns.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The close image is looked up only to attach the listener; the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecentralizedFragment target = this.target;
    // target is nulled just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bg = null;
    target.ivHeader = null;
    target.roomRecycler = null;
    target.tvMode = null;
    target.tvLocation = null;
    target.tvHouseType = null;
    target.tvScreen = null;
    target.line = null;

    // Clearing each listener drops the anonymous listener, which holds the fragment, from the
    // view.
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
