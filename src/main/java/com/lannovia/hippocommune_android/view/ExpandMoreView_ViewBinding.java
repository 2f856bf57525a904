/*
 * Finds the toggle's label TextView and arrow ImageView by id under a source view, stores them in
 * the view's fields, and clears them on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ExpandMoreView_ViewBinding implements Unbinder {
  private ExpandMoreView target;

  @UiThread
  public ExpandMoreView_ViewBinding(ExpandMoreView target) {
    // The toggle view is the lookup root.
    this(target, target);
  }

  @UiThread
  public ExpandMoreView_ViewBinding(ExpandMoreView target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or has another view type.
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.text_more_view_expand_more, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.image_more_view_expand_more, "field 'ivExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandMoreView target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
    target.ivExpand = null;
  }
}
