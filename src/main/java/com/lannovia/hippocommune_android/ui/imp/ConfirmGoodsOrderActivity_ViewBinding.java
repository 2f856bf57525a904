/*
 * Fills each @BindView field of ConfirmGoodsOrderActivity by looking up its id under a source
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so the layout must already be set. A lookup throws if its
 * view is missing or of another type, naming the field in the message.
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

public class ConfirmGoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private ConfirmGoodsOrderActivity target;

  @UiThread
  public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target) {
    // Looks views up across the whole window, which suits an activity whose content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the stated class; the quoted field name is used only in
    // the error message when it does not.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
    target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
    target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
    target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
    target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_goods, "field 'messageCard'", SimpleTextCard.class);
    target.goodsLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsLinear'", LinearLayout.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmGoodsOrderActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the activity must
    // not use them after this.
    target.topLayout = null;
    target.cardContactPerson = null;
    target.cardContactPhone = null;
    target.fetchAddressCard = null;
    target.fetchTimeCard = null;
    target.cardCostAmount = null;
    target.cardCostCutOff = null;
    target.couponsCard = null;
    target.couponsEmptyCard = null;
    target.messageCard = null;
    target.goodsLinear = null;
    target.totalCard = null;
  }
}
