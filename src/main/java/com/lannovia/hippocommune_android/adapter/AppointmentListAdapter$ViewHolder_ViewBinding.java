/*
 * Ties each view field of the appointment-list row holder to its view in the row layout, and
 * releases them again. The constructor fills eight fields by id, and each lookup fails if the id
 * is missing or the view has another type. unbind drops its holder reference and then nulls the
 * same eight fields, so the holder keeps no views once unbound.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class AppointmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentListAdapter.ViewHolder target;

  @UiThread
  public AppointmentListAdapter$ViewHolder_ViewBinding(AppointmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string passed with each lookup names the field in the error raised when the view cannot
    // be found or cast.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_appointment_list, "field 'llRoot'", LinearLayout.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.text_appointment_time_my_appointment_list, "field 'tvAppointmentTime'", PFRegularTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_appointment_list, "field 'tvStatus'", PFRegularTextView.class);
    target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_appointment_list, "field 'ivRoomPicture'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_appointment_list, "field 'tvModelName'", PFRegularTextView.class);
    target.tvDirectionAndArea = Utils.findRequiredViewAsType(source, R.id.text_direction_and_area_item_my_appointment_list, "field 'tvDirectionAndArea'", PFRegularTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_appointment_list, "field 'tvPrice'", PFRegularTextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.text_reserve_item_my_appointment_list, "field 'tvReserve'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentListAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast because the holder was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds nothing once
    // unbind returns.
    this.target = null;

    target.llRoot = null;
    target.tvAppointmentTime = null;
    target.tvStatus = null;
    target.ivRoomPicture = null;
    target.tvModelName = null;
    target.tvDirectionAndArea = null;
    target.tvPrice = null;
    target.tvReserve = null;
  }
}
