/*
 * Butter Knife binding for PaymentRecordActivity. The constructor looks up the two annotated views
 * by id under the given root and assigns them to the activity, and it fails if a view is missing
 * or has the wrong type. unbind nulls those fields, and a second call throws because target has
 * already been cleared.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    private PaymentRecordActivity target;

    @UiThread
    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
        target.payRecordList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'payRecordList'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.payRecordList = null;
    }
}
