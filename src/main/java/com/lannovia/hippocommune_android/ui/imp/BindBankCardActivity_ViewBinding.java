/*
 * Connects a BindBankCardActivity to its layout. The constructor looks up each required view by id
 * under the given root, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's onGetVerifyClick and onBindCardClick.
 * unbind undoes all of this: it nulls the fields and detaches both listeners, and it may run only
 * once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View view2131624226;

  private View view2131624228;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardRealName = Utils.findRequiredViewAsType(source, R.id.card_real_name, "field 'cardRealName'", SimpleTextCard.class);
    target.cardIdCard = Utils.findRequiredViewAsType(source, R.id.card_id_card, "field 'cardIdCard'", SimpleTextCard.class);
    target.cardBank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'cardBank'", SimpleTextCard.class);
    target.cardBankNumber = Utils.findRequiredViewAsType(source, R.id.card_bank_number, "field 'cardBankNumber'", SimpleEditCard.class);
    target.cardBankAddress = Utils.findRequiredViewAsType(source, R.id.card_bank_address, "field 'cardBankAddress'", SimpleEditCard.class);
    target.cardLocalPhoneNumber = Utils.findRequiredViewAsType(source, R.id.card_local_phone_number, "field 'cardLocalPhoneNumber'", SimpleEditCard.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", PFRegularEditText.class);
    // One lookup serves both the textGetVerifyCode field and the click listener, so the view is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code, "field 'textGetVerifyCode' and method 'onGetVerifyClick'");
    target.textGetVerifyCode = Utils.castView(view, R.id.text_get_verify_code, "field 'textGetVerifyCode'", PFRegularTextView.class);
    // Kept so unbind can later remove this listener.
    view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    // This button only gets a listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.text_bind_card, "method 'onBindCardClick'");
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Nulling target right after this check marks the bindings as cleared, so a second unbind call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardRealName = null;
    target.cardIdCard = null;
    target.cardBank = null;
    target.cardBankNumber = null;
    target.cardBankAddress = null;
    target.cardLocalPhoneNumber = null;
    target.editVerify = null;
    target.textGetVerifyCode = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
  }
}
