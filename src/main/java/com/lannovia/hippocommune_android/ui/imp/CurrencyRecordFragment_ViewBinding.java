/*
 * Finds the record list view by id under the fragment's inflated view and stores it in the
 * fragment's recycler field, throwing if that view is missing. unbind clears the field once and
 * throws on a second call.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class CurrencyRecordFragment_ViewBinding implements Unbinder {
  private CurrencyRecordFragment target;

  @UiThread
  public CurrencyRecordFragment_ViewBinding(CurrencyRecordFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_currency_record, "field 'recycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyRecordFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
