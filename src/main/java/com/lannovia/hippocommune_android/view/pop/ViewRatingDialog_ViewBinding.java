/*
 * Fills ViewRatingDialog's ratingView and remarkContentText from views under a source view and
 * routes taps on the confirm view to onConfirmClick; unbind clears both fields and the click
 * listener. The one-argument form uses the dialog window's decor view as the source, which matches
 * the ButterKnife.bind(this) call in init.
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
import com.lannovia.hippocommune_android.view.RatingView;

public class ViewRatingDialog_ViewBinding implements Unbinder {
  private ViewRatingDialog target;

  private View viewConfirmRating;

  @UiThread
  public ViewRatingDialog_ViewBinding(ViewRatingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewRatingDialog_ViewBinding(final ViewRatingDialog target, View source) {
    this.target = target;

    View view;
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_dialog_view_rating, "field 'ratingView'", RatingView.class);
    target.remarkContentText = Utils.findRequiredViewAsType(source, R.id.text_remark_content_dialog_view_rating, "field 'remarkContentText'", TextView.class);
    // The confirm view has no field in the dialog, so it is kept only here, where unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.text_confirm_rating, "method 'onConfirmClick'");
    viewConfirmRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRatingDialog target = this.target;
    // Throws on a second unbind, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingView = null;
    target.remarkContentText = null;

    viewConfirmRating.setOnClickListener(null);
    viewConfirmRating = null;
  }
}
