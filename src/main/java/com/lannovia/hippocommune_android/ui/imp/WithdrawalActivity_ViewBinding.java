/*
 * Binds the withdrawal screen's views to its fields and routes clicks on the commit view to
 * onCommitClick. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor can bind against any source. unbind clears the fields and the click
 * listener, and may run only once.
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
import com.lannovia.hippocommune_android.view.TopLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131624970;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The decor view is the window's top-level view, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.text_bank_name_activity_withdrawal, "field 'bankNameText'", PFRegularTextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.edit_amount_activity_withdrawal, "field 'amountEdit'", PFRegularEditText.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_balance_of_account_activity_withdrawal, "field 'balanceText'", PFRegularTextView.class);
    // The commit view is looked up untyped and then cast. The untyped reference is kept so unbind
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.text_commit_activity_withdrawal, "field 'commitText' and method 'onCommitClick'");
    target.commitText = Utils.castView(view, R.id.text_commit_activity_withdrawal, "field 'commitText'", PFRegularTextView.class);
    view2131624970 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap gives one onCommitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.bankNameText = null;
    target.amountEdit = null;
    target.balanceText = null;
    target.commitText = null;

    // The listener is removed here, because clearing the field alone would leave the view calling
    // back into the activity.
    view2131624970.setOnClickListener(null);
    view2131624970 = null;
  }
}
