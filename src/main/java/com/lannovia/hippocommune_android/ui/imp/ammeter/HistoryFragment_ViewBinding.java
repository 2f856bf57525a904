/*
 * Assigns the ammeter history list view to its fragment and releases it again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds HistoryFragment's expandable list. There is no single-argument form, so source must be
 * the fragment's inflated root view.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // error names the field given here.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
