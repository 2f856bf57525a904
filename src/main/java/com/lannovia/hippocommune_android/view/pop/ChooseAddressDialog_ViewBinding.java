/*
 * Binds ChooseAddressDialog's row container to the view with its id under a root view, and clears
 * it again on unbind. The one-argument form searches the dialog window's decor view.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
  private ChooseAddressDialog target;

  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target, View source) {
    this.target = target;

    target.containerLinear = Utils.findRequiredViewAsType(source, R.id.linear_container_dialog_choose_address, "field 'containerLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressDialog target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLinear = null;
  }
}
