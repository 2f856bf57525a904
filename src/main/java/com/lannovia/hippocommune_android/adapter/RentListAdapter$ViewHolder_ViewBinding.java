/*
 * Wires the thirteen views of one rent-list row into the fields of a RentListAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id inside the row's root view and
 * casts it to the field's declared type. unbind then sets the same fields back to null. The
 * binding can be cleared only once, because a second unbind call throws.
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

public class RentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is kept until unbind, and null afterwards is what
     * marks the binding as cleared.
     */
    private RentListAdapter.ViewHolder target;

    /**
     * Each lookup fails with an exception that carries the quoted field name if the id is missing
     * from the row layout or the view has another type. A successful constructor therefore leaves
     * all thirteen fields non-null.
     */
    @UiThread
    public RentListAdapter$ViewHolder_ViewBinding(RentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_rent_list, "field 'llRoot'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_rent_list, "field 'tvStatus'", TextView.class);
        target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_rent_list, "field 'ivRoomPicture'", ImageView.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_rent_list, "field 'tvModelName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address_item_my_rent_list, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_rent_list, "field 'tvPrice'", TextView.class);
        target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.text_contract_time_item_my_rent_list, "field 'tvContractTime'", TextView.class);
        target.tvReturnPay = Utils.findRequiredViewAsType(source, R.id.text_return_pay_item_my_rent_list, "field 'tvReturnPay'", TextView.class);
        target.tvReturnEarnest = Utils.findRequiredViewAsType(source, R.id.text_return_earnest_item_my_rent_list, "field 'tvReturnEarnest'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.text_pay_item_my_rent_list, "field 'tvPay'", TextView.class);
        target.tvContract = Utils.findRequiredViewAsType(source, R.id.text_contract_item_my_rent_list, "field 'tvContract'", TextView.class);
        target.tvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.text_payment_record_item_my_rent_list, "field 'tvPaymentRecord'", TextView.class);
        // This view comes from the id tv_tips, which does not follow the *_item_my_rent_list
        // naming the other ids share, so renaming that pattern in the layout must leave this id
        // alone.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    /**
     * Releases the row's views so the holder no longer refers to them.
     */
    @Override
    @CallSuper
    public void unbind() {
        RentListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so even a partial failure below
        // leaves the binding marked as cleared.
        this.target = null;

        target.llRoot = null;
        target.tvStatus = null;
        target.ivRoomPicture = null;
        target.tvModelName = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvContractTime = null;
        target.tvReturnPay = null;
        target.tvReturnEarnest = null;
        target.tvPay = null;
        target.tvContract = null;
        target.tvPaymentRecord = null;
        target.tvTips = null;
    }
}
