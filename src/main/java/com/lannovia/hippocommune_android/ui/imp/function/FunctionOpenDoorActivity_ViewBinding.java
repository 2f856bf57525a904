/*
 * Wires FunctionOpenDoorActivity to its door lock layout. The top bar goes into a field, and four
 * views get debounced click listeners that all forward to one handler, which tells them apart by
 * the view passed in. Those views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds FunctionOpenDoorActivity's top bar. The lock image and the unlock, modify and explain
 * texts all call onViewClicked with the clicked view.
 */
public class FunctionOpenDoorActivity_ViewBinding implements Unbinder {
  private FunctionOpenDoorActivity target;

  /**
   * Held so that unbind can remove its listener; the same holds for the three view fields below.
   */
  private View ivLockView;

  private View tvUnlockView;

  private View tvModifyView;

  private View tvExplainView;

  @UiThread
  public FunctionOpenDoorActivity_ViewBinding(FunctionOpenDoorActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionOpenDoorActivity_ViewBinding(final FunctionOpenDoorActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_door_lock, "field 'topLayout'", TopLayout.class);
    // The quoted text names the handler in the error raised when iv_lock is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClicked'");
    ivLockView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a quick double
    // tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock, "method 'onViewClicked'");
    tvUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainView = view;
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
    FunctionOpenDoorActivity target = this.target;
    // Throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable after unbind.
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    tvUnlockView.setOnClickListener(null);
    tvUnlockView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
