/*
 * Binds the feedback-details screen's views into the activity's fields and releases them again. A
 * constructor looks up each required view by id under a root view, checks its class and assigns it
 * to the matching field; unbind() later sets those fields back to null. Binding must happen before
 * the fields are read, and unbind() may be called only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FeedBacDetailsActivity_ViewBinding implements Unbinder {
  private FeedBacDetailsActivity target;

  @UiThread
  public FeedBacDetailsActivity_ViewBinding(FeedBacDetailsActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBacDetailsActivity_ViewBinding(FeedBacDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another class; the
    // quoted string names the field in that message.
    target.topLayout = Utils
        .findRequiredViewAsType(source, R.id.top_layout_activity_feedback_details, "field 'topLayout'",
            TopLayout.class);
    target.tv_type = Utils
        .findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'",
        PFBoldTextView.class);
    target.tv_content=Utils.findRequiredViewAsType(source,R.id.tv_content,"field " +
        "'tv_content'",PFBoldTextView.class);
    target.tv_time=Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'tv_time'",
        PFRegularTextView.class);
    target.tv_no_reply=Utils.findRequiredViewAsType(source,R.id.tv_no_reply,"field " +
        "'tv_no_reply'",PFRegularTextView.class);
    target.replyRecycler = Utils
        .findRequiredViewAsType(source, R.id.recycler_reply, "field 'replyRecycler'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBacDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind() hit the check above and throw instead
    // of repeating the work.
    this.target = null;

    target.topLayout = null;
    target.tv_type = null;
    target.tv_content=null;
    target.tv_time=null;
    target.tv_no_reply=null;
    target.replyRecycler = null;
  }
}
