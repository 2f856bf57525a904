/*
 * Connects TopicDetailsActivity's annotated fields and click methods to views found in a layout
 * root. The constructor looks up each view by ID in source, which is the window's decor view by
 * default. It stores each view in the matching activity field and gives three containers click
 * listeners that call onCommentsClick, onCollectionClick and onThumbClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; unbind checks it for null to reject a second call.
   */
  private TopicDetailsActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131624937;
  private View view2131624953;
  private View view2131624956;

  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // Searches from the decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing or the view has another type, and the quoted text
    // names the field in the error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_topic_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_topic_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_cover_activity_top_details, "field 'coverImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_topic_title_activity_topic_details, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_topic_content_activity_topic_details, "field 'contentText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_activity_topic_details, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_activity_topic_details, "field 'nameText'", TextView.class);
    target.commentsCountText = Utils.findRequiredViewAsType(source, R.id.text_comments_activity_topic_details, "field 'commentsCountText'", TextView.class);
    target.collectCountText = Utils.findRequiredViewAsType(source, R.id.text_collect_activity_topic_details, "field 'collectCountText'", TextView.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_activity_topic_details, "field 'collectionImage'", ImageView.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_activity_topic_details, "field 'thumbImage'", ImageView.class);
    target.thumbCountText = Utils.findRequiredViewAsType(source, R.id.text_thumb_activity_topic_details, "field 'thumbCountText'", TextView.class);
    // The lookup for a click target needs only a View, since the listener is all that gets
    // attached.
    view = Utils.findRequiredView(source, R.id.relative_comments_activity_topic_details, "method 'onCommentsClick'");
    view2131624937 = view;
    // The debouncing listener ignores a second tap that follows the first too quickly, so a double
    // tap does not open two comment screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_collect_activity_topic_details, "method 'onCollectionClick'");
    view2131624953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_thumb_activity_topic_details, "method 'onThumbClick'");
    view2131624956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.topLayout = null;
    target.mSwipe = null;
    target.coverImage = null;
    target.titleText = null;
    target.contentText = null;
    target.headImage = null;
    target.nameText = null;
    target.commentsCountText = null;
    target.collectCountText = null;
    target.collectionImage = null;
    target.thumbImage = null;
    target.thumbCountText = null;

    // The click listeners are removed so the views no longer call back into the activity.
    view2131624937.setOnClickListener(null);
    view2131624937 = null;
    view2131624953.setOnClickListener(null);
    view2131624953 = null;
    view2131624956.setOnClickListener(null);
    view2131624956 = null;
  }
}
