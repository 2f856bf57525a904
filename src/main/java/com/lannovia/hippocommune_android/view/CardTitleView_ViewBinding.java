/*
 * Finds the title TextView by id under a source view, stores it in the card's field, and clears it
 * again when unbound.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CardTitleView_ViewBinding implements Unbinder {
  private CardTitleView target;

  @UiThread
  public CardTitleView_ViewBinding(CardTitleView target) {
    // Uses the card itself as the root for the lookup.
    this(target, target);
  }

  @UiThread
  public CardTitleView_ViewBinding(CardTitleView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_card_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTitleView target = this.target;
    // Clearing target first makes a second unbind call throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
