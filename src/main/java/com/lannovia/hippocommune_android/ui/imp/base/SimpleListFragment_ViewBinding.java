/*
 * ButterKnife binding that assigns the fragment's swipeRecycler from the view given as source and
 * clears it on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class SimpleListFragment_ViewBinding implements Unbinder {
  private SimpleListFragment target;

  @UiThread
  public SimpleListFragment_ViewBinding(SimpleListFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the source view or is not a SwipeRecyclerView.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
  }
}
