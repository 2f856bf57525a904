/*
 * Looks up the views of one row in the list of the user's own published topics and stores them on
 * a TopicAdapter.MineViewHolder, and unbind later clears them. This row has no head image or name
 * fields. Only itemRelative shares its id with the all-topics row; every other id is specific to
 * the published-topic layout.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopicAdapter$MineViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that is bound. Unbind sets it to null, and any later unbind call then throws.
     */
    private TopicAdapter.MineViewHolder target;

    @UiThread
    public TopicAdapter$MineViewHolder_ViewBinding(TopicAdapter.MineViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated row or has the wrong class.
        // The quoted field name shows up in that exception.
        target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_topic_item, "field 'itemRelative'", RelativeLayout.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date_item_my_published_topic_list, "field 'dateText'", TextView.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_topic_primary_item_my_published_topic_list, "field 'coverImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_topic_title_item_my_published_topic_list, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.text_topic_content_item_my_published_topic_list, "field 'contentText'", TextView.class);
        target.viewCount = Utils.findRequiredViewAsType(source, R.id.text_views_count_item_my_published_topic_list, "field 'viewCount'", TextView.class);
        target.commentsRelative = Utils.findRequiredViewAsType(source, R.id.relative_comments_item_my_published_topic_list, "field 'commentsRelative'", RelativeLayout.class);
        target.collectionRelative = Utils.findRequiredViewAsType(source, R.id.relative_collect_item_my_published_topic_list, "field 'collectionRelative'", RelativeLayout.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_item_my_published_topic_list, "field 'collectImage'", ImageView.class);
        target.thumbRelative = Utils.findRequiredViewAsType(source, R.id.relative_thumb_item_my_published_topic_list, "field 'thumbRelative'", RelativeLayout.class);
        target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_item_my_published_topic_list, "field 'thumbImage'", ImageView.class);
        target.commentsCount = Utils.findRequiredViewAsType(source, R.id.text_comments_item_my_published_topic_list, "field 'commentsCount'", TextView.class);
        target.collectionCount = Utils.findRequiredViewAsType(source, R.id.text_collect_item_my_published_topic_list, "field 'collectionCount'", TextView.class);
        target.thumbCount = Utils.findRequiredViewAsType(source, R.id.text_thumb_item_my_published_topic_list, "field 'thumbCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is taken into a local before the field is cleared, so its fourteen view
        // fields can still be reset below.
        TopicAdapter.MineViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the field first is what makes a repeated unbind call hit the exception above.
        this.target = null;

        // The view references are released so the holder stops holding the row's views.
        target.itemRelative = null;
        target.dateText = null;
        target.coverImage = null;
        target.titleText = null;
        target.contentText = null;
        target.viewCount = null;
        target.commentsRelative = null;
        target.collectionRelative = null;
        target.collectImage = null;
        target.thumbRelative = null;
        target.thumbImage = null;
        target.commentsCount = null;
        target.collectionCount = null;
        target.thumbCount = null;
    }
}
