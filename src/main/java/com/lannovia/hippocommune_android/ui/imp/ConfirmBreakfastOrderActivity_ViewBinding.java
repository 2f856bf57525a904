/*
 * Looks up the breakfast-order confirmation screen's views by resource id and stores each one in
 * the matching field of the activity, checked against its expected class. It clears those fields
 * again in unbind. The one-argument constructor searches the activity window's decor view, so it
 * only works once the activity's layout is in place. The two-argument constructor searches any
 * given root. A binding can be released once; it keeps the activity reference only until then.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class ConfirmBreakfastOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a second unbind
   * is detected.
   */
  private ConfirmBreakfastOrderActivity target;

  @UiThread
  public ConfirmBreakfastOrderActivity_ViewBinding(ConfirmBreakfastOrderActivity target) {
    // The decor view holds the whole content hierarchy, so every lookup below searches the full
    // screen; this must run after the layout is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBreakfastOrderActivity_ViewBinding(ConfirmBreakfastOrderActivity target,
      View source) {
    this.target = target;

    // Each call looks the id up under source and casts the view to the given class; ButterKnife
    // throws if the view is absent or of another type, naming the quoted field in the message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
    // The field name and the id differ here: fetchAddressCard is bound to card_contact_address.
    target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
    target.fetchTypeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_type, "field 'fetchTypeCard'", SimpleTextCard.class);
    target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
    target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
    target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_breakfast, "field 'messageCard'", SimpleTextCard.class);
    // Unlike the surrounding cards, this is bound as a plain LinearLayout container.
    target.linearBreakfastMessage = Utils.findRequiredViewAsType(source, R.id.linear_breakfast_message, "field 'linearBreakfastMessage'", LinearLayout.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmBreakfastOrderActivity target = this.target;
    // A second unbind, or one after the target is gone, fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared.
    this.target = null;

    // Each view reference bound in the constructor is set back to null, so the activity no longer
    // holds them.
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
    target.messageCard = null;
    target.linearBreakfastMessage = null;
    target.totalCard = null;
  }
}
