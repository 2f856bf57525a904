/*
 * Connects FunctionLeaveMessageActivity's annotated fields and click methods to views in its
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument one looks up each required view, failing if it is missing or
 * has the wrong type, and wires the store-choice row to choiceStore and the feedback-list button
 * to feedBackList. The two clicked views are kept in fields so unbind can remove their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.MessageTypeView;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionLeaveMessageActivity_ViewBinding implements Unbinder {
  private FunctionLeaveMessageActivity target;

  /**
   * Holds the store-choice row so unbind can remove its click listener.
   */
  private View view2131624395;

  /**
   * Holds the feedback-list button so unbind can remove its click listener.
   */
  private View view2131624399;

  @UiThread
  public FunctionLeaveMessageActivity_ViewBinding(FunctionLeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionLeaveMessageActivity_ViewBinding(final FunctionLeaveMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_leave_message, "field 'topLayout'", TopLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_activity_function_leave_message, "field 'type'", MessageTypeView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PFRegularTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_activity_function_leave_message, "field 'edit'", PFRegularEditText.class);
    target.iv_oval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'iv_oval'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_choice, "method 'choiceStore'");
    view2131624395 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap opens
    // the store picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedbackList, "method 'feedBackList'");
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionLeaveMessageActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners means the binding keeps no references to the activity's
    // views after unbinding.
    target.topLayout = null;
    target.type = null;
    target.tv_address = null;
    target.edit = null;
    target.iv_oval = null;

    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
  }
}
