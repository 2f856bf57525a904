/*
 * Fills StatusDialog's tab and its three check views by looking each one up by id under a source
 * view and checking its type. unbind may be called only once; it nulls those fields.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TabSelectButton;

public class StatusDialog_ViewBinding implements Unbinder {
    private StatusDialog target;

    @UiThread
    public StatusDialog_ViewBinding(StatusDialog target) {
        // With one argument, the source is the dialog window's decor view, so the dialog needs a
        // window and its content set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusDialog_ViewBinding(StatusDialog target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab_status_pop, "field 'tab'", TabSelectButton.class);
        target.checkClean = Utils.findRequiredViewAsType(source, R.id.check_clean_status_dialog, "field 'checkClean'", SimpleCheck.class);
        target.checkFix = Utils.findRequiredViewAsType(source, R.id.check_fix_status_pop, "field 'checkFix'", SimpleCheck.class);
        target.checkExpress = Utils.findRequiredViewAsType(source, R.id.check_express_status_dialog, "field 'checkExpress'", SimpleCheck.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is kept so the dialog's fields can be cleared after this.target is nulled.
        StatusDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.checkClean = null;
        target.checkFix = null;
        target.checkExpress = null;
    }
}
