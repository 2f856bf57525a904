/*
 * Assigns a ProgressWebView and a TopLayout, found by id in the activity's views, to its fields
 * and nulls both on unbind. The one-argument form searches from the window's decor view, so
 * setContentView must come first.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ProgressWebView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class JpushWebActivity_ViewBinding implements Unbinder {
  private JpushWebActivity target;

  @UiThread
  public JpushWebActivity_ViewBinding(JpushWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushWebActivity_ViewBinding(JpushWebActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.activityJpushWebview = Utils.findRequiredViewAsType(source, R.id.activity_jpush_webview, "field 'activityJpushWebview'", ProgressWebView.class);
    target.activityJpushMove = Utils.findRequiredViewAsType(source, R.id.activity_jpush_move, "field 'activityJpushMove'", TopLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushWebActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityJpushWebview = null;
    target.activityJpushMove = null;
  }
}
