package com.lannovia.hippocommune_android.lease;

import android.os.Looper;

import com.lannovia.hippocommune_android.AppTestBase;

import org.junit.After;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lease tests' base: after each test the main looper runs what is left, among it ButterKnife's
 * re-enabling of clicks (a press on a bound view turns clicks off app-wide until a posted runnable
 * runs; left queued, the next test's presses would do nothing).
 */
public abstract class LeaseTestBase extends AppTestBase {

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
