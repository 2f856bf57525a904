/*
 * Looks up each view of a reply row by its resource id in source and stores it in the matching
 * field of TopicCommentsActivity.CommentsAdapter.ChildViewHolder, then clears those fields again
 * in unbind. Utils.findRequiredViewAsType throws if an id is missing from the row or the view has
 * another type. A layout change that drops or retypes one of these views therefore fails as soon
 * as the row is bound, not later when the field is used.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopicCommentsActivity$CommentsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private TopicCommentsActivity.CommentsAdapter.ChildViewHolder target;

  @UiThread
  public TopicCommentsActivity$CommentsAdapter$ChildViewHolder_ViewBinding(TopicCommentsActivity.CommentsAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_comment_sub_list, "field 'rootLinear'", LinearLayout.class);
    target.marginView = Utils.findRequiredViewAsType(source, R.id.text_margin_item_comment_sub_list, "field 'marginView'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.text_reply_comments_item_comment_sub_list, "field 'replyText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_item_comment_sub_list, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_item_comment_sub_list, "field 'nameText'", TextView.class);
    target.replyNameText = Utils.findRequiredViewAsType(source, R.id.text_reply_name_item_comment_sub_list, "field 'replyNameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_item_comment_sub_list, "field 'contentText'", TextView.class);
    target.replyTimeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_comment_sub_list, "field 'replyTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentsActivity.CommentsAdapter.ChildViewHolder target = this.target;
    // unbind may run only once per binding; a repeated call throws instead of silently nulling an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinear = null;
    target.marginView = null;
    target.replyText = null;
    target.headImage = null;
    target.nameText = null;
    target.replyNameText = null;
    target.contentText = null;
    target.replyTimeText = null;
  }
}
