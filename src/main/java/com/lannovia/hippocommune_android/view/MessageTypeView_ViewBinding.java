/*
 * Fills the five MessageTypeView fields from the inflated layout and clears them on unbind. Each
 * lookup casts to the declared type, so a missing id or a layout view of another class throws
 * during construction. The one-argument constructor searches the view itself.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MessageTypeView_ViewBinding implements Unbinder {
  private MessageTypeView target;

  @UiThread
  public MessageTypeView_ViewBinding(MessageTypeView target) {
    this(target, target);
  }

  @UiThread
  public MessageTypeView_ViewBinding(MessageTypeView target, View source) {
    this.target = target;

    // llRoot is looked up as a LinearLayout; its children are what the type click listener walks.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_message_type, "field 'llRoot'", LinearLayout.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.text_suggestion_view_message_type, "field 'tvSuggestion'", PFRegularTextView.class);
    target.tvConsultation = Utils.findRequiredViewAsType(source, R.id.text_consultation_view_message_type, "field 'tvConsultation'", PFRegularTextView.class);
    target.tvComplaints = Utils.findRequiredViewAsType(source, R.id.text_complaints_view_message_type, "field 'tvComplaints'", PFRegularTextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.text_report_view_message_type, "field 'tvReport'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.llRoot = null;
    target.tvSuggestion = null;
    target.tvConsultation = null;
    target.tvComplaints = null;
    target.tvReport = null;
  }
}
