/*
 * Binds the five views of a HousekeeperAdapter row holder by id through ButterKnife and clears
 * them again. The constructor looks up each view in the row layout and assigns it to the holder's
 * fields. unbind nulls those fields and may be called only once.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class HousekeeperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousekeeperAdapter.ViewHolder target;

  @UiThread
  public HousekeeperAdapter$ViewHolder_ViewBinding(HousekeeperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", PFBoldTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PFBoldTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PFRegularTextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.iv_call = null;
  }
}
