/*
 * Binds the three text views of a coupon row holder from the row's view and clears them again on
 * unbind. The constructor fills the holder's fields, and unbind drops them along with the held
 * reference, so unbind can run only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopUpActivity$CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopUpActivity.CouponsAdapter.ViewHolder target;

    @UiThread
    public TopUpActivity$CouponsAdapter$ViewHolder_ViewBinding(TopUpActivity.CouponsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type.
        target.countText = Utils.findRequiredViewAsType(source, R.id.text_coupons_count, "field 'countText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.text_coupons_amount, "field 'amountText'", TextView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.text_coupons_type, "field 'typeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopUpActivity.CouponsAdapter.ViewHolder target = this.target;
        // A second unbind finds the reference already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countText = null;
        target.amountText = null;
        target.typeText = null;
    }
}
