/*
 * Looks up the title, time and content views of one message row and stores them on a
 * UserMessageAdapter.ViewHolder, and unbind later clears them. Any missing id or wrong view class
 * throws during construction, and calling unbind a second time throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UserMessageAdapter.ViewHolder target;

    @UiThread
    public UserMessageAdapter$ViewHolder_ViewBinding(UserMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_manager_message, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_item_manager_message, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_manager_message, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The field is cleared before the views, so a later unbind call always reaches the
        // exception above.
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
