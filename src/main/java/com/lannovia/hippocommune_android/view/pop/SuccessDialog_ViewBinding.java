/*
 * Fills SuccessDialog's tip and message text fields and its acknowledge button, and routes taps on
 * that button to onConfirmClick. Each view is looked up by id under the source and checked for
 * type. unbind may run only once; it clears the fields and detaches the click listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class SuccessDialog_ViewBinding implements Unbinder {
    private SuccessDialog target;

    private View iknowView;

    @UiThread
    public SuccessDialog_ViewBinding(SuccessDialog target) {
        // With one argument, the source is the dialog window's decor view, so the dialog's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
        this.target = target;

        View view;
        target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_normal, "field 'tipText'", PFRegularTextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_normal, "field 'messageText'", PFRegularTextView.class);
        // The same view serves as the iknowText field and as the click target; castView checks
        // that it is a TextView.
        view = Utils.findRequiredView(source, R.id.text_iknow, "field 'iknowText' and method 'onConfirmClick'");
        target.iknowText = Utils.castView(view, R.id.text_iknow, "field 'iknowText'", TextView.class);
        iknowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is kept so the dialog's fields can be nulled after this.target is cleared;
        // a second unbind throws.
        SuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipText = null;
        target.messageText = null;
        target.iknowText = null;

        iknowView.setOnClickListener(null);
        iknowView = null;
    }
}
