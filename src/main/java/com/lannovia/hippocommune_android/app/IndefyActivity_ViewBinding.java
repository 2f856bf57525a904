/*
 * Binds three views of the IndefyActivity layout into the activity's fields when constructed, and
 * clears them again in unbind, which may run only once per binding.
 */
package com.lannovia.hippocommune_android.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class IndefyActivity_ViewBinding implements Unbinder {
    private IndefyActivity target;

    @UiThread
    public IndefyActivity_ViewBinding(IndefyActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndefyActivity_ViewBinding(IndefyActivity target, View source) {
        this.target = target;

        target.postzm = Utils.findRequiredViewAsType(source, R.id.postzm, "field 'postzm'", RelativeLayout.class);

        target.upload_image1 = Utils.findRequiredViewAsType(source, R.id.upload_image1, "field 'upload_image1'", ImageView.class);
        target.upload_image2 = Utils.findRequiredViewAsType(source, R.id.upload_image2, "field 'upload_image2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndefyActivity target = this.target;
        // A second unbind finds target already null and throws, instead of silently clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postzm = null;
        target.upload_image1 = null;
        target.upload_image2 = null;
    }
}
