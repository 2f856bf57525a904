/*
 * Binds the root, label and arrow views of a show-more row into a
 * RoomListAdapter.ShowMoreViewHolder and clears them on unbind. The ids match the collapse row's
 * binding because both rows inflate the same layout. Which text, icon and click action the row
 * gets is decided by RoomListAdapter, not here.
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

public class RoomListAdapter$ShowMoreViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ShowMoreViewHolder target;

  @UiThread
  public RoomListAdapter$ShowMoreViewHolder_ViewBinding(RoomListAdapter.ShowMoreViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_expand_more, "field 'llRoot'", LinearLayout.class);
    target.tvExpandMore = Utils.findRequiredViewAsType(source, R.id.text_more_view_expand_more, "field 'tvExpandMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.image_more_view_expand_more, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ShowMoreViewHolder target = this.target;
    // A second unbind fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvExpandMore = null;
    target.ivArrow = null;
  }
}
