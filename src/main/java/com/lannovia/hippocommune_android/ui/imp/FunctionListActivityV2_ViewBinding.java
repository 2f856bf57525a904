/*
 * Connects the two ButterKnife fields of FunctionListActivityV2 to their layout views and clears
 * them again in unbind.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionListActivityV2_ViewBinding implements Unbinder {
  private FunctionListActivityV2 target;

  @UiThread
  public FunctionListActivityV2_ViewBinding(FunctionListActivityV2 target) {
    // With no root given, the lookup runs against the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionListActivityV2_ViewBinding(FunctionListActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // is of another class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_list, "field 'topLayout'", TopLayout.class);
    target.recyclerFunction = Utils.findRequiredViewAsType(source, R.id.recycler_function, "field 'recyclerFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionListActivityV2 target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerFunction = null;
  }
}
