/*
 * Finds the type, status, time and amount text views and the divider view of a currency record row
 * and assigns them to the holder. Unbind nulls all five fields and its reference to the holder.
 * The constructor must run on the UI thread, and unbind may run only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CurrencyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyRecordAdapter.ViewHolder target;

  @UiThread
  public CurrencyRecordAdapter$ViewHolder_ViewBinding(CurrencyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_type_item_currency_record, "field 'typeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_item_currency_record, "field 'statusText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_currency_record, "field 'timeText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_amount_item_currency_record, "field 'amountText'", TextView.class);
    // The divider is fetched as a plain View with no type check, so any view kind under this id
    // passes; a missing id still throws.
    target.divider = Utils.findRequiredView(source, R.id.divider_item_currency_record, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyRecordAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind, which would otherwise null fields on a holder this binding
    // no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.statusText = null;
    target.timeText = null;
    target.amountText = null;
    target.divider = null;
  }
}
