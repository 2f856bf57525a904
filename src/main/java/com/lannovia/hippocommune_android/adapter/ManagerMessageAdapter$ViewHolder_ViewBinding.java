/*
 * Looks up the title, time and content text views of a manager message row by id, stores them in
 * the holder, and nulls them on unbind. Each lookup throws if the id is missing or the view is not
 * a TextView, and unbind throws on a second call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ManagerMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerMessageAdapter.ViewHolder target;

  @UiThread
  public ManagerMessageAdapter$ViewHolder_ViewBinding(ManagerMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_manager_message, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_item_manager_message, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_manager_message, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
