/*
 * Wires PhotoView's three bound fields to views found by id, and routes clicks on the enlarged
 * image to onScaleImageClick; unbind undoes all of this. Each lookup throws when a required view
 * is missing or has the wrong type.
 */
package com.lannovia.hippocommune_android.view.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PhotoView_ViewBinding implements Unbinder {
  private PhotoView target;

  private View view2131625782;

  @UiThread
  public PhotoView_ViewBinding(PhotoView target) {
    // Uses the PhotoView as the search root, which matches PhotoView inflating its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public PhotoView_ViewBinding(final PhotoView target, View source) {
    this.target = target;

    View view;
    target.mIvScaleBg = Utils.findRequiredViewAsType(source, R.id.image_view_photo_scale_background, "field 'mIvScaleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scale_view_photo_scale_image, "field 'mScaleIv' and method 'onScaleImageClick'");
    target.mScaleIv = Utils.castView(view, R.id.scale_view_photo_scale_image, "field 'mScaleIv'", ScaleImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    view2131625782 = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a quick double tap starts only one hide.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScaleImageClick();
      }
    });
    target.mFlScale = Utils.findRequiredViewAsType(source, R.id.frame_view_photo_scale, "field 'mFlScale'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScaleBg = null;
    target.mScaleIv = null;
    target.mFlScale = null;

    view2131625782.setOnClickListener(null);
    view2131625782 = null;
  }
}
