/*
 * Binds RatingView's row container from the given source view to its mLlRoot field and clears it
 * again on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class RatingView_ViewBinding implements Unbinder {
    private RatingView target;

    @UiThread
    public RatingView_ViewBinding(RatingView target) {
        this(target, target);
    }

    @UiThread
    public RatingView_ViewBinding(RatingView target, View source) {
        this.target = target;

        // Throws if no view with this id and type exists under source, naming the field in the
        // message.
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_rating, "field 'mLlRoot'", PercentLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingView target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRoot = null;
    }
}
