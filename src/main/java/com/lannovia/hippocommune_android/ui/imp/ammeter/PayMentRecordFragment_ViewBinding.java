/*
 * Binds the fragment's SwipeRecyclerView from its inflated layout and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class PayMentRecordFragment_ViewBinding implements Unbinder {
  private PayMentRecordFragment target;

  @UiThread
  public PayMentRecordFragment_ViewBinding(PayMentRecordFragment target, View source) {
    this.target = target;

    // source is the root that onCreateView passes to ButterKnife.bind(this, view), so the id must
    // be in R.layout.fragment_list.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
