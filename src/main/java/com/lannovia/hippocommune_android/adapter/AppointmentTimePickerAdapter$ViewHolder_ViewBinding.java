/*
 * Binds the time-picker row holder's tvTime field to its text view when constructed, and sets it
 * back to null on unbind. The stored holder is cleared too, so calling unbind twice throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AppointmentTimePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentTimePickerAdapter.ViewHolder target;

  @UiThread
  public AppointmentTimePickerAdapter$ViewHolder_ViewBinding(
      AppointmentTimePickerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout lacks this id or the view found is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_period_view_appointment_time_picker, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimePickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
