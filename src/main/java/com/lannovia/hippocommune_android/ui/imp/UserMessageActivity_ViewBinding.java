/*
 * Looks up the top bar and swipe list of UserMessageActivity under a root view and stores them in
 * its fields; unbind drops the target reference and clears those fields, and a second unbind
 * throws.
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

/**
 * Binds UserMessageActivity's two fields. There are no click handlers, so unbind only clears
 * the fields.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcMessageList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later unbind hits the check above instead of clearing
    // twice.
    this.target = null;

    target.topLayout = null;
    target.rcMessageList = null;
  }
}
