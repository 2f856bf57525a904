/*
 * Fills FunctionSnacksActivity's single topLayout field from the window, and clears it again in
 * unbind. The one-argument constructor binds against the activity's decor view.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionSnacksActivity_ViewBinding implements Unbinder {
  private FunctionSnacksActivity target;

  @UiThread
  public FunctionSnacksActivity_ViewBinding(FunctionSnacksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionSnacksActivity_ViewBinding(FunctionSnacksActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TopLayout, so a layout change fails at bind
    // time rather than later.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_snacks, "field 'topLayout'", TopLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSnacksActivity target = this.target;
    // Calling unbind twice throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
  }
}
