/*
 * Binds a ContentViewHolder's itemCard and divider fields to views found by id under the source
 * view, and unbind later drops both references. The constructor fills the fields. unbind can run
 * only once, because it nulls target and a second call then throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

public class WashClothesShoppingCartAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private WashClothesShoppingCartAdapter.ContentViewHolder target;

    @UiThread
    public WashClothesShoppingCartAdapter$ContentViewHolder_ViewBinding(WashClothesShoppingCartAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if item_card is missing or is not a ShoppingItemView, and
        // the quoted string names the field in that error.
        target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", ShoppingItemView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WashClothesShoppingCartAdapter.ContentViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCard = null;
        target.divider = null;
    }
}
