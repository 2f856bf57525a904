/*
 * Finds the card's title, content, hint and icon views by id under a source view, stores them in
 * the card's fields, and clears them on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class EnterCard_ViewBinding implements Unbinder {
  private EnterCard target;

  @UiThread
  public EnterCard_ViewBinding(EnterCard target) {
    // The card is its own root, so all four ids must exist somewhere inside its inflated layout.
    this(target, target);
  }

  @UiThread
  public EnterCard_ViewBinding(EnterCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_enter_card, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_view_enter_card, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.text_hint_view_enter_card, "field 'tvHint'", TextView.class);
    target.ivHintIcon = Utils.findRequiredViewAsType(source, R.id.image_hint_icon_view_enter_card, "field 'ivHintIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCard target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the card's child views be released even while the binding
    // object is still held.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHint = null;
    target.ivHintIcon = null;
  }
}
