/*
 * Sets the single house-type text of a HouseTypeAdapter row holder from its view and clears it on
 * unbind, which may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class HouseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseTypeAdapter.ViewHolder target;

  @UiThread
  public HouseTypeAdapter$ViewHolder_ViewBinding(HouseTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tv_house_type if the row layout has no such TextView.
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeAdapter.ViewHolder target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_house_type = null;
  }
}
