/*
 * Wires the three view fields of an AddFixPictureAdapter.ViewHolder to views in its item layout by
 * id, and clears them on unbind. The constructor throws if any required id is missing or has the
 * wrong type. unbind first drops the holder link, so a repeated call throws IllegalStateException,
 * and then nulls each field.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AddFixPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFixPictureAdapter.ViewHolder target;

  @UiThread
  public AddFixPictureAdapter$ViewHolder_ViewBinding(AddFixPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.relative_item_fix_picture, "field 'rlPicture'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.image_add_item_fix_picture, "field 'ivAdd'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.image_item_fix_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFixPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPicture = null;
    target.ivAdd = null;
    target.ivPicture = null;
  }
}
