/*
 * The two-argument constructor looks up the SurfaceView, the hint TextView and two buttons by id
 * under source. It writes the views into the activity's fields and keeps the buttons so unbind can
 * detach them. Taps pass through DebouncingOnClickListener to onTakeClick and onBackClick. unbind
 * nulls the activity's fields and the button listeners, and may be called only once.
 */
package com.lannovia.hippocommune_android.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds MyCameraActivity's preview and hint and wires the shutter and back clicks.
 */
public class MyCameraActivity_ViewBinding implements Unbinder {
  private MyCameraActivity target;

  /**
   * Kept only so unbind can clear this button's listener and drop the reference.
   */
  private View btnTakeActivityMyCameraView;

  private View btnBackActivityMyCameraView;

  @UiThread
  public MyCameraActivity_ViewBinding(MyCameraActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCameraActivity_ViewBinding(final MyCameraActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_activity_my_camera, "field 'surfaceView'", SurfaceView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.text_hint_activity_my_camera, "field 'tvHint'", TextView.class);
    // Throws, naming 'onTakeClick', if the layout has no shutter button, so the fault shows at
    // binding rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.btn_take_activity_my_camera, "method 'onTakeClick'");
    btnTakeActivityMyCameraView = view;
    // The debouncing listener filters a tap that comes right after another. This comes on top of
    // the isTaking guard in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_activity_my_camera, "method 'onBackClick'");
    btnBackActivityMyCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCameraActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tvHint = null;

    // Clearing the listener stops the button from holding the anonymous class and, through it, the
    // activity.
    btnTakeActivityMyCameraView.setOnClickListener(null);
    btnTakeActivityMyCameraView = null;
    btnBackActivityMyCameraView.setOnClickListener(null);
    btnBackActivityMyCameraView = null;
  }
}
