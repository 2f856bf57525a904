/*
 * Binds the three text views of a co-tenant row to the ViewHolder's fields and sets them back to
 * null on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CotenantActivity$CotenantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CotenantActivity.CotenantAdapter.ViewHolder target;

  /**
   * Each lookup fails if source has no view with that id or the view is not a TextView, so the row
   * layout must contain all three.
   */
  @UiThread
  public CotenantActivity$CotenantAdapter$ViewHolder_ViewBinding(
      CotenantActivity.CotenantAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_cotenant, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_phone_item_cotenant, "field 'tvPhone'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.text_delete_item_cotenant, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CotenantActivity.CotenantAdapter.ViewHolder target = this.target;
    // A binding can be undone once; target is cleared here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDelete = null;
  }
}
