/*
 * Shows four message-setting toggles and keeps each one stored in the app cache as the text "true"
 * or "false". onCreate inflates the layout, binds the views, then sets up the top bar and the
 * switches. Each switch first takes its stored state, if there is one, and only then gets a
 * listener. Every later toggle writes the new state back under the same cache key, so the screen
 * shows the saved choices the next time it opens.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.suke.widget.SwitchButton;

public class MessageSettingsActivity extends AppCompatActivity {

    @BindView(R.id.top_layout_activity_message_settings)
    TopLayout topLayout;
    @BindView(R.id.switch_accept)
    SwitchButton acceptSwitch;
    @BindView(R.id.switch_message_details)
    SwitchButton detailsSwitch;
    @BindView(R.id.switch_sounds)
    SwitchButton soundsSwitch;
    @BindView(R.id.switch_vibration)
    SwitchButton vibrationSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_settings);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initSwitch();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwitch() {
        // A null value means the setting was never saved, so the switch keeps the checked state
        // set in the layout. Boolean.valueOf gives true only for "true", ignoring case, so any
        // other stored text unchecks the switch.
        String acceptString = AppCacheModel.getValue("switch_accept");
        if (acceptString != null) {
            boolean accept = Boolean.valueOf(acceptString);
            acceptSwitch.setChecked(accept);
        }
        // The listener is attached after the stored state is applied, so restoring the state is
        // not written back to the cache.
        acceptSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_accept", String.valueOf(isChecked));
            }
        });

        // The cache key here is "switch_details", while the view id is switch_message_details.
        // Values already saved are read only under the key, so the key has to stay the same.
        String detailsString = AppCacheModel.getValue("switch_details");
        if (detailsString != null) {
            boolean details = Boolean.valueOf(detailsString);
            detailsSwitch.setChecked(details);
        }
        detailsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_details", String.valueOf(isChecked));
            }
        });

        String soundsString = AppCacheModel.getValue("switch_sounds");
        if (soundsString != null) {
            boolean sounds = Boolean.valueOf(soundsString);
            soundsSwitch.setChecked(sounds);
        }
        soundsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_sounds", String.valueOf(isChecked));
            }
        });

        String vibrationString = AppCacheModel.getValue("switch_vibration");
        if (vibrationString != null) {
            boolean vibration = Boolean.valueOf(vibrationString);
            vibrationSwitch.setChecked(vibration);
        }
        vibrationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_vibration", String.valueOf(isChecked));
            }
        });
    }
}
