/*
 * Fills the four TextView fields of an AmmeterAdapter.ViewHolder by id from the row view and
 * clears them again in unbind. findRequiredViewAsType requires each view to exist with the given
 * type. unbind sets target to null on the first call, so a second call throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AmmeterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmmeterAdapter.ViewHolder target;

  @UiThread
  public AmmeterAdapter$ViewHolder_ViewBinding(AmmeterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes this binding usable for only one unbind.
    this.target = null;

    target.tv_project = null;
    target.tv_room = null;
    target.tv_tips = null;
    target.tv_go_pay = null;
  }
}
