/*
 * Connects an UnLockRoomAdapter.ViewHolder to one inflated row. The constructor finds four views
 * by id, and unbind clears those fields again. A second unbind throws, because target is already
 * null.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UnLockRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnLockRoomAdapter.ViewHolder target;

  @UiThread
  public UnLockRoomAdapter$ViewHolder_ViewBinding(UnLockRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception that names the
    // quoted field.
    target.tv_unlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tv_unlock'", TextView.class);
    target.tv_update_pwd = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd, "field 'tv_update_pwd'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLockRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unlock = null;
    target.tv_update_pwd = null;
    target.tv_project = null;
    target.tv_room = null;
  }
}
