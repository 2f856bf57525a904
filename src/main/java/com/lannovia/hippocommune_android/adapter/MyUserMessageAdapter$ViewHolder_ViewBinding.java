/*
 * Binds the title, time, content and pay views of a user message row into the holder's fields, and
 * clears them on unbind. The constructor throws if the row lacks an id. Unbind drops its target
 * first and throws on a second call.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MyUserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyUserMessageAdapter.ViewHolder target;

  @UiThread
  public MyUserMessageAdapter$ViewHolder_ViewBinding(MyUserMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_manager_message, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_item_manager_message, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_manager_message, "field 'tvContent'", TextView.class);
    // bt_pay is looked up as a TextView, so the view with id bt_pay may be any TextView subclass,
    // a Button for example.
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.bt_pay = null;
  }
}
