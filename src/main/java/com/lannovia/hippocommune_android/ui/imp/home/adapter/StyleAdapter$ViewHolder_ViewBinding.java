/*
 * Sets the single tag text of a StyleAdapter.ViewHolder from the item view and nulls it in unbind.
 * The lookup fails if tv_style is missing or not a TextView, and unbinding twice throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class StyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private StyleAdapter.ViewHolder target;

  @UiThread
  public StyleAdapter$ViewHolder_ViewBinding(StyleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_style = null;
  }
}
