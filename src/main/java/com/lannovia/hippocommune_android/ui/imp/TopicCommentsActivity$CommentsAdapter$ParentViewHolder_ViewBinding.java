/*
 * Looks up each view of a top-level comment row by its resource id in source and stores it in the
 * matching field of TopicCommentsActivity.CommentsAdapter.ParentViewHolder; unbind clears them
 * again. Unlike the reply-row binding, it also fills the three like views (container, icon and
 * count). Utils.findRequiredViewAsType throws when an id is absent from the row or the view has
 * another type. Any layout change to item_comment_list must keep all ten ids with the same view
 * classes.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopicCommentsActivity$CommentsAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, so the check in unbind rejects a second call.
   */
  private TopicCommentsActivity.CommentsAdapter.ParentViewHolder target;

  @UiThread
  public TopicCommentsActivity$CommentsAdapter$ParentViewHolder_ViewBinding(TopicCommentsActivity.CommentsAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_comment_list, "field 'rootLinear'", LinearLayout.class);
    target.marginView = Utils.findRequiredViewAsType(source, R.id.text_margin_item_comment_list, "field 'marginView'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.text_reply_comments_item_comments_list, "field 'replyText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_item_comment_list, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_item_comment_list, "field 'nameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_item_comment_list, "field 'contentText'", TextView.class);
    target.replyTimeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_comment_list, "field 'replyTimeText'", TextView.class);
    // The like container, icon and counter exist only on top-level rows; the reply-row binding has
    // no such fields.
    target.thumbRelative = Utils.findRequiredViewAsType(source, R.id.relative_thumb_item_comment_list, "field 'thumbRelative'", RelativeLayout.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_item_comment_list, "field 'thumbImage'", ImageView.class);
    target.thumbCountText = Utils.findRequiredViewAsType(source, R.id.text_thumb_item_comment_list, "field 'thumbCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentsActivity.CommentsAdapter.ParentViewHolder target = this.target;
    // Clearing target before the fields means any repeated unbind fails at this check rather than
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinear = null;
    target.marginView = null;
    target.replyText = null;
    target.headImage = null;
    target.nameText = null;
    target.contentText = null;
    target.replyTimeText = null;
    target.thumbRelative = null;
    target.thumbImage = null;
    target.thumbCountText = null;
  }
}
