/*
 * Binds a TitleViewHolder's titleText to the TextView with id text_title under the source view,
 * and unbind later drops that reference. A second unbind throws IllegalStateException because the
 * first call nulled target.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class WashClothesShoppingCartAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private WashClothesShoppingCartAdapter.TitleViewHolder target;

    @UiThread
    public WashClothesShoppingCartAdapter$TitleViewHolder_ViewBinding(WashClothesShoppingCartAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WashClothesShoppingCartAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the field so that the check above rejects any later unbind.
        this.target = null;

        target.titleText = null;
    }
}
