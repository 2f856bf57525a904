/*
 * Fills the view fields of a category list row holder from its item view and later clears them.
 * The constructor must run before the holder's views are used, and unbind may be called only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class GoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.ViewHolder target;

  @UiThread
  public GoodsCategoryAdapter$ViewHolder_ViewBinding(GoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and throws, naming the field, if the view is
    // absent or of another type. A layout without one of these ids therefore cannot be bound.
    target.dateRootLinear = Utils.findRequiredViewAsType(source, R.id.linear_date_root, "field 'dateRootLinear'", LinearLayout.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'categoryText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
    target.selectIndicatorView = Utils.findRequiredView(source, R.id.view_select_indicator, "field 'selectIndicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateRootLinear = null;
    target.categoryText = null;
    target.dateText = null;
    target.selectIndicatorView = null;
  }
}
