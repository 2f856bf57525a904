/*
 * Assigns MyLiveCircleActivity's top bar and fragment container fields from the activity's window,
 * and clears them again in unbind. A missing or mistyped view makes the lookup throw at bind time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyLiveCircleActivity_ViewBinding implements Unbinder {
  private MyLiveCircleActivity target;

  @UiThread
  public MyLiveCircleActivity_ViewBinding(MyLiveCircleActivity target) {
    // Searching from the decor view covers the entire window, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveCircleActivity_ViewBinding(MyLiveCircleActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_live_circle, "field 'topLayout'", TopLayout.class);
    target.liveCircleFrame = Utils.findRequiredViewAsType(source, R.id.frame_fragment_activity_my_live_circle, "field 'liveCircleFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveCircleActivity target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.liveCircleFrame = null;
  }
}
