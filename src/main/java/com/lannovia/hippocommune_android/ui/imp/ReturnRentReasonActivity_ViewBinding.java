/*
 * Connects ReturnRentReasonActivity's annotated fields to the views in its layout and routes
 * submit-button clicks to its submit method. The constructor looks up each required view by id in
 * the given root and casts it to the field's type. unbind later releases those references and the
 * click listener.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReturnRentReasonActivity_ViewBinding implements Unbinder {
    private ReturnRentReasonActivity target;

    /**
     * Held only so unbind can detach the click listener from the submit button.
     */
    private View view2131624869;

    @UiThread
    public ReturnRentReasonActivity_ViewBinding(ReturnRentReasonActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnRentReasonActivity_ViewBinding(final ReturnRentReasonActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_renturn_rent_reason, "field 'topLayout'", TopLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_activity_renturn_rent_reason, "field 'ratingBar'", RatingBar.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_activity_renturn_rent_reason, "field 'flowLayout'", TagFlowLayout.class);
        // The lookup is kept in a local because the same view both fills submitBtn and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.submit_activity_renturn_rent_reason, "field 'submitBtn' and method 'submit'");
        target.submitBtn = Utils.castView(view, R.id.submit_activity_renturn_rent_reason, "field 'submitBtn'", Button.class);
        view2131624869 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap results in a
        // single submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.otherReasonEt = Utils.findRequiredViewAsType(source, R.id.otherreason_activity_renturn_rent_reason, "field 'otherReasonEt'", EditText.class);
        target.greatEt = Utils.findRequiredViewAsType(source, R.id.great_activity_renturn_rent_reason, "field 'greatEt'", EditText.class);
        target.badEt = Utils.findRequiredViewAsType(source, R.id.bad_activity_renturn_rent_reason, "field 'badEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnRentReasonActivity target = this.target;
        // A second unbind call fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.ratingBar = null;
        target.flowLayout = null;
        target.submitBtn = null;
        target.otherReasonEt = null;
        target.greatEt = null;
        target.badEt = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131624869.setOnClickListener(null);
        view2131624869 = null;
    }
}
