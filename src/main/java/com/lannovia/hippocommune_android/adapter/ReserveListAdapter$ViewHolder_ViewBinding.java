/*
 * Looks up the eight views of one reservation list row inside the given root view and stores them
 * in the matching fields of a ReserveListAdapter.ViewHolder, then clears them again on unbind. The
 * constructor does every lookup at once, so the holder's fields are ready as soon as it returns.
 * Unbind releases the view references and may run only once per binding.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ReserveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveListAdapter.ViewHolder target;

  @UiThread
  public ReserveListAdapter$ViewHolder_ViewBinding(ReserveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if a required view is missing, and the quoted field name goes into that error
    // message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_reserve_list, "field 'llRoot'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_number_item_my_reserve_list, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_reserve_list, "field 'tvStatus'", TextView.class);
    target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_reserve_list, "field 'ivRoomPicture'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_reserve_list, "field 'tvModelName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address_item_my_reserve_list, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_reserve_list, "field 'tvPrice'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.text_contract_time_item_my_reserve_list, "field 'tvContractTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveListAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call fail here instead
    // of silently repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.ivRoomPicture = null;
    target.tvModelName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvContractTime = null;
  }
}
