/*
 * Connects PublishTopicActivity's annotated fields and its cover click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. The cover image view also gets a debounced
 * click listener that calls onAddCoverClick. unbind must be called once only, after which the
 * target's fields and the listener are cleared.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  private View view2131624778;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_publish_topic, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_publish_topic, "field 'topLayout'", TopLayout.class);
    target.topicTitleEdit = Utils.findRequiredViewAsType(source, R.id.edit_topic_title_activity_publish_topic, "field 'topicTitleEdit'", PFRegularEditText.class);
    target.topicContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_topic_content_activity_publish_topic, "field 'topicContentEdit'", PFRegularEditText.class);
    target.topicCoverHintLinear = Utils.findRequiredViewAsType(source, R.id.linear_hint_topic_cover_activity_publish_topic, "field 'topicCoverHintLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_topic_cover_activity_publish_topic, "field 'topicCoverImage' and method 'onAddCoverClick'");
    target.topicCoverImage = Utils.castView(view, R.id.image_topic_cover_activity_publish_topic, "field 'topicCoverImage'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    view2131624778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCoverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.topicTitleEdit = null;
    target.topicContentEdit = null;
    target.topicCoverHintLinear = null;
    target.topicCoverImage = null;

    // Clears the listener so the view no longer holds a reference to the activity.
    view2131624778.setOnClickListener(null);
    view2131624778 = null;
  }
}
