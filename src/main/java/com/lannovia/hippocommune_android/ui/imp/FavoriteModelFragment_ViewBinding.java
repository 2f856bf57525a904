/*
 * Binds FavoriteModelFragment's rcModelList field to the SwipeRecyclerView found in the given view
 * tree, and clears that field again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class FavoriteModelFragment_ViewBinding implements Unbinder {
  private FavoriteModelFragment target;

  @UiThread
  public FavoriteModelFragment_ViewBinding(FavoriteModelFragment target, View source) {
    this.target = target;

    // The view is required, so ButterKnife throws if no view with this id exists in source or it
    // is not a SwipeRecyclerView.
    target.rcModelList = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_favorite_model, "field 'rcModelList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteModelFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcModelList = null;
  }
}
