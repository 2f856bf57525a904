/*
 * Wires MyBankCardActivity's annotated view fields to views in its layout, and routes clicks on
 * the remove-binding button to onRemoveBindingBtnClick; unbind reverses both. The one-argument
 * constructor searches the activity's decor view, so it needs the content view to be set first.
 * The button is also kept in view2131624613 so that unbind can detach its click listener after the
 * activity's fields are cleared.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View view2131624613;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'emptyLinear'", RelativeLayout.class);
    target.bankMessageLinear = Utils.findRequiredViewAsType(source, R.id.linear_bank_message, "field 'bankMessageLinear'", RelativeLayout.class);
    target.bankNameCard = Utils.findRequiredViewAsType(source, R.id.card_bank_name, "field 'bankNameCard'", SimpleTextCard.class);
    target.bankNumberCard = Utils.findRequiredViewAsType(source, R.id.card_bank_number, "field 'bankNumberCard'", SimpleTextCard.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.submit_remove_binding, "field 'removeBindingBtn' and method 'onRemoveBindingBtnClick'");
    target.removeBindingBtn = Utils.castView(view, R.id.submit_remove_binding, "field 'removeBindingBtn'", Button.class);
    view2131624613 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveBindingBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.emptyLinear = null;
    target.bankMessageLinear = null;
    target.bankNameCard = null;
    target.bankNumberCard = null;
    target.removeBindingBtn = null;

    // Clearing the listener removes the button's reference to the activity through the anonymous
    // class.
    view2131624613.setOnClickListener(null);
    view2131624613 = null;
  }
}
