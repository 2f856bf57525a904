/*
 * Fills the image and two text fields of an ApartmentChildAdapterV2 row holder from the row view,
 * and nulls them on unbind so the holder drops the views.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ApartmentChildAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private ApartmentChildAdapterV2.ViewHolder target;

  @UiThread
  public ApartmentChildAdapterV2$ViewHolder_ViewBinding(ApartmentChildAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and the view type matches, and fails with the quoted
    // field name otherwise.
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.tv_house_title = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tv_house_title'", TextView.class);
    target.tv_house_price = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tv_house_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentChildAdapterV2.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_house = null;
    target.tv_house_title = null;
    target.tv_house_price = null;
  }
}
