/*
 * Binds ApartmentFragmentV2's frame and dot views and connects the message button and address text
 * to onMessage and onAddress. Only the two-argument constructor exists, so the fragment must pass
 * the root it inflated. unbind nulls the fields and removes both listeners, and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ApartmentFragmentV2_ViewBinding implements Unbinder {
  private ApartmentFragmentV2 target;

  private View view2131625168;

  private View view2131624396;

  @UiThread
  public ApartmentFragmentV2_ViewBinding(final ApartmentFragmentV2 target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_recommend_fragment_apartment, "field 'frameLayout'", FrameLayout.class);
    target.iv_oval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'iv_oval'", ImageView.class);
    View view;
    // The message button is not stored on the fragment; it is found only to receive the click, and
    // this field keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onMessage'");
    view2131625168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onAddress'");
    view2131624396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentFragmentV2 target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.iv_oval = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // holding on to it.
    view2131625168.setOnClickListener(null);
    view2131625168 = null;
    view2131624396.setOnClickListener(null);
    view2131624396 = null;
  }
}
