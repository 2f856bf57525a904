/*
 * Finds a furniture row's container, icon image and name text and assigns them to the holder.
 * Unbind clears the three fields and the holder reference. The constructor runs on the UI thread,
 * and unbind is allowed once only.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FurnitureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FurnitureListAdapter.ViewHolder target;

  @UiThread
  public FurnitureListAdapter$ViewHolder_ViewBinding(FurnitureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container must be a LinearLayout under this id or the lookup throws. The adapter changes
    // this view's width on every bind.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.item_furniture_list, "field 'llItem'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_icon_item_furniture_list, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_furniture_list, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FurnitureListAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}
