/*
 * Connects a WheelPop to its content view: the title and wheel fields are filled, the ok button
 * calls onConfirmClick and the cancel button calls onCancelClick. unbind removes the listeners and
 * clears the references, and a second call throws.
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
 * Binds WheelPop's title and wheel and wires the ok and cancel buttons. Source is the popup's
 * content view.
 */
public class WheelPop_ViewBinding implements Unbinder {
  private WheelPop target;

  private View btOkView;

  private View btCancelView;

  @UiThread
  public WheelPop_ViewBinding(final WheelPop target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_wheel_single, "field 'titleText'", TextView.class);
    // The wheel field's type is the pickerview library's WheelView, and the view in the layout
    // must be of that class or binding throws.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onConfirmClick'");
    btOkView = view;
    // Debounced, so a rapid double tap on ok confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    btCancelView = view;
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
    WheelPop target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wheel = null;

    // The listener holds the popup, so it is detached before the view is dropped.
    btOkView.setOnClickListener(null);
    btOkView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
