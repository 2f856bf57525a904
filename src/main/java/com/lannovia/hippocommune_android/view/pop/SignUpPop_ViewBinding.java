/*
 * Fills SignUpPop's five view fields from its inflated layout and routes taps on the cancel image
 * to onCancelClick. Each field is looked up by id under the source view and checked against its
 * expected type. unbind runs once: it nulls those fields and detaches the cancel listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

public class SignUpPop_ViewBinding implements Unbinder {
    private SignUpPop target;

    private View imageCancelView;

    @UiThread
    public SignUpPop_ViewBinding(final SignUpPop target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or if the view is not of the given
        // class.
        target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name_pop_activity_sign_up, "field 'cardName'", SimpleEditCard.class);
        target.cardPhone = Utils.findRequiredViewAsType(source, R.id.card_phone_pop_activity_sign_up, "field 'cardPhone'", SimpleEditCard.class);
        target.cardPrice = Utils.findRequiredViewAsType(source, R.id.card_price_pop_activity_sign_up, "field 'cardPrice'", SimpleTextCard.class);
        target.signCount = Utils.findRequiredViewAsType(source, R.id.view_count_pop_activity_sign_up, "field 'signCount'", AddAmountView.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card_pop_activity_sign_up, "field 'totalCard'", TotalCardView.class);
        view = Utils.findRequiredView(source, R.id.image_cancel_pop_activity_sign_up, "method 'onCancelClick'");
        imageCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is kept so the popup's fields can still be cleared after this.target is
        // nulled.
        SignUpPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the popup's view fields are null, so calling showPicker or setSinglePrice on
        // it would throw.
        target.cardName = null;
        target.cardPhone = null;
        target.cardPrice = null;
        target.signCount = null;
        target.totalCard = null;

        imageCancelView.setOnClickListener(null);
        imageCancelView = null;
    }
}
