/*
 * Looks up DinnerFragment's root layout, tips text and dinner list in the given view and stores
 * them on the fragment's fields. unbind clears those fields and this binder's own reference. Each
 * lookup throws when the id is missing or the view has another type, so the layout must hold all
 * three.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class DinnerFragment_ViewBinding implements Unbinder {
  private DinnerFragment target;

  @UiThread
  public DinnerFragment_ViewBinding(DinnerFragment target, View source) {
    this.target = target;

    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_fragment_dinner, "field 'rootRelative'", RelativeLayout.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_tips_fragment_dinner, "field 'tipsText'", TextView.class);
    target.dinnerRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_dinner, "field 'dinnerRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DinnerFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.tipsText = null;
    target.dinnerRecycler = null;
  }
}
