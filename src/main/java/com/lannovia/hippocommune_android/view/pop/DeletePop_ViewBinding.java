/*
 * Connects a DeletePop to its content views. The constructor looks up each required view, keeps a
 * reference to each one it must release, and sets debounced click handlers that call back into the
 * popup. unbind reverses all of this and accepts only one call.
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

/**
 * Binds DeletePop's delete text, which is also wired to onTakePhotoClick, and wires the cancel text
 * to onCancelClick. Source is the popup's content view.
 */
public class DeletePop_ViewBinding implements Unbinder {
  private DeletePop target;

  private View textDeletePopDeleteView;

  private View textDeletePopCancelView;

  @UiThread
  public DeletePop_ViewBinding(final DeletePop target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, Utils throws IllegalStateException, and the message
    // uses this description.
    view = Utils.findRequiredView(source, R.id.text_delete_pop_delete, "field 'deleteText' and method 'onTakePhotoClick'");
    target.deleteText = Utils.castView(view, R.id.text_delete_pop_delete, "field 'deleteText'", TextView.class);
    textDeletePopDeleteView = view;
    // Once a tap is handled, a second tap is ignored until the listener's re-enable step has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_delete_pop_cancel, "method 'onCancelClick'");
    textDeletePopCancelView = view;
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
    DeletePop target = this.target;
    // target is cleared before anything else, so a second unbind fails here and never reaches the
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteText = null;

    textDeletePopDeleteView.setOnClickListener(null);
    textDeletePopDeleteView = null;
    textDeletePopCancelView.setOnClickListener(null);
    textDeletePopCancelView = null;
  }
}
