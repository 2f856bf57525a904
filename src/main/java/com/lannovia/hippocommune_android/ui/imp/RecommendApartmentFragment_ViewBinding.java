/*
 * Connects RecommendApartmentFragment's project list and "look more" button to the fragment's
 * view, and undoes that on unbind. The constructor looks up both required views in the given root
 * and stores them on the target, and gives the button a debounced click listener that calls
 * onLookMoreClick. unbind clears the fields and the listener and throws if called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class RecommendApartmentFragment_ViewBinding implements Unbinder {
  private RecommendApartmentFragment target;

  private View view2131625247;

  @UiThread
  public RecommendApartmentFragment_ViewBinding(final RecommendApartmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcBuilding = Utils.findRequiredViewAsType(source, R.id.recycler_building_fragment_recommend_apartment, "field 'rcBuilding'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lookmore, "field 'lookmoreBtn' and method 'onLookMoreClick'");
    target.lookmoreBtn = Utils.castView(view, R.id.btn_lookmore, "field 'lookmoreBtn'", PFRegularTextView.class);
    // Kept so unbind can remove the click listener from the button.
    view2131625247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendApartmentFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcBuilding = null;
    target.lookmoreBtn = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view2131625247.setOnClickListener(null);
    view2131625247 = null;
  }
}
