/*
 * Connects the activity's topLayout, edit and ivClear fields to their views by id, and routes
 * clicks on the clear image to onClearClick. The one-argument constructor searches the window's
 * decor view. The clear view is also kept in a field of its own, so unbind can remove its click
 * listener after nulling the activity's fields. A second unbind throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SingleEditActivity_ViewBinding implements Unbinder {
  private SingleEditActivity target;

  /**
   * Kept separately because unbind has to detach the click listener after target's fields are
   * already cleared.
   */
  private View ivClearView;

  @UiThread
  public SingleEditActivity_ViewBinding(SingleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleEditActivity_ViewBinding(final SingleEditActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_single_edit, "field 'topLayout'", TopLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_activity_single_edit, "field 'edit'", EditText.class);
    // The clear image is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    View view = Utils.findRequiredView(source, R.id.image_clear_activity_single_edit, "field 'ivClear' and method 'onClearClick'");
    target.ivClear = Utils.castView(view, R.id.image_clear_activity_single_edit, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a burst of taps
    // clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.edit = null;
    target.ivClear = null;

    // Removing the listener stops the view from holding the activity through the anonymous click
    // handler.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
