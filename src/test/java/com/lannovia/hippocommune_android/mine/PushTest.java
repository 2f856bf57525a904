/*
 * Sends broadcasts shaped like JPush's to the app and checks what its receiver posts or starts.
 * push() builds each intent with the package as both category and target, a notification ID, a
 * title, an alert and an extras string. The type in the extras decides the screen: "99" opens the
 * payment messages, "100" with a link opens that feedback's details, and 2 with a link opens the
 * project. Posted notifications are read from the shadow NotificationManager, and their content
 * intents hold an intent stack with the main screen first.
 */
package com.lannovia.hippocommune_android.mine;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: the manifest's JPushReceiver, driven by broadcasts with JPush's action names, posts a
 * notification that opens the screen of the push's type, and opens it at once for an opened one.
 * The app counts as not running here (no task of it is listed), so the main screen goes below.
 */
public class PushTest extends MineTestBase {

    /**
     * The application is used to send the broadcasts and to read started activities and the
     * notification service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBillPushPostsANotificationThatOpensThePaymentMessages() {
        // The resident logs in first so the opened bills screen has bills to show.
        loginToMine(RESIDENT, "河马住户");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", 7, "{\"type\":\"99\"}");
        Notification notification = posted();
        assertEquals("河马公社", shadowOf(notification).getContentTitle());
        assertEquals("您有一笔电费待缴纳", shadowOf(notification).getContentText());

        // Index 0 of the saved intents is the main screen and index 1 is the target; building the
        // target from index 1 must show the bills.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        MyUserMessageActivity messages = Robolectric.buildActivity(MyUserMessageActivity.class, opens[1]).setup().get();
        waitFor("the bills", () -> shown(messages).contains("2月电费账单"));
    }

    @Test
    public void aReplyPushOpensTheFeedbackItNames() {
        loginToMine(RESIDENT, "河马住户");
        // Two reply pushes with different IDs and links are sent. posted() runs after the first,
        // while exactly one notification exists, and that notification must still open details
        // showing the seeded reply after the second push arrives.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", 8, "{\"type\":\"100\",\"link\":\"8101\"}");
        Notification notification = posted();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", 11, "{\"type\":\"100\",\"link\":\"8102\"}");
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(FeedBacDetailsActivity.class.getName(), opens[1].getComponent().getClassName());
        FeedBacDetailsActivity details = Robolectric.buildActivity(FeedBacDetailsActivity.class, opens[1]).setup().get();
        waitFor("the reply", () -> shown(details).contains("已在一楼入口增设停车架"));
    }

    @Test
    public void anOpenedProjectPushStartsTheProjectOverTheMainScreen() {
        // An opened push needs no login: the screens start at once. Here type is a JSON number
        // rather than a string. The project intent comes first, carrying the link as projectID,
        // and is followed by the main screen.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", 9, "{\"type\":2,\"link\":\"1\"}");
        Intent project = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("1", project.getStringExtra("projectID"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aPushWhoseExtrasAreNoJsonPostsNothing() {
        // "type=99" is not JSON, so the notification manager must hold nothing afterwards.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", 10, "type=99");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    /** What JPush's service sends the app's receiver. */
    private void push(String action, int id, String extras) {
        // setPackage limits delivery to the app's own package, and the category carries the
        // package name as JPush's broadcasts do.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", id);
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "河马公社");
        intent.putExtra("cn.jpush.android.ALERT", "您有一笔电费待缴纳");
        // The extras string is the only field that changes between tests; the title and alert stay
        // the same.
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        app.sendBroadcast(intent);
        idleFor(100);
    }

    /**
     * Exactly one notification is required, so a second post for the same push fails the test.
     */
    private Notification posted() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
