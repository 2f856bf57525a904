/*
 * Keeps the confirm view itself so that unbind can remove the click listener it set. The two other
 * fields are plain references on the activity. The required lookups throw when an id is missing
 * or, for the typed fields, when the view has another class.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds LeaveMessageActivity's top bar and message field and wires the confirm text to
 * onConfirmClick.
 */
public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  /**
   * Held only so unbind can detach its listener; the activity has no field for this view.
   */
  private View textConfirmActivityLeaveMessageView;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_leave_message, "field 'topLayout'", TopLayout.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_activity_leave_message, "field 'messageEdit'", EditText.class);
    // The quoted method name is what the error cites if this view is missing.
    view = Utils.findRequiredView(source, R.id.text_confirm_activity_leave_message, "method 'onConfirmClick'");
    textConfirmActivityLeaveMessageView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // quick double tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.messageEdit = null;

    // Removing the listener drops the anonymous class's hold on target, which the null assignments
    // above do not reach.
    textConfirmActivityLeaveMessageView.setOnClickListener(null);
    textConfirmActivityLeaveMessageView = null;
  }
}
