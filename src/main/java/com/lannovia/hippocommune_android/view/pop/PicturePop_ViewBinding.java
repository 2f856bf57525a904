/*
 * Connects a PicturePop to its layout. The constructor looks up four text views by id inside the
 * given source view, stores each in the matching PicturePop field, and sends each view's clicks to
 * one PicturePop handler method. The four views are also kept in private fields so that unbind can
 * later detach their click listeners. The constructor must run on the UI thread before any of the
 * target's text view fields are read, and unbind may run only once after it.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class PicturePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PicturePop target;

  /**
   * Each of these four fields keeps one bound view so that unbind can remove its click listener;
   * all four are null after unbind.
   */
  private View view2131625696;

  private View view2131625697;

  private View view2131625698;

  private View view2131625699;

  @UiThread
  public PicturePop_ViewBinding(final PicturePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // description string names the field and method in that message; castView likewise throws if
    // the view is not a PFRegularTextView.
    view = Utils.findRequiredView(source, R.id.text_take_photo_pop_picture, "field 'tvTakePhoto' and method 'onTakePhotoClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.text_take_photo_pop_picture, "field 'tvTakePhoto'", PFRegularTextView.class);
    view2131625696 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onTakePhotoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_picture_pop_picture, "field 'tvSelectPicture' and method 'onSelectPictureClick'");
    target.tvSelectPicture = Utils.castView(view, R.id.text_select_picture_pop_picture, "field 'tvSelectPicture'", PFRegularTextView.class);
    view2131625697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save_picture_pop_picture, "field 'tvSavePicture' and method 'onSavePictureClick'");
    target.tvSavePicture = Utils.castView(view, R.id.text_save_picture_pop_picture, "field 'tvSavePicture'", PFRegularTextView.class);
    view2131625698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel_pop_picture, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.text_cancel_pop_picture, "field 'tvCancel'", PFRegularTextView.class);
    view2131625699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePop target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvSelectPicture = null;
    target.tvSavePicture = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from holding the target through the anonymous click
    // classes.
    view2131625696.setOnClickListener(null);
    view2131625696 = null;
    view2131625697.setOnClickListener(null);
    view2131625697 = null;
    view2131625698.setOnClickListener(null);
    view2131625698 = null;
    view2131625699.setOnClickListener(null);
    view2131625699 = null;
  }
}
