/*
 * Connects MessageSettingsActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor accepts any root view, looks up each id and casts the view to its
 * field's type. unbind clears the target and all five fields, and a second call throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.suke.widget.SwitchButton;

public class MessageSettingsActivity_ViewBinding implements Unbinder {

    private MessageSettingsActivity target;

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has a
        // different type. The quoted field name is only used in that error message.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_message_settings,
                "field 'topLayout'", TopLayout.class);
        target.acceptSwitch = Utils.findRequiredViewAsType(source, R.id.switch_accept, "field 'acceptSwitch'",
                SwitchButton.class);
        target.detailsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_message_details, "field 'detailsSwitch'",
                SwitchButton.class);
        target.soundsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sounds, "field 'soundsSwitch'",
                SwitchButton.class);
        target.vibrationSwitch = Utils.findRequiredViewAsType(source, R.id.switch_vibration, "field 'vibrationSwitch'",
                SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind call hits the null check
        // above and throws instead of running twice.
        this.target = null;

        target.topLayout = null;
        target.acceptSwitch = null;
        target.detailsSwitch = null;
        target.soundsSwitch = null;
        target.vibrationSwitch = null;
    }
}
