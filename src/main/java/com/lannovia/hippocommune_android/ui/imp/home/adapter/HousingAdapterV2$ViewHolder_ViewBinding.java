/*
 * Fills the picture, title and price fields of a HousingAdapterV2 row holder from the row view,
 * and nulls them on unbind.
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

public class HousingAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private HousingAdapterV2.ViewHolder target;

  @UiThread
  public HousingAdapterV2$ViewHolder_ViewBinding(HousingAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // Binding fails right away, naming the quoted field, if an id is absent from the row or its
    // view has another type.
    target.iv_housing = Utils.findRequiredViewAsType(source, R.id.iv_housing, "field 'iv_housing'", ImageView.class);
    target.tv_housing_title = Utils.findRequiredViewAsType(source, R.id.tv_housing_title, "field 'tv_housing_title'", TextView.class);
    target.tv_housing_price = Utils.findRequiredViewAsType(source, R.id.tv_housing_price, "field 'tv_housing_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAdapterV2.ViewHolder target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_housing = null;
    target.tv_housing_title = null;
    target.tv_housing_price = null;
  }
}
