/*
 * Binds the row container and title text of an express list row to ExpressAdapter.ViewHolder on
 * construction, and nulls both in unbind. A second unbind throws because the stored holder is
 * cleared on the first call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressAdapter.ViewHolder target;

  @UiThread
  public ExpressAdapter$ViewHolder_ViewBinding(ExpressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row lacks the id or the view has
    // another type.
    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_express, "field 'itemRelative'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_express, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.titleText = null;
  }
}
