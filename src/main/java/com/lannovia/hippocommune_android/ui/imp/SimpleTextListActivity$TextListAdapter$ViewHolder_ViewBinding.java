/*
 * Looks up the TextView with id text_item inside a list row and stores it in the row holder's
 * itemText field. unbind clears that field and throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * The holder's constructor calls ButterKnife.bind, which fills itemText through this class.
 */
public class SimpleTextListActivity$TextListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleTextListActivity.TextListAdapter.ViewHolder target;

  @UiThread
  public SimpleTextListActivity$TextListAdapter$ViewHolder_ViewBinding(
      SimpleTextListActivity.TextListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextListActivity.TextListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
