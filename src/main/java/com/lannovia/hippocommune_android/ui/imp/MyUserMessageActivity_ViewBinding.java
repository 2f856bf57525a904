/*
 * Assigns MyUserMessageActivity's top bar, swipe list and clickable header area from the
 * activity's window, and nulls those fields in unbind. Each lookup throws if its id is missing or
 * the view has an unexpected type.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyUserMessageActivity_ViewBinding implements Unbinder {
  private MyUserMessageActivity target;

  @UiThread
  public MyUserMessageActivity_ViewBinding(MyUserMessageActivity target) {
    // The decor view is the window root, so the lookups succeed only after the content layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserMessageActivity_ViewBinding(MyUserMessageActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcMessageList'", SwipeRecyclerView.class);
    // The header area is bound by the generic id view, and the activity attaches its own click
    // listener to it.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.view, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserMessageActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcMessageList = null;
    target.relativeLayout = null;
  }
}
