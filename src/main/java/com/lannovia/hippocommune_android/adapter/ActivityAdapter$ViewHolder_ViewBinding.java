/*
 * Wires the view fields of an ActivityAdapter.ViewHolder to views inside its row layout, and later
 * clears them. The constructor looks up each view by resource id under the given source view and
 * stores it into the holder. unbind drops the holder reference and then nulls every field so the
 * holder no longer keeps the views. Each binding can be cleared once; a second unbind call throws
 * IllegalStateException.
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

public class ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.ViewHolder target;

  @UiThread
  public ActivityAdapter$ViewHolder_ViewBinding(ActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it throws, naming the field, if the id is absent or the view has
    // another type, so the row layout must contain all seven ids.
    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_activity, "field 'itemRelative'", RelativeLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_item_activity, "field 'displayImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_topic_name_item_activity_list, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_activity, "field 'timeText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_address_item_activity, "field 'addressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_activity, "field 'priceText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_activity_status, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.displayImage = null;
    target.nameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.statusText = null;
  }
}
