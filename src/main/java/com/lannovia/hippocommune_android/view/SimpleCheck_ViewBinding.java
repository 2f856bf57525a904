/*
 * Binds SimpleCheck's check image from the given source view to its ivCheck field and clears it
 * again on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleCheck_ViewBinding implements Unbinder {
    private SimpleCheck target;

    @UiThread
    public SimpleCheck_ViewBinding(SimpleCheck target) {
        this(target, target);
    }

    @UiThread
    public SimpleCheck_ViewBinding(SimpleCheck target, View source) {
        this.target = target;

        // Throws if no ImageView with this id is found under source, naming the field in the
        // message.
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.image_check_view_simple_check, "field 'ivCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleCheck target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheck = null;
    }
}
