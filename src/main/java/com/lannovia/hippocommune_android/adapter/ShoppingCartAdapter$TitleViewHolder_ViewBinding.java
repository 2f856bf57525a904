/*
 * Finds the title TextView by id in a title row and stores it on its holder, throwing if it is
 * missing. unbind nulls that field and drops the holder, so a second unbind throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ShoppingCartAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.TitleViewHolder target;

  @UiThread
  public ShoppingCartAdapter$TitleViewHolder_ViewBinding(ShoppingCartAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is missing or is not a
    // TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
