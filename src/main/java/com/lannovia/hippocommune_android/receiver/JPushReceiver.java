/*
 * Turns JPush broadcasts into local actions: a registration only logs its ID, a custom message is
 * ignored, a received notification is rebuilt and posted with a tap target chosen from its JSON
 * extra, and an opened notification starts a screen at once. The JSON extra carries a "type" that
 * selects the destination activity and a "link" that is passed to it under an ID or URL key. Each
 * routing method first asks TTActivityManager.isAppRunning: on true the target starts alone in a
 * new task, and on false MainActivity is placed beneath it so Back lands on the main screen. The
 * receiver keeps no state between broadcasts, so every call works only from the incoming Intent
 * and that running check.
 */
package com.lannovia.hippocommune_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.manager.TTActivityManager;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.JpushWebActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.UserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;

import org.json.JSONObject;

/**
 * Holds no instance fields; everything each branch needs comes from the Intent's extras Bundle,
 * read once in onReceive and passed to the helper for that action.
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration ID is only written to the log; nothing in this class stores it or
            // sends it anywhere.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.i(TAG, "[PushReceiver] 接收Registration ID : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //自定义消息不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Log.i(TAG, "[PushReceiver] 用户接受到了通知");
            // Posts the notification from this receiver, keyed by the JPush notification ID, so a
            // later push with the same ID replaces the earlier entry rather than adding a second
            // one.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "[PushReceiver] 用户点击打开了通知");
            // Starts the destination activity directly from the receiver, without building a
            // PendingIntent first.
            openNotification(context, bundle);
        }
    }

    /**
     * 获取通知并且设置动作
     */
    private void receivingNotification(Context context, Bundle bundle) {
        //获取通知ID
        int msgID = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        //获取通知标题
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        //获取通知内容
        String content = bundle.getString("cn.jpush.android.ALERT");
        //通过bundle获取extra里面的json字符串
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        // Stays null only when no switch case assigns it, which in both branches is the 订单推送 type;
        // the builder then substitutes its own PendingIntent for MainActivity.
        PendingIntent pending = null;
        // Any exception thrown while parsing the extra or building an intent is caught below, and
        // the method returns before the notification is posted, so malformed JSON means this
        // receiver posts nothing.
        try {
            //转化为json对象
            JSONObject obj = new JSONObject(extras);
            //设置type;link类型;link内容
            String type = obj.optString("type") != null ? obj.optString("type") : "";
            // optString returns an empty string when the key is missing, so an extra without
            // "type" reaches the default case and an absent "link" is passed on as an empty
            // string; a numeric type such as 2 is converted to its text "2" and still matches case
            // "2".
            String link = obj.optString("link") != null ? obj.optString("link") : "";
            // Chooses between two stack shapes. When isAppRunning reports true, each target gets
            // its own PendingIntent carrying FLAG_ACTIVITY_NEW_TASK, which Android requires when
            // an activity is started from a non-activity Context such as this receiver's.
            if (TTActivityManager.getInstance().isAppRunning()) {
                // Example: extras {"type":"2","link":"42"} with notification ID 7 gives a
                // PendingIntent with request code 7 that opens ProjectDetailsActivity with
                // projectID "42".
                switch (type) {
                    case "1":
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        // Every PendingIntent that carries a link uses the notification id as its
                        // request code; the others in this method use request code 0. All use
                        // FLAG_UPDATE_CURRENT. Android matches PendingIntents by target, action,
                        // data and categories, not by extras. So two notifications that open the
                        // same activity with the same request code share one PendingIntent, and
                        // the later push's link replaces the extras of the earlier one.
                        pending = PendingIntent.getActivity(context, msgID, webIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "2":
                        Intent pIntent = new Intent(context, ProjectDetailsActivity.class);
                        pIntent.putExtra("projectID",link);
                        pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, pIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "3":
                        Intent modIntent = new Intent(context, ModelDetailsActivity.class);
                        modIntent.putExtra("modelID",link);
                        modIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, modIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "4":
                        Intent topIntent = new Intent(context, TopicDetailsActivity.class);
                        topIntent.putExtra("topicID",link);
                        topIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, topIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "5":
                        Intent aIntent = new Intent(context, ActivityDetailsActivity.class);
                        aIntent.putExtra("activeID",link);
                        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, oIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // Types 99, 店长喊话, 系统消息 and the default case put no extras on their intents, so
                    // sharing request code 0 between notifications with the same target loses no
                    // data.
                    case "99":
                        Intent manIntent = new Intent(context, MyUserMessageActivity.class);
                        manIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, 0, manIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "100":
                        Intent fIntent = new Intent(context, FeedBacDetailsActivity.class);
                        fIntent.putExtra("id",link);
                        fIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, msgID, fIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "店长喊话":
                        Intent scIntent = new Intent(context, ManagerMessageActivity.class);
                        scIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, 0, scIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // In the running branch this type also gets no PendingIntent of its own, so
                    // the builder's fallback to MainActivity applies.
                    case "订单推送":
                        break;
                    case "系统消息":
                        Intent usIntent = new Intent(context, UserMessageActivity.class);
                        usIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, 0, usIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // Any type that matches no case above, including the empty string from a
                    // missing key, opens MainActivity with request code 0.
                    default:
                        Intent mintent = new Intent(context, MainActivity.class);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        pending = PendingIntent.getActivity(context, 0, mintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                }
            } else {
                // Shared bottom of every stack built in this branch. Only this first intent
                // carries FLAG_ACTIVITY_NEW_TASK, because getActivities starts the array from
                // outside an activity and needs that flag on the first entry; the later intent
                // joins the same task above it.
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                switch (type) {
                    case "1":
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        Intent[] webIntents = {mainIntent, webIntent};
                        // getActivities treats the array as a back stack: the last intent is the
                        // one shown, and pressing Back returns to MainActivity beneath it.
                        pending = PendingIntent.getActivities(context, msgID, webIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "2":
                        Intent pIntent = new Intent(context, ProjectDetailsActivity.class);
                        pIntent.putExtra("projectID",link);
                        Intent[] pIntents = {mainIntent, pIntent};
                        pending = PendingIntent.getActivities(context, msgID, pIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "3":
                        Intent modIntent = new Intent(context, ModelDetailsActivity.class);
                        modIntent.putExtra("modelID",link);
                        Intent[] modIntents = {mainIntent, modIntent};
                        pending = PendingIntent.getActivities(context, msgID, modIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "4":
                        Intent topIntent = new Intent(context, TopicDetailsActivity.class);
                        topIntent.putExtra("topicID",link);
                        Intent[] topIntents = {mainIntent, topIntent};
                        pending = PendingIntent.getActivities(context, msgID, topIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "5":
                        Intent actIntent = new Intent(context, ActivityDetailsActivity.class);
                        actIntent.putExtra("activeID",link);
                        Intent[] actIntents = {mainIntent, actIntent};
                        pending = PendingIntent.getActivities(context, msgID, actIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        Intent[] oIntents = {mainIntent, oIntent};
                        // Example: extras {"type":"6","link":"A100"} with notification ID 12
                        // builds a stack of MainActivity under OrderDetailsActivity with orderID
                        // "A100", wrapped with request code 12.
                        pending = PendingIntent.getActivities(context, msgID, oIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "99":
                        Intent manIntent = new Intent(context, MyUserMessageActivity.class);
                        Intent[] mansIntents = {mainIntent, manIntent};
                        pending = PendingIntent.getActivities(context, 0, mansIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "100":
                        Intent fIntent = new Intent(context, FeedBacDetailsActivity.class);
                        fIntent.putExtra("id",link);
                        Intent[] fIntents = {mainIntent, fIntent};
                        pending = PendingIntent.getActivities(context, msgID, fIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // In this branch 订单推送 leaves pending null, so its notifications open
                    // MainActivity through the builder fallback rather than their own screens.
                    case "店长喊话":
                        Intent scIntent = new Intent(context, ManagerMessageActivity.class);
                        Intent[] scIntents = {mainIntent, scIntent};
                        pending = PendingIntent.getActivities(context, 0, scIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "订单推送":
                        break;
                    case "系统消息":
                        Intent usIntent = new Intent(context, UserMessageActivity.class);
                        Intent[] usIntents = {mainIntent, usIntent};
                        pending = PendingIntent.getActivities(context, 0, usIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    default:
                        // Both array entries target MainActivity here, so the stack is built from
                        // two MainActivity intents instead of a separate detail screen.
                        Intent targetIntent = new Intent(context, MainActivity.class);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置Activity任务栈的启动模式。
                        Intent[] targetIntents = {mainIntent, targetIntent};
                        pending = PendingIntent.getActivities(context, 0, targetIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;

                }

            }
        } catch (Exception e) {
            // Returning here skips the builder entirely, so the MainActivity fallback below only
            // covers cases where parsing succeeded but no PendingIntent was assigned.
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        //动态设置通知栏
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // When pending is null, the content intent falls back to a request-code-0 PendingIntent
        // for MainActivity. Intent flags are not part of PendingIntent matching, so under
        // FLAG_UPDATE_CURRENT this is matched to the same PendingIntent the running-branch default
        // case creates. Title and content come straight from the bundle, and auto-cancel removes
        // the entry once it is tapped.
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher))
                .setContentIntent(null != pending ? pending : PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true); //自动销毁通知


        //进行notification的创建；
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Building happens only after the content intent is settled, because the built
        // Notification captures the PendingIntent chosen above.
        Notification notification = builder.build();
        // Uses the JPush notification ID as the local ID; Bundle.getInt returns 0 when that key is
        // absent, so every push without an ID shares slot 0 and replaces the previous one.
        nm.notify(msgID, notification);

        // These debug logs read the custom message, extra, title and message ID from the bundle
        // again, and they run only after the notification has been posted.
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义Content: " + bundle.getString("cn.jpush.android.MESSAGE"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义Extra: " + bundle.getString("cn.jpush.android.EXTRA"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义title: " + bundle.getString("cn.jpush.android.TITLE"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义message id: " + bundle.getString("cn.jpush.android.MSG_ID"));

    }

    /**
     * 打开通知的动作
     */
    private void openNotification(Context context, Bundle bundle) {
        // Reads only the JSON extra; title and content are not needed because this path starts an
        // activity directly instead of posting a notification.
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        // A parse failure or a failing start is logged in the catch below, and no activity is
        // started for the tap.
        try {
            JSONObject obj = new JSONObject(extras);
            //设置type;link类型;link内容
            String type = obj.optString("type") != null ? obj.optString("type") : "";
            // Type and link are derived exactly as in receivingNotification, so a missing key
            // becomes an empty string and ends in the default case.
            String link = obj.optString("link") != null ? obj.optString("link") : "";
            // Uses the same running check as receivingNotification, but here the intents are
            // started immediately with startActivity or startActivities instead of being wrapped
            // in PendingIntents.
            if (TTActivityManager.getInstance().isAppRunning()) {
                //app在运行中
                switch (type) {
                    // This switch names only types 1 to 6 and 99. Types 100, 店长喊话, 订单推送 and 系统消息
                    // reach default here and open MainActivity, while receivingNotification gives
                    // several of them their own screens.
                    case "1":
                        Log.e("TAG", "运行中");
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_ACTIVITY_NEW_TASK, set on the line above, is what lets
                        // startActivity succeed from the receiver's Context, which is not an
                        // activity.
                        context.startActivity(webIntent);
                        break;
                    case "2":
                        Intent poIntent = new Intent(context, ProjectDetailsActivity.class);
                        poIntent.putExtra("projectID",link);
                        poIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(poIntent);
                        break;
                    case "3":
                        Intent moIntent = new Intent(context, ModelDetailsActivity.class);
                        moIntent.putExtra("modelID",link);
                        moIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(moIntent);
                        break;
                    case "4":
                        Intent toIntent = new Intent(context, TopicDetailsActivity.class);
                        toIntent.putExtra("topicID",link);
                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(toIntent);
                        break;
                    case "5":
                        Intent aIntent = new Intent(context, ActivityDetailsActivity.class);
                        aIntent.putExtra("activeID",link);
                        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(aIntent);
                        break;
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(oIntent);
                        break;
                    case "99":
                        Intent mIntent = new Intent(context, MyUserMessageActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                        break;
                    default:
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            } else {
                //app未运行
                Intent intentMain = new Intent(context, MainActivity.class);
                // As in receivingNotification, only this first intent of each array needs
                // FLAG_ACTIVITY_NEW_TASK; startActivities places the next intent above it in the
                // same task.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (type) {
                    case "1":
                        Log.e("TAG", "没运行");
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        Intent[] webIntents = {intentMain, webIntent};
                        // The array order is the stack order: JpushWebActivity opens on top with
                        // the "url" extra, and Back returns to MainActivity.
                        context.startActivities(webIntents);
                        break;
                    case "2":
                        Intent poIntent = new Intent(context, ProjectDetailsActivity.class);
                        poIntent.putExtra("projectID",link);
                        Intent[] poIntents = {intentMain, poIntent};
                        context.startActivities(poIntents);
                        break;
                    case "3":
                        Intent moIntent = new Intent(context, ModelDetailsActivity.class);
                        moIntent.putExtra("modelID",link);
                        Intent[] moIntents = {intentMain, moIntent};
                        context.startActivities(moIntents);
                        break;
                    case "4":
                        Intent toIntent = new Intent(context, TopicDetailsActivity.class);
                        toIntent.putExtra("topicID",link);
                        Intent[] toIntents = {intentMain, toIntent};
                        context.startActivities(toIntents);
                        break;
                    case "5":
                        Intent aIntent = new Intent(context, ActivityDetailsActivity.class);
                        aIntent.putExtra("activeID",link);
                        Intent[] aIntents = {intentMain, aIntent};
                        context.startActivities(aIntents);
                        break;
                    // Example: extras {"type":"6","link":"A100"} while isAppRunning reports false
                    // starts MainActivity and then OrderDetailsActivity with orderID "A100" on top
                    // of it.
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        Intent[] oIntents = {intentMain, oIntent};
                        context.startActivities(oIntents);
                        break;
                    case "99":
                        Intent uIntent = new Intent(context, MyUserMessageActivity.class);
                        Intent[] uIntents = {intentMain, uIntent};
                        context.startActivities(uIntents);
                        break;
                    default:
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] intents = {intentMain, intent};
                        // Both entries target MainActivity, so the default case starts two
                        // MainActivity intents in sequence rather than a detail screen.
                        context.startActivities(intents);
                        break;
                }
            }
        } catch (Exception e) {
            // Catching Exception broadly covers invalid JSON as well as failures raised while
            // starting activities; in every case the tap is only logged.
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
        }
    }

    // 打开自定义的Activity
    private void openNotificationManager(Context context, Bundle bundle) {
        // Routes a tap the same way openNotification does, with the same seven named types and the
        // MainActivity default, but without the debug log lines.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // Parsing happens inside the try, so a malformed extra ends at the catch below and
            // starts nothing.
            JSONObject obj = new JSONObject(extras);
            //设置type;link类型;link内容
            String type = obj.optString("type") != null ? obj.optString("type") : "";
            // Type and link use the same optString defaults as the other two methods, so an absent
            // key yields an empty string.
            String link = obj.optString("link") != null ? obj.optString("link") : "";
            // Running case: each target starts alone with FLAG_ACTIVITY_NEW_TASK; otherwise
            // MainActivity goes beneath the target.
            if (TTActivityManager.getInstance().isAppRunning()) {
                //app在运行中
                switch (type) {
                    case "1":
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Starts the web screen with the pushed link under the "url" key, the same
                        // extra JpushWebActivity receives in the other two methods.
                        context.startActivity(webIntent);
                        break;
                    case "2":
                        Intent pIntent = new Intent(context, ProjectDetailsActivity.class);
                        pIntent.putExtra("projectID",link);
                        pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pIntent);
                        break;
                    case "3":
                        Intent moIntent = new Intent(context, ModelDetailsActivity.class);
                        moIntent.putExtra("modelID",link);
                        moIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(moIntent);
                        break;
                    case "4":
                        Intent toIntent = new Intent(context, TopicDetailsActivity.class);
                        toIntent.putExtra("topicID",link);
                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(toIntent);
                        break;
                    case "5":
                        Intent aIntent = new Intent(context, ActivityDetailsActivity.class);
                        aIntent.putExtra("activeID",link);
                        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(aIntent);
                        break;
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(oIntent);
                        break;
                    case "99":
                        Intent mIntent = new Intent(context, MyUserMessageActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                        break;
                    default:
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            } else {
                //app未运行
                Intent intentMain = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed only on this first intent, because
                // startActivities from a receiver Context must open a new task for the bottom of
                // the stack.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (type) {
                    case "1":
                        Intent webIntent = new Intent(context, JpushWebActivity.class);
                        webIntent.putExtra("url", link);
                        Intent[] webIntents = {intentMain, webIntent};
                        // The web screen is shown on top, and Back leads to the MainActivity
                        // created beneath it.
                        context.startActivities(webIntents);
                        break;
                    case "2":
                        Intent pIntent = new Intent(context, ProjectDetailsActivity.class);
                        pIntent.putExtra("projectID",link);
                        Intent[] pIntents = {intentMain, pIntent};
                        context.startActivities(pIntents);
                        break;
                    case "3":
                        Intent moIntent = new Intent(context, ModelDetailsActivity.class);
                        moIntent.putExtra("modelID",link);
                        Intent[] moIntents = {intentMain, moIntent};
                        context.startActivities(moIntents);
                        break;
                    case "4":
                        Intent toIntent = new Intent(context, TopicDetailsActivity.class);
                        toIntent.putExtra("topicID",link);
                        Intent[] toIntents = {intentMain, toIntent};
                        context.startActivities(toIntents);
                        break;
                    case "5":
                        Intent aIntent = new Intent(context, ActivityDetailsActivity.class);
                        aIntent.putExtra("activeID",link);
                        Intent[] aIntents = {intentMain, aIntent};
                        context.startActivities(aIntents);
                        break;
                    case "6":
                        Intent oIntent = new Intent(context, OrderDetailsActivity.class);
                        oIntent.putExtra("orderID",link);
                        Intent[] oIntents = {intentMain, oIntent};
                        context.startActivities(oIntents);
                        break;
                    case "99":
                        Intent mmIntent = new Intent(context, MyUserMessageActivity.class);
                        Intent[] mmIntents = {intentMain, mmIntent};
                        // Type 99 carries no link, so only the message screen is stacked over
                        // MainActivity, with no extras.
                        context.startActivities(mmIntents);
                        break;
                    default:
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] intents = {intentMain, intent};
                        // As in openNotification, the default case starts two MainActivity
                        // intents, the second stacked on the first.
                        context.startActivities(intents);
                        break;
                }
            }
        } catch (Exception e) {
            // Errors from parsing or starting activities are logged here, and nothing is started.
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
        }
    }

}
