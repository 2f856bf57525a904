/*
 * Connects a FetchAddressPop to its content views. It fills the title and wheel fields on the
 * popup and sends taps on the confirm and cancel texts to the popup's handlers through debounced
 * listeners. unbind clears the fields, detaches both listeners and throws if it is called a second
 * time.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.bigkoo.pickerview.lib.WheelView;

/**
 * Binds FetchAddressPop's title and wheel and wires the confirm and cancel texts. Source is the
 * popup's content view.
 */
public class FetchAddressPop_ViewBinding implements Unbinder {
  private FetchAddressPop target;

  private View textConfirmWheelSingleView;

  private View textCancelWheelSingleView;

  @UiThread
  public FetchAddressPop_ViewBinding(final FetchAddressPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_wheel_single, "field 'titleText'", TextView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
    // The confirm and cancel views are not fields on the popup. They are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.text_confirm_wheel_single, "method 'onConfirmClick'");
    textConfirmWheelSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel_wheel_single, "method 'onCancelClick'");
    textCancelWheelSingleView = view;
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
    FetchAddressPop target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wheel = null;

    // Removing the listeners drops the anonymous classes that hold the popup, so the views no
    // longer reference it.
    textConfirmWheelSingleView.setOnClickListener(null);
    textConfirmWheelSingleView = null;
    textCancelWheelSingleView.setOnClickListener(null);
    textCancelWheelSingleView = null;
  }
}
