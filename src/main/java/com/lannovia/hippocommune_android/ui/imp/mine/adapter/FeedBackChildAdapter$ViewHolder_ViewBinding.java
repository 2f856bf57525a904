/*
 * Binds the views of one reply row to FeedBackChildAdapter.ViewHolder and releases them again. The
 * constructor finds four ids inside the row and stores each typed view in the holder. unbind sets
 * those fields to null and throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class FeedBackChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private FeedBackChildAdapter.ViewHolder target;

  @UiThread
  public FeedBackChildAdapter$ViewHolder_ViewBinding(FeedBackChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if relative_item is missing from source or is not a RelativeLayout; the other three
    // lookups follow the same rule.
    target.relative_item = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relative_item'", RelativeLayout.class);
    target.tv_reply_type = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tv_reply_type'", PFRegularTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", PFBoldTextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_item = null;
    target.tv_reply_type = null;
    target.tv_content = null;
    target.tv_reply_time = null;
  }
}
