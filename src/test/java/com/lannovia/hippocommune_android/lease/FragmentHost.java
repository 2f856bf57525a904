package com.lannovia.hippocommune_android.lease;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;

import org.robolectric.Robolectric;

/**
 * A plain screen of the app's kind (a LoadingActivity, as the app's fragments expect their host to
 * be) that shows one fragment: for the fragments no screen of the app shows.
 */
public class FragmentHost extends LoadingActivity {

    private static final int CONTAINER = 0x7f0fff01;

    static FragmentHost show(Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        return host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }
}
