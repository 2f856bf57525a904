/*
 * Connects ConfirmInfoActivity's fields to the views in its layout and routes clicks on the date
 * text to onChooseDate and on the confirm button to onConfirm. unbind clears the fields and both
 * click listeners.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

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

public class ConfirmInfoActivity_ViewBinding implements Unbinder {
  private ConfirmInfoActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View tvDateView;
  private View btnConfirmView;

  @UiThread
  public ConfirmInfoActivity_ViewBinding(ConfirmInfoActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInfoActivity_ViewBinding(final ConfirmInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_confirm_info, "field 'topLayout'", TopLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    target.edit_nationality = Utils.findRequiredViewAsType(source, R.id.edit_nationality, "field 'edit_nationality'", EditText.class);
    target.edit_user_address = Utils.findRequiredViewAsType(source, R.id.edit_user_address, "field 'edit_user_address'", EditText.class);
    // The date view is both a bound field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onChooseDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops clicks that arrive right after one already being handled,
    // which stops a double tap opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDate();
      }
    });
    // The confirm button is only a click target, so no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmInfoActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.edit_name = null;
    target.edit_number = null;
    target.edit_nationality = null;
    target.edit_user_address = null;
    target.tv_date = null;

    // Removing the listeners stops the views from holding onto the activity through these
    // anonymous classes.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
