/*
 * Connects MakeAppointmentActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view by ID and assigns it to the matching activity field. It
 * also attaches debouncing click listeners that call onMaleClick, onFemaleClick and onCommitClick.
 * unbind undoes this once: it nulls those fields and detaches the three listeners, and a second
 * call throws IllegalStateException.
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
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MakeAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind treats null as already cleared.
   */
  private MakeAppointmentActivity target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131624532;

  private View view2131624533;

  private View view2131624529;

  @UiThread
  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
    // This lookup searches the window's decor view, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAppointmentActivity_ViewBinding(final MakeAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is absent or the view has another type, and the
    // quoted text names the field in that failure.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_make_appointment, "field 'topLayout'", TopLayout.class);
    target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_gender_male_activity_make_appointment, "field 'checkMale'", SimpleCheck.class);
    target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_gender_female_activity_make_appointment, "field 'checkFemale'", SimpleCheck.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'nameCard'", SimpleEditCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'phoneCard'", SimpleEditCard.class);
    target.industryCard = Utils.findRequiredViewAsType(source, R.id.card_industry, "field 'industryCard'", SimpleTextCard.class);
    target.appointmentTimeCard = Utils.findRequiredViewAsType(source, R.id.card_appointment_time, "field 'appointmentTimeCard'", SimpleTextCard.class);
    target.liveTimeCard = Utils.findRequiredViewAsType(source, R.id.card_live_time, "field 'liveTimeCard'", SimpleTextCard.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'messageEdit'", EditText.class);
    // The local view is reused for each of the three click targets in turn.
    view = Utils.findRequiredView(source, R.id.linear_gender_male_activity_make_appointment, "method 'onMaleClick'");
    view2131624532 = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a rapid
    // double tap on a row or on submit calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_gender_female_activity_make_appointment, "method 'onFemaleClick'");
    view2131624533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_commit_message, "method 'onCommitClick'");
    view2131624529 = view;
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
    MakeAppointmentActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.checkMale = null;
    target.checkFemale = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.industryCard = null;
    target.appointmentTimeCard = null;
    target.liveTimeCard = null;
    target.messageEdit = null;

    // Detaching the listeners releases the anonymous classes that hold the activity reference.
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624533.setOnClickListener(null);
    view2131624533 = null;
    view2131624529.setOnClickListener(null);
    view2131624529 = null;
  }
}
