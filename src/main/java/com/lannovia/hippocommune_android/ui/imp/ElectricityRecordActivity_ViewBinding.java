/*
 * Binds ElectricityRecordActivity's top bar and swipe list by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. onCreate does this by calling setContentView before ButterKnife.bind.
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

public class ElectricityRecordActivity_ViewBinding implements Unbinder {
    private ElectricityRecordActivity target;

    @UiThread
    public ElectricityRecordActivity_ViewBinding(ElectricityRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricityRecordActivity_ViewBinding(ElectricityRecordActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type. The quoted text names the
        // field in that error.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
        target.rcRecordList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcRecordList'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectricityRecordActivity target = this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.rcRecordList = null;
    }
}
