/*
 * Binds the fragment's apartmentRecycler field to the R.id.recycler_apartment view found in the
 * given layout. unbind clears that field and its own target reference, so the binding can be
 * undone only once.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendApartmentFragmentV2_ViewBinding implements Unbinder {
  private RecommendApartmentFragmentV2 target;

  @UiThread
  public RecommendApartmentFragmentV2_ViewBinding(RecommendApartmentFragmentV2 target, View source) {
    this.target = target;

    // Fails if the layout has no view with that id or the view is not an XRecyclerView.
    target.apartmentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_apartment, "field 'apartmentRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendApartmentFragmentV2 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apartmentRecycler = null;
  }
}
