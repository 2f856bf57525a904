/*
 * Fills a RecommendAdapterV2.ViewHolder's goods image, title and price fields from one goods item
 * view and nulls them in unbind. A lookup fails at once if the id is missing or the view has
 * another type, and a second unbind throws.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RecommendAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapterV2.ViewHolder target;

  @UiThread
  public RecommendAdapterV2$ViewHolder_ViewBinding(RecommendAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // Must be an ImageView, because the adapter loads the goods picture into it.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as used before any field is cleared.
    this.target = null;

    target.iv_goods = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
  }
}
