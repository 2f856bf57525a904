/*
 * Connects ChooseRoomActivity's six card and top-layout fields to views under a source view and
 * sends clicks on the commit button to onConfirmClick. unbind nulls those fields and removes the
 * listener. It can run once; a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ChooseRoomActivity_ViewBinding implements Unbinder {
  private ChooseRoomActivity target;

  /**
   * The commit button has no field on the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View confirmView;

  @UiThread
  public ChooseRoomActivity_ViewBinding(ChooseRoomActivity target) {
    // Uses the decor view so that lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoomActivity_ViewBinding(final ChooseRoomActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or has the wrong
    // type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_choose_room, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project, "field 'projectCard'", SimpleTextCard.class);
    target.modelCard = Utils.findRequiredViewAsType(source, R.id.card_model, "field 'modelCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room, "field 'roomCard'", SimpleTextCard.class);
    target.rentalCard = Utils.findRequiredViewAsType(source, R.id.card_rental, "field 'rentalCard'", SimpleTextCard.class);
    target.depositCard = Utils.findRequiredViewAsType(source, R.id.card_deposit, "field 'depositCard'", SimpleTextCard.class);
    // Only the click target is looked up here; no field is assigned for it.
    View view = Utils.findRequiredView(source, R.id.text_pay_rent_commit, "method 'onConfirmClick'");
    confirmView = view;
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
    ChooseRoomActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.projectCard = null;
    target.modelCard = null;
    target.roomCard = null;
    target.rentalCard = null;
    target.depositCard = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
