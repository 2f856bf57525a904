/*
 * Wires the three view fields and three click handlers of FunctionMarketActivity to the layout,
 * and undoes both in unbind. The search icon and the store name are each looked up once and used
 * both as a field and as a click target. The back arrow is bound only for its click. Each clicked
 * view is kept in its own field so that unbind can remove its listener.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TabSelectButton;

public class FunctionMarketActivity_ViewBinding implements Unbinder {
  private FunctionMarketActivity target;

  /**
   * These three fields hold the views that get click listeners, in order the search icon, the
   * store name and the back arrow, so unbind can detach them.
   */
  private View view2131624430;

  private View view2131624431;

  private View view2131624427;

  @UiThread
  public FunctionMarketActivity_ViewBinding(FunctionMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionMarketActivity_ViewBinding(final FunctionMarketActivity target, View source) {
    this.target = target;

    View view;
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.tab_select_title, "field 'selectButton'", TabSelectButton.class);
    view = Utils.findRequiredView(source, R.id.image_search_market, "field 'searchImage' and method 'onSearchClick'");
    target.searchImage = Utils.castView(view, R.id.image_search_market, "field 'searchImage'", ImageView.class);
    view2131624430 = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // double tap does not run onSearchClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_store_name, "field 'storeNameText' and method 'onSwitchStoreClick'");
    target.storeNameText = Utils.castView(view, R.id.text_store_name, "field 'storeNameText'", TextView.class);
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchStoreClick();
      }
    });
    // No field is set for the back arrow; only its click is wired, to onBackClick.
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
    view2131624427 = view;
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
    FunctionMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectButton = null;
    target.searchImage = null;
    target.storeNameText = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // target.
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624427.setOnClickListener(null);
    view2131624427 = null;
  }
}
