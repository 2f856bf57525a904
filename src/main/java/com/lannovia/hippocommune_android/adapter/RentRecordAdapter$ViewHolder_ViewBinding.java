/*
 * Wires the five views of one payment-record row into the fields of a
 * RentRecordAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * inside the row and casts it to PFRegularTextView or DisplayTextView. unbind nulls the same
 * fields and throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class RentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It is set to null by unbind, which is how a repeated unbind is detected.
     */
    private RentRecordAdapter.ViewHolder target;

    @UiThread
    public RentRecordAdapter$ViewHolder_ViewBinding(RentRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_rent_record, "field 'tvOrderNumber'", PFRegularTextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.text_project_title_item_rent_record, "field 'tvProjectTitle'", PFRegularTextView.class);
        target.tvRoomMessage = Utils.findRequiredViewAsType(source, R.id.text_room_message_item_rent_record, "field 'tvRoomMessage'", PFRegularTextView.class);
        // The key/value group view is looked up as a DisplayTextView, so the layout must use that
        // type at this id or the constructor fails.
        target.groupDisplay = Utils.findRequiredViewAsType(source, R.id.display_item_rent_record, "field 'groupDisplay'", DisplayTextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time_item_rent_record, "field 'tvPayTime'", PFRegularTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentRecordAdapter.ViewHolder target = this.target;
        // The guard rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNumber = null;
        target.tvProjectTitle = null;
        target.tvRoomMessage = null;
        target.groupDisplay = null;
        target.tvPayTime = null;
    }
}
