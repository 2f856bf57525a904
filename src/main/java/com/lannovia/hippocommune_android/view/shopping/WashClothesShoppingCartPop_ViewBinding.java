/*
 * Binds a WashClothesShoppingCartPop to its content view. It fills the popup's recyclerList with
 * the RecyclerView found by id and makes the text_clear_list view call onClearClick when pressed.
 * unbind reverses both and throws if it is called again.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds WashClothesShoppingCartPop's list and wires the clear text to onClearClick. Source is
 * the popup's content view.
 */
public class WashClothesShoppingCartPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are gone.
   */
  private WashClothesShoppingCartPop target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View textClearListView;

  @UiThread
  public WashClothesShoppingCartPop_ViewBinding(final WashClothesShoppingCartPop target, View source) {
    this.target = target;

    View view;
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_shopping_list, "field 'recyclerList'", RecyclerView.class);
    // This popup's clear control is text_clear_list, not the cart popup's text_clear_cart, while
    // the list id is the same in both.
    view = Utils.findRequiredView(source, R.id.text_clear_list, "method 'onClearClick'");
    textClearListView = view;
    // Debounced, so a press that follows too closely on the previous one can be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WashClothesShoppingCartPop target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;

    // Detaching the listener drops the view's reference to the popup.
    textClearListView.setOnClickListener(null);
    textClearListView = null;
  }
}
