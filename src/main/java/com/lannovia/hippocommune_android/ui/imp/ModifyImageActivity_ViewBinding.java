/*
 * Fills ModifyImageActivity's two view fields from its layout and clears them again on unbind. No
 * listeners are set, so no views are remembered here.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ModifyImageActivity_ViewBinding implements Unbinder {
  private ModifyImageActivity target;

  @UiThread
  public ModifyImageActivity_ViewBinding(ModifyImageActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyImageActivity_ViewBinding(ModifyImageActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_modify_image, "field 'topLayout'", TopLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_activity_modify_image, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.ivDisplay = null;
  }
}
