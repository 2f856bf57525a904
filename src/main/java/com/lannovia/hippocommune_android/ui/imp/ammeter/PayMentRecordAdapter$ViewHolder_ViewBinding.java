/*
 * Looks up the five TextViews of one payment-record row inside that row's root view and stores
 * them on a PayMentRecordAdapter.ViewHolder, then nulls them again on unbind. The holder's
 * constructor calls ButterKnife.bind, so the row layout must contain all five ids or building the
 * holder throws.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PayMentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayMentRecordAdapter.ViewHolder target;

  @UiThread
  public PayMentRecordAdapter$ViewHolder_ViewBinding(PayMentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the row's item view, so ids resolve only inside that row and not across the whole
    // list.
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentRecordAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is set to null before the fields are cleared, so a
    // repeat call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNumber = null;
    target.tv_project = null;
    target.tv_room = null;
    target.tv_price = null;
    target.tv_payTime = null;
  }
}
