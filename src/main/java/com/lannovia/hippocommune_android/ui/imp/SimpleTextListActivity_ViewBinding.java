/*
 * Fills the activity's topLayout and listRecycler fields by id from a view tree, failing if either
 * view is missing or has the wrong type. The one-argument constructor searches the window's decor
 * view. unbind nulls both fields and throws if called again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SimpleTextListActivity_ViewBinding implements Unbinder {
  private SimpleTextListActivity target;

  @UiThread
  public SimpleTextListActivity_ViewBinding(SimpleTextListActivity target) {
    // The decor view is the root of the whole window, so it contains every view from the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleTextListActivity_ViewBinding(SimpleTextListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_simple_text_list, "field 'topLayout'", TopLayout.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_simple_text_list, "field 'listRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.listRecycler = null;
  }
}
