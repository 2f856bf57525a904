/*
 * Fills the icon image and name fields of a NotLoginHomeIconAdapter row holder from the row view,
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

public class NotLoginHomeIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotLoginHomeIconAdapter.ViewHolder target;

  @UiThread
  public NotLoginHomeIconAdapter$ViewHolder_ViewBinding(NotLoginHomeIconAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails binding with an error naming the quoted field.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_icon_name = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'tv_icon_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotLoginHomeIconAdapter.ViewHolder target = this.target;
    // Unbind works once; the next call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_icon_name = null;
  }
}
