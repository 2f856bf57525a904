/*
 * Binds the root, label and arrow views of a collapse row into a
 * RoomListAdapter.CloseMoreViewHolder and releases them on unbind. It uses the same view ids as
 * the show-more binding, since both rows come from one layout. The constructor fills every field
 * at once, and unbind nulls them and throws if called a second time.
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

public class RoomListAdapter$CloseMoreViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.CloseMoreViewHolder target;

  @UiThread
  public RoomListAdapter$CloseMoreViewHolder_ViewBinding(
      RoomListAdapter.CloseMoreViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_expand_more, "field 'llRoot'", LinearLayout.class);
    target.tvExpandMore = Utils.findRequiredViewAsType(source, R.id.text_more_view_expand_more, "field 'tvExpandMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.image_more_view_expand_more, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.CloseMoreViewHolder target = this.target;
    // Target is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvExpandMore = null;
    target.ivArrow = null;
  }
}
