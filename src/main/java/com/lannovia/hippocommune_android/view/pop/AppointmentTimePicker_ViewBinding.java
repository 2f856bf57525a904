/*
 * Binds the picker's two lists, its title and its notice text to views found by id in the popup
 * content. It also routes the confirm and cancel buttons to onConfirmClick and onCancelClick, and
 * unbind clears all of it. Each lookup throws if the id is missing or the view has another type,
 * so the layout must contain every one of these ids.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AppointmentTimePicker_ViewBinding implements Unbinder {
  private AppointmentTimePicker target;

  private View view2131625678;

  private View view2131625677;

  /**
   * The picker passes its inflated content view as source, because a PopupWindow is not itself a
   * view to search.
   */
  @UiThread
  public AppointmentTimePicker_ViewBinding(final AppointmentTimePicker target, View source) {
    this.target = target;

    View view;
    target.rcDatePickerList = Utils.findRequiredViewAsType(source, R.id.recycler_date_view_appointment_time_picker, "field 'rcDatePickerList'", RecyclerView.class);
    target.rcTimePickerList = Utils.findRequiredViewAsType(source, R.id.recycler_time_view_appointment_time_picker, "field 'rcTimePickerList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_appointment_time_picker, "field 'tvTitle'", TextView.class);
    target.noticeViewAppointment = Utils.findRequiredViewAsType(source, R.id.notice_view_appointment_time_picker, "field 'noticeViewAppointment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_confirm_view_appointment_time_picker, "method 'onConfirmClick'");
    // Held so that unbind can detach the confirm listener.
    view2131625678 = view;
    // Debounced, so a quick double tap on confirm reaches onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cancel_view_appointment_time_picker, "method 'onCancelClick'");
    // Held so that unbind can detach the cancel listener.
    view2131625677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimePicker target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDatePickerList = null;
    target.rcTimePickerList = null;
    target.tvTitle = null;
    target.noticeViewAppointment = null;

    // Removing the listeners drops their references to the picker.
    view2131625678.setOnClickListener(null);
    view2131625678 = null;
    view2131625677.setOnClickListener(null);
    view2131625677 = null;
  }
}
