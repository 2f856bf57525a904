/*
 * Binds the update row's TextView into UpDateAdapter.ViewHolder and releases it again in unbind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UpDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpDateAdapter.ViewHolder target;

  @UiThread
  public UpDateAdapter$ViewHolder_ViewBinding(UpDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming 'tvContent', if the layout lacks this id or the view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_update, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateAdapter.ViewHolder target = this.target;
    // unbind may run only once. After the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
