/*
 * Connects PayActivityOrderActivity's nine view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root, so the content view must be set before it runs. Each lookup is required: a missing id or a
 * view of the wrong class stops construction instead of leaving a null field. unbind may run only
 * once per instance, and the target field serves as the flag for that.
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
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class PayActivityOrderActivity_ViewBinding implements Unbinder {
  private PayActivityOrderActivity target;

  @UiThread
  public PayActivityOrderActivity_ViewBinding(PayActivityOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivityOrderActivity_ViewBinding(PayActivityOrderActivity target, View source) {
    // Kept so that unbind can reach the same activity and null its fields.
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_activity_order, "field 'topLayout'", TopLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_activity_pay_activity_order, "field 'displayImage'", ImageView.class);
    target.topicNameText = Utils.findRequiredViewAsType(source, R.id.text_topic_name_activity_pay_activity_order, "field 'topicNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_activity_pay_activity_order, "field 'timeText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_address_activity_pay_activity_order, "field 'addressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_pay_activity_order, "field 'priceText'", TextView.class);
    target.ownerLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_owner_message_activity_pay_activity_order, "field 'ownerLinear'", LinearLayout.class);
    target.participantsLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_participants_message_activity_pay_activity_order, "field 'participantsLinear'", LinearLayout.class);
    target.totalCardView = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_activity_order, "field 'totalCardView'", TotalCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call clears target before nulling the view fields, so a second call finds null and
    // throws without touching the activity.
    PayActivityOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.displayImage = null;
    target.topicNameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.ownerLinear = null;
    target.participantsLinear = null;
    target.totalCardView = null;
  }
}
