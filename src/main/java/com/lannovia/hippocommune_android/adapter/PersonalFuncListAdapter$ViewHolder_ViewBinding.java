/*
 * Binds the root layout, icon and description views of a personal function row into the holder's
 * fields, and clears them on unbind. Each lookup throws if the id is missing or has another type.
 * Unbind can run once, then throws.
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

public class PersonalFuncListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFuncListAdapter.ViewHolder target;

  @UiThread
  public PersonalFuncListAdapter$ViewHolder_ViewBinding(PersonalFuncListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_personal_function_list, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_icon_item_personal_function_list, "field 'ivIcon'", ImageView.class);
    // The description is bound as a TextView; the adapter fills it from a string resource id.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_description_item_personal_function_list, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFuncListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
  }
}
