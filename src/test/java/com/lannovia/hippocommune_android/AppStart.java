/*
 * Runs the app from its intro screens to the main screen against the backend replacement and
 * prints what a user sees, without asserting anything. It starts the server on a fixed port and
 * pages through the intro pager. It presses enter and builds MainActivity from the intent
 * LaunchActivity started. It then selects each of the first three tabs and prints the text of that
 * tab's fragment. The finally block stops the server whether the run succeeds or throws.
 */
package com.lannovia.hippocommune_android;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannovia.hippocommune_android.ui.imp.LaunchActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend replacement on the port of the app's setting (api_base_url),
 * then the app in Robolectric, its host, from LaunchActivity as a new user enters it; prints what
 * each tab of the main screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Unlike AppTestBase, this class sets no base-URL property, so the server must listen on
        // the port named in the app's own api_base_url setting.
        BackendServer server = BackendServer.start(8086);
        try {
            // Gives the app's delayed start time to run before any screen is built.
            idle(600);
            // With storage granted up front, the enter button opens the main screen instead of
            // asking for the permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            ViewPager intro = (ViewPager) launch.findViewById(R.id.view_pager_activity_launch);
            // Paging to the last intro page is what makes the enter button visible, so every page
            // is visited before the press.
            for (int page = 0; page < intro.getAdapter().getCount(); page++) {
                intro.setCurrentItem(page);
                System.out.println("[app] intro page " + (page + 1) + " of " + intro.getAdapter().getCount());
            }
            launch.findViewById(R.id.button_enter_activity_launch).performClick();
            // LaunchActivity only records the intent under Robolectric; the test builds the next
            // screen from it.
            Intent next = shadowOf(launch).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ViewPager tabs = (ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main);
            // Each tab gets idle(3000), about three seconds of both looper and wall time, for its
            // content to load. The fragment at the same index as the tab is the one that is read.
            for (int tab = 0; tab < 3; tab++) {
                tabs.setCurrentItem(tab);
                idle(3000);
                View page = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager()
                        .getFragments().get(tab).getView();
                System.out.println("[app] tab " + tab + ": " + AppTestBase.screenText(page));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Advances the main looper 100 ms at a time and also sleeps 100 ms, so posted work runs and
     * answers from server threads can arrive. For 600 this gives six steps.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
