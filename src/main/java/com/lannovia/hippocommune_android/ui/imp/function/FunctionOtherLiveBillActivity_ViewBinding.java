/*
 * Connects the FunctionOtherLiveBillActivity layout to the activity's fields and click methods,
 * and undoes that in unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one. That constructor looks up each required id under that root, casts it, and
 * stores it on the target. It also keeps the three clickable views in fields of its own, so unbind
 * can detach their listeners later. unbind may run only once: the second call finds target null
 * and throws.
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

public class FunctionOtherLiveBillActivity_ViewBinding implements Unbinder {
  private FunctionOtherLiveBillActivity target;

  /**
   * Holds the commit view after binding, only so unbind can remove its click listener; the next
   * two fields do the same for the water and electricity rows.
   */
  private View view2131624422;

  private View view2131624415;

  private View view2131624412;

  @UiThread
  public FunctionOtherLiveBillActivity_ViewBinding(FunctionOtherLiveBillActivity target) {
    // The decor view is the root of the whole window, so the lookup covers everything set with
    // setContentView; binding before the content view is set makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionOtherLiveBillActivity_ViewBinding(final FunctionOtherLiveBillActivity target,
      View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_live_bill, "field 'topLayout'", TopLayout.class);
    target.cardRoomName = Utils.findRequiredViewAsType(source, R.id.card_text_room_name_activity_function_live_bill, "field 'cardRoomName'", SimpleTextCard.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_edit_number_activity_function_live_bill, "field 'cardNumber'", SimpleEditCard.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.card_edit_amount_activity_function_live_bill, "field 'cardAmount'", SimpleEditCard.class);
    target.ivElectricity = Utils.findRequiredViewAsType(source, R.id.image_electric_icon_activity_function_live_bill, "field 'ivElectricity'", ImageView.class);
    target.ivWater = Utils.findRequiredViewAsType(source, R.id.image_water_icon_activity_function_live_bill, "field 'ivWater'", ImageView.class);
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.text_electric_activity_function_live_bill, "field 'tvElectricity'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.text_water_activity_function_live_bill, "field 'tvWater'", TextView.class);
    View view;
    // This one view both fills tvCommit and receives the click handler. The description string
    // ends up in the exception message if the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.other_commit_activity_function_live_bill, "field 'tvCommit' and method 'onCommitClick'");
    target.tvCommit = Utils.castView(view, R.id.other_commit_activity_function_live_bill, "field 'tvCommit'", TextView.class);
    view2131624422 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onCommitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_water_bill_activity_function_live_bill, "method 'onPayWater'");
    view2131624415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_electric_bill_activity_function_live_bill, "method 'onPayElectricity'");
    view2131624412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayElectricity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionOtherLiveBillActivity target = this.target;
    // A second unbind hits this check, because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardRoomName = null;
    target.cardNumber = null;
    target.cardAmount = null;
    target.ivElectricity = null;
    target.ivWater = null;
    target.tvElectricity = null;
    target.tvWater = null;
    target.tvCommit = null;

    // Each anonymous listener captures target, so clearing them stops these views from keeping the
    // activity reachable.
    view2131624422.setOnClickListener(null);
    view2131624422 = null;
    view2131624415.setOnClickListener(null);
    view2131624415 = null;
    view2131624412.setOnClickListener(null);
    view2131624412 = null;
  }
}
