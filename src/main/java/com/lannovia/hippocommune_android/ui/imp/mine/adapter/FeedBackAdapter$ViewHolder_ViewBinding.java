/*
 * Binds the views of one feedback row to the fields of FeedBackAdapter.ViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor reaches this constructor, which finds
 * each id inside the inflated row and stores the typed view in the holder. unbind sets the same
 * fields back to null and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it; null marks a released binding.
   */
  private FeedBackAdapter.ViewHolder target;

  @UiThread
  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source and throws if the id is absent or the view has
    // another class; the quoted field name goes into that error message.
    target.feedback_item = Utils.findRequiredViewAsType(source, R.id.feedback_item, "field 'feedback_item'", RelativeLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", PFBoldTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", PFBoldTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PFRegularTextView.class);
    target.tv_no_reply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply, "field 'tv_no_reply'", PFRegularTextView.class);
    target.replyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'replyRecycler'", RecyclerView.class);
    target.relative_bottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relative_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_item = null;
    target.tv_type = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_no_reply = null;
    target.replyRecycler = null;
    target.relative_bottom = null;
  }
}
