/*
 * Connects a ShoppingCartPop to the views in its content. The constructor looks up the cart
 * RecyclerView and the clear text by id. It stores the list in the popup's field and makes a press
 * on the text call onClearClick. unbind undoes both steps and may run only once.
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
 * Binds ShoppingCartPop's cart list and wires the clear text to onClearClick. Source is the
 * popup's content view.
 */
public class ShoppingCartPop_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is what marks the bindings as already cleared.
   */
  private ShoppingCartPop target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View textClearCartView;

  @UiThread
  public ShoppingCartPop_ViewBinding(final ShoppingCartPop target, View source) {
    this.target = target;

    View view;
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_shopping_list, "field 'recyclerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_clear_cart, "method 'onClearClick'");
    textClearCartView = view;
    // DebouncingOnClickListener can drop a press that comes before the previous one has been let
    // through, so a quick double tap may call onClearClick only once.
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
    ShoppingCartPop target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;

    // Removing the listener stops the view from holding the popup through the anonymous listener.
    textClearCartView.setOnClickListener(null);
    textClearCartView = null;
  }
}
