/*
 * Connects the activity's fields to views found by ID under a root view and wires click listeners
 * to its handlers, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set. Four clickable views
 * are also kept in fields so that unbind can remove their listeners. unbind nulls the activity's
 * fields and throws if it is called a second time.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionCleanActivity_ViewBinding implements Unbinder {
  private FunctionCleanActivity target;

  /**
   * Held only so that unbind can clear the listener set on each view.
   */
  private View view2131624367;

  private View view2131624368;

  private View view2131624372;

  private View view2131624373;

  @UiThread
  public FunctionCleanActivity_ViewBinding(FunctionCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionCleanActivity_ViewBinding(final FunctionCleanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the ID is missing or the view has the wrong type, and the text
    // passed in names the field in that failure message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_clean, "field 'topLayout'", TopLayout.class);
    view = Utils.findRequiredView(source, R.id.make_appointment_activity_function_clean, "field 'makeAppointment' and method 'onCommitClick'");
    target.makeAppointment = Utils.castView(view, R.id.make_appointment_activity_function_clean, "field 'makeAppointment'", LinearLayout.class);
    view2131624367 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so quick repeated taps do not call onCommitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_time_activity_function_clean, "field 'cardTime' and method 'onChooseDate'");
    target.cardTime = Utils.castView(view, R.id.card_time_activity_function_clean, "field 'cardTime'", SimpleTextCard.class);
    view2131624368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDate();
      }
    });
    target.cardAddress = Utils.findRequiredViewAsType(source, R.id.card_address_activity_function_clean, "field 'cardAddress'", SimpleTextCard.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person_activity_function_clean, "field 'cardContactPerson'", SimpleEditCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone_activity_function_clean, "field 'cardContactPhone'", SimpleEditCard.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_radiobtn_yes_activity_function_clean, "field 'cardRadiobtnYes' and method 'onRadiobtnYesClick'");
    target.cardRadiobtnYes = Utils.castView(view, R.id.card_radiobtn_yes_activity_function_clean, "field 'cardRadiobtnYes'", RadioButton.class);
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadiobtnYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_radiobtn_contact_activity_function_clean, "field 'cardRadiobtnContact' and method 'onRadiobtnYesContact'");
    target.cardRadiobtnContact = Utils.castView(view, R.id.card_radiobtn_contact_activity_function_clean, "field 'cardRadiobtnContact'", RadioButton.class);
    view2131624373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadiobtnYesContact();
      }
    });
    target.cardCleannum = Utils.findRequiredViewAsType(source, R.id.card_cleannum_activity_function_clean, "field 'cardCleannum'", TextView.class);
    target.cardCleanprize = Utils.findRequiredViewAsType(source, R.id.card_cleanprize_activity_function_clean, "field 'cardCleanprize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionCleanActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.makeAppointment = null;
    target.cardTime = null;
    target.cardAddress = null;
    target.cardContactPerson = null;
    target.cardContactPhone = null;
    target.messageEdit = null;
    target.cardRadiobtnYes = null;
    target.cardRadiobtnContact = null;
    target.cardCleannum = null;
    target.cardCleanprize = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131624367.setOnClickListener(null);
    view2131624367 = null;
    view2131624368.setOnClickListener(null);
    view2131624368 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
    view2131624373.setOnClickListener(null);
    view2131624373 = null;
  }
}
