/*
 * Assigns LiveOrderPop's itemLinear from the content view passed to ButterKnife.bind and sets it
 * back to null on unbind. No click handlers are set here, because the popup wires its entry views
 * itself.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LiveOrderPop_ViewBinding implements Unbinder {
  private LiveOrderPop target;

  @UiThread
  public LiveOrderPop_ViewBinding(LiveOrderPop target, View source) {
    this.target = target;

    target.itemLinear = Utils.findRequiredViewAsType(source, R.id.linear_item_pop_live_order, "field 'itemLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderPop target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLinear = null;
  }
}
