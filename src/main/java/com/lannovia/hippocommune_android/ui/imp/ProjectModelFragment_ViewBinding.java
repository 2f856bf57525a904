/*
 * Connects ProjectModelFragment's RecyclerView field to its view by ID, casting it to
 * RecyclerView. unbind sets the field back to null and releases the fragment.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectModelFragment_ViewBinding implements Unbinder {
  private ProjectModelFragment target;

  @UiThread
  public ProjectModelFragment_ViewBinding(ProjectModelFragment target, View source) {
    this.target = target;

    target.rcModelList = Utils.findRequiredViewAsType(source, R.id.recycler_model_fragment_project_model, "field 'rcModelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModelFragment target = this.target;
    // The target is set to null after the first unbind, so a second call throws
    // IllegalStateException instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcModelList = null;
  }
}
