/*
 * Binds the status frame, the three status icons, the function icon and the name text of a
 * FunctionItemView by id, and sets them back to null on unbind. Each lookup needs a view of the
 * stated type under that id.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionItemView_ViewBinding implements Unbinder {
  private FunctionItemView target;

  @UiThread
  public FunctionItemView_ViewBinding(FunctionItemView target) {
    // The item view is its own lookup root because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public FunctionItemView_ViewBinding(FunctionItemView target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, and the quoted field name identifies which
    // binding failed.
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.frame_status_icon_view_function_item, "field 'flStatus'", FrameLayout.class);
    target.ivAdded = Utils.findRequiredViewAsType(source, R.id.image_added_icon_view_function_item, "field 'ivAdded'", ImageView.class);
    target.ivCouldBeRemove = Utils.findRequiredViewAsType(source, R.id.image_remove_icon_view_function_item, "field 'ivCouldBeRemove'", ImageView.class);
    target.ivCouldBeAdd = Utils.findRequiredViewAsType(source, R.id.image_add_icon_view_function_item, "field 'ivCouldBeAdd'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_function_icon_view_function_item, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_function_name_view_function_item, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionItemView target = this.target;
    // Unbind may run only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStatus = null;
    target.ivAdded = null;
    target.ivCouldBeRemove = null;
    target.ivCouldBeAdd = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}
