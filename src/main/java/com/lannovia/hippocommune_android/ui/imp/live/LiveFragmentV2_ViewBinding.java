/*
 * Binds LiveFragmentV2's SwipeRecyclerView field to the view with id recycler_fragment_list and
 * nulls it again on unbind; a second unbind throws because the target is already cleared.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class LiveFragmentV2_ViewBinding implements Unbinder {
  private LiveFragmentV2 target;

  @UiThread
  public LiveFragmentV2_ViewBinding(LiveFragmentV2 target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view found is not a SwipeRecyclerView.
    target.rcLiveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'rcLiveRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLiveRecycler = null;
  }
}
