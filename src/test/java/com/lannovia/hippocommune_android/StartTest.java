/*
 * Checks the first-launch path. With storage permission granted, the enter button appears only on
 * the last of three intro pages. Pressing it records that the first launch is over, closes the
 * launch screen and opens MainActivity. The main screen's three tabs and its guest home page,
 * loaded from the backend, are then checked. Without the permission, enter asks for it; a refusal
 * shows a dialog instead of moving on, and the dialog's negative button still opens the main
 * screen.
 */
package com.lannovia.hippocommune_android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.LaunchActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the start, from the intro pager to the main screen with its three tabs. */
public class StartTest extends AppTestBase {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void introEnterAndPermissionOpenMainWithItsTabsAndTheHomePage() {
        // Granting up front keeps the permission request out of the enter path in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewPager pager = (ViewPager) launch.findViewById(R.id.view_pager_activity_launch);
        View enter = launch.findViewById(R.id.button_enter_activity_launch);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, enter.getVisibility());
        // Index 2 is the last of three pages, and reaching it turns enter from invisible to
        // visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch flag is stored as the string "false", not as a boolean.
        assertEquals("false", AppCacheModel.getValue("isFirstLaunch"));
        assertTrue("back from the main screen leaves the app", launch.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_activity_main);
        assertEquals(3, tabs.getTabCount());
        // The home page fills in asynchronously from the backend, so the looper is turned until
        // one expected text shows before the whole screen is read.
        waitFor("the home page from the backend", () -> screenText(main.getWindow().getDecorView()).contains("专属管家"));
        String shown = screenText(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("租房") && shown.contains("早餐"));
        // A guest sees the home entries and the not-logged-in label, but not the residents'
        // greeting.
        assertFalse("the residents' messages are not a guest's", shown.contains("欢迎入住"));
        assertTrue(shown, shown.contains("未登录"));
    }

    @Test
    public void refusedStoragePermissionAsksForSettingsAndCancelStillEnters() {
        // Nothing is granted here, so pressing enter asks for storage first.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((ViewPager) launch.findViewById(R.id.view_pager_activity_launch)).setCurrentItem(2);
        launch.findViewById(R.id.button_enter_activity_launch).performClick();
        assertEquals(STORAGE, shadowOf(launch).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the platform's permission request as a started activity. Taking it
        // off the record lets the check below see only what the app starts.
        shadowOf(launch).getNextStartedActivity(); // the platform's permission request

        // Delivers a refusal of storage straight to the activity's result callback.
        launch.onRequestPermissionsResult(162, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal alone starts no screen; the app shows a dialog instead.
        assertNull(shadowOf(launch).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Gives the work posted by the dialog's negative button 100 ms of looper time before
        // checking that MainActivity is started.
        idleFor(100);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
