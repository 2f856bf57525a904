/*
 * Connects ReturnEarnestActivity's annotated card fields and click handlers to views in its
 * layout. The constructor finds each card by ID and stores it in the activity's field. It also
 * wires the commit and protocol views to onRequestClick and onProtocolClick through debouncing
 * listeners. Both clickable views are kept here so unbind can detach their listeners, and unbind
 * nulls every bound field and may run only once.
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

public class ReturnEarnestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ReturnEarnestActivity target;

  /**
   * Commit view, kept so that unbind can remove its click listener.
   */
  private View view2131624847;

  /**
   * Protocol link view, kept for the same reason.
   */
  private View view2131624520;

  @UiThread
  public ReturnEarnestActivity_ViewBinding(ReturnEarnestActivity target) {
    // Using the window's decor view as the root searches the whole activity layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnEarnestActivity_ViewBinding(final ReturnEarnestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has another type, and the quoted
    // field name goes into the message, so the layout and these fields must stay in step.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project_activity_return_earnest, "field 'projectCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room_activity_return_earnest, "field 'roomCard'", SimpleTextCard.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name_activity_return_earnest, "field 'nameCard'", SimpleTextCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone_activity_return_earnest, "field 'phoneCard'", SimpleTextCard.class);
    target.typeCard = Utils.findRequiredViewAsType(source, R.id.card_certification_type_activity_return_earnest, "field 'typeCard'", SimpleTextCard.class);
    target.certNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number_activity_return_earnest, "field 'certNumberCard'", SimpleTextCard.class);
    target.earnestCard = Utils.findRequiredViewAsType(source, R.id.card_earnest_activity_return_earnest, "field 'earnestCard'", SimpleTextCard.class);
    view = Utils.findRequiredView(source, R.id.linear_commit_activity_return_earnest, "method 'onRequestClick'");
    view2131624847 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables after
    // handling one, which keeps a fast double tap from calling onRequestClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
    view2131624520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnEarnestActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.projectCard = null;
    target.roomCard = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.typeCard = null;
    target.certNumberCard = null;
    target.earnestCard = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // views are released.
    view2131624847.setOnClickListener(null);
    view2131624847 = null;
    view2131624520.setOnClickListener(null);
    view2131624520 = null;
  }
}
