/*
 * Fills CotenantActivity's title bar and swipe list fields from its view tree and sets them back
 * to null on unbind.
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

public class CotenantActivity_ViewBinding implements Unbinder {
  private CotenantActivity target;

  /**
   * Looks the views up in the window's decor view, so the content view must already be set.
   */
  @UiThread
  public CotenantActivity_ViewBinding(CotenantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CotenantActivity_ViewBinding(CotenantActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain both.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcCotenantList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcCotenantList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CotenantActivity target = this.target;
    // A binding can be undone once; a second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcCotenantList = null;
  }
}
