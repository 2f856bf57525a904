/*
 * Connects the date-picker row holder to its layout: the constructor looks up the text view by id
 * into the holder's tvDate field. unbind clears that field and the stored holder, so a second
 * unbind call fails.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AppointmentDatePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDatePickerAdapter.ViewHolder target;

  @UiThread
  public AppointmentDatePickerAdapter$ViewHolder_ViewBinding(
      AppointmentDatePickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.text_date_item_picker, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDatePickerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
