/*
 * Binds the payment screen's views to PayForElectricity fields and routes taps on tv_confirm to
 * onConfirmClick, using ButterKnife's Unbinder contract. The constructor must run after the
 * activity's layout is set, because each lookup throws when its id is absent from the search root.
 * unbind clears every field it set, detaches the click listener, and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayForElectricity_ViewBinding implements Unbinder {
  private PayForElectricity target;

  /**
   * Held only so unbind can remove the click listener that the constructor puts on the confirm
   * view.
   */
  private View view2131624698;

  @UiThread
  public PayForElectricity_ViewBinding(PayForElectricity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy
    // with the listed ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForElectricity_ViewBinding(final PayForElectricity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_for_electricity, "field 'topLayout'", TopLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    view2131624698 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForElectricity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of writing to the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_project = null;
    target.tv_room = null;
    target.tv_balance = null;
    target.edit_price = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131624698.setOnClickListener(null);
    view2131624698 = null;
  }
}
