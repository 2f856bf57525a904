/*
 * Wires the title and price text views of one rent-type row into a RentTypeListAdapter.ViewHolder,
 * and later clears them. The constructor looks up both views by id and casts them to TextView.
 * unbind nulls them and throws if the binding was already cleared.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RentTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null.
     */
    private RentTypeListAdapter.ViewHolder target;

    @UiThread
    public RentTypeListAdapter$ViewHolder_ViewBinding(RentTypeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_rent_type, "field 'titleText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.text_total_price_item_rent_type, "field 'priceText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentTypeListAdapter.ViewHolder target = this.target;
        // A second unbind finds no target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.priceText = null;
    }
}
