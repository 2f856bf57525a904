/*
 * Looks up the detail screen's views under a root view and stores them in the activity's fields,
 * and routes taps on the collect area, the sign-up text and the thumb area to the activity's
 * onCollectClick, onSignUpClick and onThumbClick. Each lookup goes through ButterKnife's Utils,
 * which throws if a required id is absent or the view is not the expected type, so the layout and
 * these fields must stay in step. unbind() reverses the work: it nulls every field, then removes
 * the three click listeners, and it may run only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind(), so a null here marks a binding
   * that has already been cleared.
   */
  private ActivityDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, because unbind() nulls
   * those fields before it detaches the listeners and needs its own reference to reach the views.
   */
  private View collectionView;
  private View signUpView;
  private View thumbView;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // Binding against the window's decor view searches the whole activity hierarchy, so
    // setContentView must already have run when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    // The constructor fails on the first missing or mistyped view, so the fields after that view
    // stay unassigned.
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_activity_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_activity_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_activity_details, "field 'rootScroll'", ScrollView.class);
    // The collect view is looked up once and used for both the field and the click handler, and
    // the description names both so that a failed lookup tells which member needed it.
    View view = Utils.findRequiredView(source, R.id.relative_collect_activity_activity_details, "field 'collectionRelative' and method 'onCollectClick'");
    target.collectionRelative = Utils.castView(view, R.id.relative_collect_activity_activity_details, "field 'collectionRelative'", RelativeLayout.class);
    collectionView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one double
    // tap does not call onCollectClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    target.collectionIconImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_activity_activity_details, "field 'collectionIconImage'", ImageView.class);
    target.collectionCountText = Utils.findRequiredViewAsType(source, R.id.text_favorite_activity_activity_details, "field 'collectionCountText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_details_title_activity_activity_details, "field 'titleText'", TextView.class);
    target.displayPicture = Utils.findRequiredViewAsType(source, R.id.image_details_picture_activity_activity_details, "field 'displayPicture'", ImageView.class);
    // These ids have no screen-specific suffix, so another layout that reuses the same names could
    // also match them if it ends up under this root.
    target.signUpCount = Utils.findRequiredViewAsType(source, R.id.signUpCount, "field 'signUpCount'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The local variable view is reused for each clickable view, and its value is copied into
    // signUpView before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.text_sign_up_activity_details_activity, "field 'signUpText' and method 'onSignUpClick'");
    target.signUpText = Utils.castView(view, R.id.text_sign_up_activity_details_activity, "field 'signUpText'", TextView.class);
    signUpView = view;
    // This listener captures target through the final parameter, so it keeps calling the activity
    // until unbind() replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_thumb_activity_activity_details, "field 'thumbRelative' and method 'onThumbClick'");
    target.thumbRelative = Utils.castView(view, R.id.relative_thumb_activity_activity_details, "field 'thumbRelative'", RelativeLayout.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbClick();
      }
    });
    target.thumbIconImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_activity_activity_details, "field 'thumbIconImage'", ImageView.class);
    target.thumbCountText = Utils.findRequiredViewAsType(source, R.id.text_thumb_activity_activity_details, "field 'thumbCountText'", TextView.class);
    target.popularText = Utils.findRequiredViewAsType(source, R.id.text_popular_activity_activity_details, "field 'popularText'", TextView.class);
    target.rmbLabelText = Utils.findRequiredViewAsType(source, R.id.text_price_rmb_label, "field 'rmbLabelText'", TextView.class);
    target.singlePriceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_activity_details, "field 'singlePriceText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_activity_details_activity, "field 'contentText'", TextView.class);
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'tipLinear'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_activity_details_activity, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // Clearing this.target before the fields makes a second call fail here instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.mSwipe = null;
    target.rootScroll = null;
    target.collectionRelative = null;
    target.collectionIconImage = null;
    target.collectionCountText = null;
    target.titleText = null;
    target.displayPicture = null;
    target.signUpCount = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.signUpText = null;
    target.thumbRelative = null;
    target.thumbIconImage = null;
    target.thumbCountText = null;
    target.popularText = null;
    target.rmbLabelText = null;
    target.singlePriceText = null;
    target.contentText = null;
    target.tipLinear = null;
    target.tipText = null;

    // Removing the listener drops the anonymous listener and with it the activity it captured, so
    // the view no longer holds the activity.
    collectionView.setOnClickListener(null);
    collectionView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
  }
}
