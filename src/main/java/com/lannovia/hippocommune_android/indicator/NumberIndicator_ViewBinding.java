/*
 * Looks up the two TextViews of a NumberIndicator under a source view, stores them in the
 * indicator's fields and clears them again on unbind. The one-argument constructor searches the
 * indicator itself. Each lookup throws when the id is absent or the view found is not a TextView.
 */
package com.lannovia.hippocommune_android.indicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class NumberIndicator_ViewBinding implements Unbinder {
  private NumberIndicator target;

  @UiThread
  public NumberIndicator_ViewBinding(NumberIndicator target) {
    this(target, target);
  }

  @UiThread
  public NumberIndicator_ViewBinding(NumberIndicator target, View source) {
    this.target = target;

    target.currentPositionText = Utils.findRequiredViewAsType(source, R.id.text_current_position, "field 'currentPositionText'", TextView.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'totalCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberIndicator target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPositionText = null;
    target.totalCountText = null;
  }
}
