/*
 * Sets the itemText field of one store row holder, from ChoiceStoreActivity's adapter, from the
 * row view, and clears it again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds one store row of ChoiceStoreActivity.
 */
public class ChoiceStoreActivity$StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceStoreActivity.StoreAdapter.ViewHolder target;

  @UiThread
  public ChoiceStoreActivity$StoreAdapter$ViewHolder_ViewBinding(
      ChoiceStoreActivity.StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // text_item must be a TextView in the row layout, or the lookup throws IllegalStateException
    // naming itemText.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStoreActivity.StoreAdapter.ViewHolder target = this.target;
    // A null target shows the binding was already released, so the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
