/*
 * Looks up four required views by id under a root view and stores them in the dialog's fields, and
 * unbind sets those fields back to null. Each required lookup throws, with a message naming the
 * field, when the id is absent or the view has a different type.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds UpdateApkDialogV2's upgrade text, version text, content list and close image.
 */
public class UpdateApkDialogV2_ViewBinding implements Unbinder {
  private UpdateApkDialogV2 target;

  @UiThread
  public UpdateApkDialogV2_ViewBinding(UpdateApkDialogV2 target) {
    // The dialog's window decor view is the lookup root, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApkDialogV2_ViewBinding(UpdateApkDialogV2 target, View source) {
    this.target = target;

    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApkDialogV2 target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the dialog holding no references to the bound views after
    // unbinding.
    target.tvUpgrade = null;
    target.tvVersion = null;
    target.recyclerContent = null;
    target.ivClose = null;
  }
}
