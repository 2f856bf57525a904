/*
 * Copies the five views of one laboratory list row into the fields of a
 * `FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder` by resource id, and `unbind` nulls
 * them again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FunctionLaboratoryActivity$LaboratoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target;

  @UiThread
  public FunctionLaboratoryActivity$LaboratoryAdapter$ViewHolder_ViewBinding(FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target,
      View source) {
    // Kept so that `unbind` can reach the same holder later; it is also the marker that the
    // bindings are still live.
    this.target = target;

    // The quoted field name only shows up in the exception Butter Knife raises when the id is
    // missing from `source` or the view is not a `PercentRelativeLayout`.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_item_laboratory_list, "field 'rootRelative'", PercentRelativeLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_display_item_laboratory_list, "field 'displayImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_laboratory_list, "field 'titleText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.text_sub_title_item_laboratory_list, "field 'subTitleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_laboratory_list, "field 'priceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target = this.target;
    // `unbind` may succeed only once: a second call finds `target` null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.rootRelative = null;
    target.displayImage = null;
    target.titleText = null;
    target.subTitleText = null;
    target.priceText = null;
  }
}
