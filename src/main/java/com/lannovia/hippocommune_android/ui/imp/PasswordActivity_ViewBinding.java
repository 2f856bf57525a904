/*
 * Binds PasswordActivity's top bar and its two password fields to their views by ID. Clicks on the
 * complete button are routed to onFinishClick through a debouncing listener. unbind nulls those
 * fields, removes the listener and throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View view2131624658;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // Searches the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field if the ID is missing or the view has another type.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_password, "field 'topLayout'", TopLayout.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_password, "field 'passwordEdit'", PFRegularEditText.class);
        target.confirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password_activity_password, "field 'confirmPasswordEdit'", PFRegularEditText.class);
        view = Utils.findRequiredView(source, R.id.text_complete_button_activity_password, "method 'onFinishClick'");
        view2131624658 = view;
        // The debounce drops rapid repeat taps, so one burst of clicks triggers at most one
        // register request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the captured target parameter, not this.target.
                target.onFinishClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.passwordEdit = null;
        target.confirmPasswordEdit = null;

        view2131624658.setOnClickListener(null);
        view2131624658 = null;
    }
}
