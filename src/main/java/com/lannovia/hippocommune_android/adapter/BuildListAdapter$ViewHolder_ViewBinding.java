/*
 * Finds the four views of a building list row inside a given root view, stores them on the row
 * holder's fields, and clears them again in unbind. The constructor must run on the UI thread
 * before the holder's fields are read. Unbind is allowed once per binding, because it drops its
 * reference to the holder.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class BuildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildListAdapter.ViewHolder target;

  @UiThread
  public BuildListAdapter$ViewHolder_ViewBinding(BuildListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view there is
    // not of the requested class. A layout edit that removes or retypes one of these views
    // therefore breaks row creation.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'rlRoot'", FrameLayout.class);
    target.buildingImage = Utils.findRequiredViewAsType(source, R.id.image_building_display_building_list, "field 'buildingImage'", ImageView.class);
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.text_name_item_building_list, "field 'buildingName'", TextView.class);
    target.buildingLocation = Utils.findRequiredViewAsType(source, R.id.text_location_item_building_list, "field 'buildingLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.buildingImage = null;
    target.buildingName = null;
    target.buildingLocation = null;
  }
}
