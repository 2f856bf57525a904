/*
 * Binds UnPaidFragment's recyclerUnPaid field to the SwipeRecyclerView with id
 * recycler_fragment_list, and sets it back to null on unbind. findRequiredViewAsType fails when
 * that view is missing or of another type, naming the field in its message. Unbind works once; a
 * second call throws because target is already null.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class UnPaidFragment_ViewBinding implements Unbinder {
    private UnPaidFragment target;

    @UiThread
    public UnPaidFragment_ViewBinding(UnPaidFragment target, View source) {
        this.target = target;

        target.recyclerUnPaid = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'recyclerUnPaid'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnPaidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerUnPaid = null;
    }
}
