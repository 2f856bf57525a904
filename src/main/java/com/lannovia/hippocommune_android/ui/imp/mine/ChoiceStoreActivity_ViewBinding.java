/*
 * Connects ChoiceStoreActivity's top bar and address RecyclerView fields to their views in the
 * layout, and clears those fields again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ChoiceStoreActivity_ViewBinding implements Unbinder {
  private ChoiceStoreActivity target;

  @UiThread
  public ChoiceStoreActivity_ViewBinding(ChoiceStoreActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceStoreActivity_ViewBinding(ChoiceStoreActivity target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_address_list, "field 'mTopLayout'", TopLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStoreActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.addressRecycler = null;
  }
}
