/*
 * Binds the rating screen's views into a RatingActivity and sends its commit button's clicks to
 * the activity. The constructor fills the target's fields from a source view, and unbind clears
 * those fields and the listener. unbind may run only once, because a second call finds target null
 * and throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.RatingView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds RatingActivity's rating view, comment field and top bar and wires the commit button to
 * onCommitClick.
 */
public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * Kept so that unbind can remove the click listener it set, since the activity holds no field
   * for this button.
   */
  private View btnCommitActivityRatingView;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, using the given description, when the id is missing from
    // source or the view has another class, so the layout must contain all three views.
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_view_activity_rating, "field 'ratingView'", RatingView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_content_activity_rating, "field 'contentEdit'", EditText.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_rating, "field 'topLayout'", TopLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_activity_rating, "method 'onCommitClick'");
    btnCommitActivityRatingView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls onCommitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.ratingView = null;
    target.contentEdit = null;
    target.topLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCommitActivityRatingView.setOnClickListener(null);
    btnCommitActivityRatingView = null;
  }
}
