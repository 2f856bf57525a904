/*
 * Connects an UnLockRecordAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds five views by id and stores them in the holder's fields. unbind nulls those fields again,
 * and it may run only once for each binding.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UnLockRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UnLockRecordAdapter.ViewHolder target;

  @UiThread
  public UnLockRecordAdapter$ViewHolder_ViewBinding(UnLockRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the row layout must contain all five ids.
    target.linear_right = Utils.findRequiredViewAsType(source, R.id.linear_right, "field 'linear_right'", LinearLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLockRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_right = null;
    target.tv_project = null;
    target.tv_room = null;
    target.tv_typeName = null;
    target.tv_created_at = null;
  }
}
