/*
 * Binds the clothes-order confirmation screen's views, found by resource id, into the activity's
 * fields, and clears them on unbind. It covers the same contact, fetch, cost and coupon cards as
 * the breakfast screen. It adds a service-type card, a free-total container and two text views
 * that show the appointment label and the total amount. Construction and unbind must pair up: the
 * binding keeps the activity only until unbind, and a second unbind throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class ConfirmClothesOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards.
   */
  private ConfirmClothesOrderActivity target;

  @UiThread
  public ConfirmClothesOrderActivity_ViewBinding(ConfirmClothesOrderActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmClothesOrderActivity_ViewBinding(ConfirmClothesOrderActivity target, View source) {
    this.target = target;

    // ButterKnife throws if an id is not found under source or the view is not the stated class;
    // the quoted text identifies the field in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
    // The address card field is bound from card_contact_address, not from an id with its own name.
    target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
    target.fetchTypeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_type, "field 'fetchTypeCard'", SimpleTextCard.class);
    target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
    target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
    target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
    // These two cards use ids specific to the clothes layout, while the earlier ones share ids
    // with the breakfast screen.
    target.serviceTypeCard = Utils.findRequiredViewAsType(source, R.id.card_type_activity_confirm_clothes, "field 'serviceTypeCard'", SimpleTextCard.class);
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_clothes, "field 'messageCard'", SimpleTextCard.class);
    target.linearClothesMessage = Utils.findRequiredViewAsType(source, R.id.linear_clothes_message, "field 'linearClothesMessage'", LinearLayout.class);
    // The total card and the three views after it are all found from the same root, so the two
    // text views are reachable here even if they sit inside the total card.
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
    // Bound as a LinearLayout, so the layout must declare this id with a compatible type.
    target.freeTotalLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_total, "field 'freeTotalLinear'", LinearLayout.class);
    target.makeFreeAppointmentText = Utils.findRequiredViewAsType(source, R.id.text_make_free_appointment_view_total_card, "field 'makeFreeAppointmentText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_view_total_card, "field 'amountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmClothesOrderActivity target = this.target;
    // Unbinding twice throws here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbind.
    target.topLayout = null;
    target.cardContactPerson = null;
    target.cardContactPhone = null;
    target.fetchAddressCard = null;
    target.fetchTypeCard = null;
    target.fetchTimeCard = null;
    target.cardCostAmount = null;
    target.cardCostCutOff = null;
    target.couponsCard = null;
    target.couponsEmptyCard = null;
    target.serviceTypeCard = null;
    target.messageCard = null;
    target.linearClothesMessage = null;
    target.totalCard = null;
    // These last three views must be cleared too; leaving any out would keep that view referenced
    // by the activity.
    target.freeTotalLinear = null;
    target.makeFreeAppointmentText = null;
    target.amountText = null;
  }
}
