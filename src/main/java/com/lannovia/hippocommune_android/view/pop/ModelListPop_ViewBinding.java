/*
 * Connects a ModelListPop to the views inside its content view: it fills the title and grid fields
 * and routes taps on the confirm and cancel texts to onConfirmClick and onCancelClick. unbind
 * reverses all of this.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ModelListPop_ViewBinding implements Unbinder {
  private ModelListPop target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View textConfirmPopModelListView;

  private View textCancelPopModelListView;

  @UiThread
  public ModelListPop_ViewBinding(final ModelListPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_pop_model_list, "field 'tvTitle'", TextView.class);
    target.rcModelList = Utils.findRequiredViewAsType(source, R.id.recycler_pop_model_list, "field 'rcModelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_pop_model_list, "method 'onConfirmClick'");
    textConfirmPopModelListView = view;
    // DebouncingOnClickListener drops a tap that follows closely on one it has just handled, so a
    // double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel_pop_model_list, "method 'onCancelClick'");
    textCancelPopModelListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelListPop target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcModelList = null;

    // The listeners capture target, so they are removed to stop the views from keeping the popup
    // reachable.
    textConfirmPopModelListView.setOnClickListener(null);
    textConfirmPopModelListView = null;
    textCancelPopModelListView.setOnClickListener(null);
    textCancelPopModelListView = null;
  }
}
