/*
 * Binds the seven row views of the activity list's ViewHolder from its item view, and clears them
 * again on unbind. The ViewHolder's ButterKnife.bind call is what uses it. Each lookup needs the
 * id to exist in the item layout with the declared type, or binding fails with a message naming
 * the field.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MyActivityListFragment$ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row's ViewHolder until unbind. After that it is null, which marks the bindings as
   * cleared.
   */
  private MyActivityListFragment.ActivityAdapter.ViewHolder target;

  @UiThread
  public MyActivityListFragment$ActivityAdapter$ViewHolder_ViewBinding(MyActivityListFragment.ActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups run in order, and the first missing or mistyped view stops binding there.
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
    MyActivityListFragment.ActivityAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row views.
    target.itemRelative = null;
    target.displayImage = null;
    target.nameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.statusText = null;
  }
}
