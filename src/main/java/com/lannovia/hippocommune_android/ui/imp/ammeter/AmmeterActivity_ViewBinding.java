/*
 * Connects AmmeterActivity's annotated fields and its pay handler to views in the layout, and
 * undoes that in unbind. The one-argument constructor searches under the window's decor view. The
 * two-argument constructor fills topLayout and recyclerView and sends clicks on tv_pay to
 * payForOtherClick.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AmmeterActivity_ViewBinding implements Unbinder {
  private AmmeterActivity target;

  /**
   * Holds the tv_pay view so that unbind can remove its click listener.
   */
  private View view2131624183;

  @UiThread
  public AmmeterActivity_ViewBinding(AmmeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmmeterActivity_ViewBinding(final AmmeterActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_ammeter, "field 'topLayout'", TopLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_activity_ammeter, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'payForOtherClick'");
    view2131624183 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForOtherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;

    view2131624183.setOnClickListener(null);
    view2131624183 = null;
  }
}
