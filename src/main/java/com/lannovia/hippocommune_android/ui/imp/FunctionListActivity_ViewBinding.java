/*
 * Binds the top layout and the four FunctionCardView fields of FunctionListActivity to their views
 * by id, and clears them in unbind. The two-argument constructor does the lookups against any root
 * view it is given. The one-argument form uses the activity's decor view, so it only works after
 * setContentView.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.FunctionCardView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionListActivity_ViewBinding implements Unbinder {
  private FunctionListActivity target;

  @UiThread
  public FunctionListActivity_ViewBinding(FunctionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionListActivity_ViewBinding(FunctionListActivity target, View source) {
    this.target = target;

    // Every field needs its view in the layout. A missing id, or a view of another class, throws
    // an exception, and the quoted field name is what appears in that exception's message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_list, "field 'topLayout'", TopLayout.class);
    target.functionCardMyService = Utils.findRequiredViewAsType(source, R.id.function_card_my_service_card_activity_function_list, "field 'functionCardMyService'", FunctionCardView.class);
    target.functionCardRentService = Utils.findRequiredViewAsType(source, R.id.function_card_rent_service_card_activity_function_list, "field 'functionCardRentService'", FunctionCardView.class);
    target.functionCardLiveService = Utils.findRequiredViewAsType(source, R.id.function_card_live_service_card_activity_function_list, "field 'functionCardLiveService'", FunctionCardView.class);
    target.functionCardOtherService = Utils.findRequiredViewAsType(source, R.id.function_card_other_service_card_activity_function_list, "field 'functionCardOtherService'", FunctionCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can run only once. It takes the target, nulls the binding's own reference, and throws
    // IllegalStateException if it is called again.
    FunctionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all five fields leaves the activity holding no references to the old views.
    target.topLayout = null;
    target.functionCardMyService = null;
    target.functionCardRentService = null;
    target.functionCardLiveService = null;
    target.functionCardOtherService = null;
  }
}
