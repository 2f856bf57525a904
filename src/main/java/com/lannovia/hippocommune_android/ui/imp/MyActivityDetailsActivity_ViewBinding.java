/*
 * Binds the views that MyActivityDetailsActivity declares with @BindView. The constructor looks up
 * each id under a root view and assigns the matching field, and unbind clears all of them. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must
 * already have run. findRequiredViewAsType fails with a message naming the field when an id is
 * missing or the view has another type, so the layout and the field declarations have to change
 * together.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After that it is null, which marks the bindings as cleared.
   */
  private MyActivityDetailsActivity target;

  @UiThread
  public MyActivityDetailsActivity_ViewBinding(MyActivityDetailsActivity target) {
    // Searching from the decor view covers the whole window, so every id in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityDetailsActivity_ViewBinding(MyActivityDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others. A missing or mistyped view stops binding at that
    // field, and the fields after it stay unset.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_activity_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_activity_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_activity_details, "field 'rootScroll'", ScrollView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_details_title_activity_activity_details, "field 'titleText'", TextView.class);
    target.displayPicture = Utils.findRequiredViewAsType(source, R.id.image_details_picture_activity_activity_details, "field 'displayPicture'", ImageView.class);
    target.signUpCount = Utils.findRequiredViewAsType(source, R.id.signUpCount, "field 'signUpCount'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rmbLabelText = Utils.findRequiredViewAsType(source, R.id.text_price_rmb_label, "field 'rmbLabelText'", TextView.class);
    target.singlePriceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_activity_details, "field 'singlePriceText'", TextView.class);
    target.signUpDisplay = Utils.findRequiredViewAsType(source, R.id.display_sign_up_message_my_activity_details_activity, "field 'signUpDisplay'", DisplayTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_activity_details_activity, "field 'contentText'", TextView.class);
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'tipLinear'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_activity_details_activity, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views, so they can be
    // released along with the layout.
    target.topLayout = null;
    target.mSwipe = null;
    target.rootScroll = null;
    target.titleText = null;
    target.displayPicture = null;
    target.signUpCount = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.rmbLabelText = null;
    target.singlePriceText = null;
    target.signUpDisplay = null;
    target.contentText = null;
    target.tipLinear = null;
    target.tipText = null;
  }
}
