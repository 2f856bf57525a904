/*
 * Binds two views of RentRecordActivity's layout, the top bar and the swipe record list, into the
 * activity's fields, and clears them again on unbind. The one-argument constructor looks both
 * views up under the window's decor view, and each lookup throws if its id is missing or the view
 * has another type.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RentRecordActivity_ViewBinding implements Unbinder {
    private RentRecordActivity target;

    @UiThread
    public RentRecordActivity_ViewBinding(RentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentRecordActivity_ViewBinding(RentRecordActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
        target.rcRecordList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcRecordList'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentRecordActivity target = this.target;
        // A second unbind finds target already null and throws, so the fields are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.rcRecordList = null;
    }
}
