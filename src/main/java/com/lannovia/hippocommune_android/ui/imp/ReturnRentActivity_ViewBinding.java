/*
 * Attaches ReturnRentActivity's twelve annotated card fields and its two click handlers to views
 * in the activity's layout. The constructor does one required lookup per field, then fetches the
 * commit and protocol views and installs debouncing listeners that call onRequestClick and
 * onProtocolClick. Those two views stay in fields so unbind can take the listeners off again.
 * unbind also nulls every card field, and a second call throws.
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

public class ReturnRentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and any later unbind call fails because of that.
   */
  private ReturnRentActivity target;

  /**
   * Commit view, kept so that unbind can remove its listener.
   */
  private View view2131624856;

  /**
   * Protocol link view, kept for the same purpose.
   */
  private View view2131624520;

  @UiThread
  public ReturnRentActivity_ViewBinding(ReturnRentActivity target) {
    // Searches the activity's decor view, so the layout must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRentActivity_ViewBinding(final ReturnRentActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another class makes this lookup throw, and the message contains
    // the quoted field name. The layout therefore has to provide every card listed here.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project_activity_return_rent, "field 'projectCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room_activity_return_rent, "field 'roomCard'", SimpleTextCard.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name_activity_return_rent, "field 'nameCard'", SimpleTextCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone_activity_return_rent, "field 'phoneCard'", SimpleTextCard.class);
    target.typeCard = Utils.findRequiredViewAsType(source, R.id.card_certification_type_activity_return_rent, "field 'typeCard'", SimpleTextCard.class);
    target.certNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number_activity_return_rent, "field 'certNumberCard'", SimpleTextCard.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.card_bank_activity_return_rent, "field 'bankCard'", SimpleTextCard.class);
    target.bankNumberCard = Utils.findRequiredViewAsType(source, R.id.card_bank_number_activity_return_rent, "field 'bankNumberCard'", SimpleTextCard.class);
    // requestTimeCard and realTimeCard are the cards the activity later reads and updates for the
    // two dates.
    target.requestTimeCard = Utils.findRequiredViewAsType(source, R.id.card_request_time_activity_return_rent, "field 'requestTimeCard'", SimpleTextCard.class);
    target.realTimeCard = Utils.findRequiredViewAsType(source, R.id.card_real_time_activity_return_rent, "field 'realTimeCard'", SimpleTextCard.class);
    target.reasonCard = Utils.findRequiredViewAsType(source, R.id.card_reason_activity_return_rent, "field 'reasonCard'", SimpleTextCard.class);
    view = Utils.findRequiredView(source, R.id.linear_commit_activity_return_rent, "method 'onRequestClick'");
    view2131624856 = view;
    // The debouncing listener ignores clicks until it re-enables after handling one, so a quick
    // double tap cannot open the confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
    view2131624520 = view;
    // The protocol link uses the same debouncing, so repeated taps do not start several
    // WebActivity screens.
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
    ReturnRentActivity target = this.target;
    // Clearing twice is rejected, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the cards.
    target.topLayout = null;
    target.projectCard = null;
    target.roomCard = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.typeCard = null;
    target.certNumberCard = null;
    target.bankCard = null;
    target.bankNumberCard = null;
    target.requestTimeCard = null;
    target.realTimeCard = null;
    target.reasonCard = null;

    // Detaching the listeners removes their references to the activity before the views are
    // dropped.
    view2131624856.setOnClickListener(null);
    view2131624856 = null;
    view2131624520.setOnClickListener(null);
    view2131624520 = null;
  }
}
