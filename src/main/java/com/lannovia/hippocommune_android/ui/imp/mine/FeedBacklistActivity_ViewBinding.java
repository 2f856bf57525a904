/*
 * Binds the feedback list screen's title bar and swipe list from the layout into the activity's
 * fields and clears them on unbind(). The one-argument constructor searches the window's decor
 * view, so it must run after setContentView. Each id must be present with the expected class or
 * the lookup throws, and unbind() throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FeedBacklistActivity_ViewBinding implements Unbinder {
  private FeedBacklistActivity target;

  @UiThread
  public FeedBacklistActivity_ViewBinding(FeedBacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBacklistActivity_ViewBinding(FeedBacklistActivity target, View source) {
    this.target = target;

    target.topLayout = Utils
        .findRequiredViewAsType(source, R.id.top_layout_activity_feedback_list, "field 'topLayout'",
            TopLayout.class);
    target.feedBackRecycler = Utils
        .findRequiredViewAsType(source, R.id.recycler_feedback, "field 'feedBackRecycler'",
            SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBacklistActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields makes any later unbind() fail the check above.
    this.target = null;

    target.topLayout = null;
    target.feedBackRecycler = null;
  }
}
