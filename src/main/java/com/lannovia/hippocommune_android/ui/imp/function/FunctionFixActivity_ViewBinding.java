/*
 * Fills FunctionFixActivity's ten view fields from a view hierarchy and wires its appointment
 * button to onCommitClick through a DebouncingOnClickListener. unbind nulls those fields and
 * removes the button listener. It may run only once per binding: it drops the target first, so a
 * second call throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionFixActivity_ViewBinding implements Unbinder {
  private FunctionFixActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View makeAppointmentView;

  @UiThread
  public FunctionFixActivity_ViewBinding(FunctionFixActivity target) {
    // With no explicit root the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionFixActivity_ViewBinding(FunctionFixActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_fix, "field 'topLayout'", TopLayout.class);
    target.cardTime = Utils.findRequiredViewAsType(source, R.id.card_time_activity_function_fix, "field 'cardTime'", SimpleTextCard.class);
    target.cardAddress = Utils.findRequiredViewAsType(source, R.id.card_address_activity_function_fix, "field 'cardAddress'", SimpleTextCard.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type_activity_function_fix, "field 'cardType'", SimpleTextCard.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'editMessage'", PFRegularEditText.class);
    target.rcUpLoadPicture = Utils.findRequiredViewAsType(source, R.id.recycler_upload_picture, "field 'rcUpLoadPicture'", RecyclerView.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    View view;
    // The button has no field in the activity; the quoted text names the method in the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.make_appointment_activity_function_fix, "method 'onCommitClick'");
    makeAppointmentView = view;
    // The debouncing listener lets only one click through per frame, so a rapid double tap submits
    // the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFixActivity target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardTime = null;
    target.cardAddress = null;
    target.cardType = null;
    target.editMessage = null;
    target.rcUpLoadPicture = null;
    target.linearPrice = null;
    target.tvPrice = null;
    target.ivSubscribe = null;
    target.tvGoPay = null;

    // Removing the listener stops the button from calling into an activity whose fields are now
    // null.
    makeAppointmentView.setOnClickListener(null);
    makeAppointmentView = null;
  }
}
