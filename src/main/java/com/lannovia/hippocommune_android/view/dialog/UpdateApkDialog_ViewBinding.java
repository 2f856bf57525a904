/*
 * Finds the seven views of UpdateApkDialog by id inside a source view and stores them in the
 * dialog's package-private fields; unbind clears them again. The one-argument constructor searches
 * the dialog window's decor view.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
    private UpdateApkDialog target;

    @UiThread
    public UpdateApkDialog_ViewBinding(UpdateApkDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateApkDialog_ViewBinding(UpdateApkDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted field name appears in that error.
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
        target.mTvHardExit = Utils.findRequiredViewAsType(source, R.id.tv_hard_exit, "field 'mTvHardExit'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'mTvTitle'", TextView.class);
        target.mTvUpDateMessage = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'mTvUpDateMessage'", TextView.class);
        target.mLlHard = Utils.findRequiredViewAsType(source, R.id.ll_hard, "field 'mLlHard'", LinearLayout.class);
        target.mLlSoft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'mLlSoft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateApkDialog target = this.target;
        // A second unbind throws. Clearing target first means the fields are nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mTvExit = null;
        target.mTvHardExit = null;
        target.mTvTitle = null;
        target.mTvUpDateMessage = null;
        target.mLlHard = null;
        target.mLlSoft = null;
    }
}
