/*
 * Binds SimpleEditCard's title label and edit field from the given source view to its fields and
 * clears both again on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleEditCard_ViewBinding implements Unbinder {
    private SimpleEditCard target;

    @UiThread
    public SimpleEditCard_ViewBinding(SimpleEditCard target) {
        this(target, target);
    }

    @UiThread
    public SimpleEditCard_ViewBinding(SimpleEditCard target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_simple_edit_card, "field 'tvTitle'", PFRegularTextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content_view_simple_edit_card, "field 'editContent'", PFRegularEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleEditCard target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.editContent = null;
    }
}
