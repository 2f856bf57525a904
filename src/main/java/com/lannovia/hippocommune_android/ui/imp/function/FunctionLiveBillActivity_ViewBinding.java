/*
 * Binds the views of a FunctionLiveBillActivity to its fields and its four click handlers, looking
 * each view up by id under a given root view, and undoes all of it in unbind. The constructor must
 * run on the UI thread after the activity's layout is set, because each lookup is required. The
 * four clickable views are kept in fields so that unbind can detach their listeners. unbind works
 * once: it clears target and throws on any later call.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionLiveBillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FunctionLiveBillActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the next three fields serve the
   * same purpose.
   */
  private View viewPayWater;

  private View viewPayElectricity;

  private View viewCommit;

  private View viewOtherCommit;

  @UiThread
  public FunctionLiveBillActivity_ViewBinding(FunctionLiveBillActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionLiveBillActivity_ViewBinding(final FunctionLiveBillActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup casts the found view to the given class; the quoted string names the field
    // in the failure message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_live_bill, "field 'topLayout'", TopLayout.class);
    target.cardRoomName = Utils.findRequiredViewAsType(source, R.id.card_text_room_name_activity_function_live_bill, "field 'cardRoomName'", SimpleTextCard.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_edit_number_activity_function_live_bill, "field 'cardNumber'", SimpleTextCard.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.card_edit_amount_activity_function_live_bill, "field 'cardAmount'", SimpleEditCard.class);
    target.ivElectricity = Utils.findRequiredViewAsType(source, R.id.image_electric_icon_activity_function_live_bill, "field 'ivElectricity'", ImageView.class);
    target.ivWater = Utils.findRequiredViewAsType(source, R.id.image_water_icon_activity_function_live_bill, "field 'ivWater'", ImageView.class);
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.text_electric_activity_function_live_bill, "field 'tvElectricity'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.text_water_activity_function_live_bill, "field 'tvWater'", TextView.class);
    // This view is bound only for its click, so it is stored here rather than on the target.
    view = Utils.findRequiredView(source, R.id.linear_pay_water_bill_activity_function_live_bill, "method 'onPayWater'");
    viewPayWater = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onPayWater once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_electric_bill_activity_function_live_bill, "method 'onPayElectricity'");
    viewPayElectricity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayElectricity();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_commit_activity_function_live_bill, "method 'onCommitClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_commit_activity_function_live_bill, "method 'onOtherCommitClick'");
    viewOtherCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionLiveBillActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call hits the check above.
    this.target = null;

    target.topLayout = null;
    target.cardRoomName = null;
    target.cardNumber = null;
    target.cardAmount = null;
    target.ivElectricity = null;
    target.ivWater = null;
    target.tvElectricity = null;
    target.tvWater = null;

    // Removing each listener drops the anonymous listener's captured reference to the target
    // activity.
    viewPayWater.setOnClickListener(null);
    viewPayWater = null;
    viewPayElectricity.setOnClickListener(null);
    viewPayElectricity = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOtherCommit.setOnClickListener(null);
    viewOtherCommit = null;
  }
}
