/*
 * Posts a notification that opens MainActivity when tapped. A single NotificationCompat.Builder,
 * created on first use through the nested holder class, is shared by all calls, so each call
 * overwrites the icon, title, text and intent on it. Every notification uses the same id, so a new
 * one replaces the one still shown.
 */
package com.lannovia.hippocommune_android.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

/**
 * 通知初始化工具
 * 单例模式加载方式
 */

public final class MessageNotification {

    private static final int REQUEST_CODE = 0;
    private static final String PUSH_MESSAGE_URL = "Url";

    private MessageNotification() {
    }

    /**
     * The class is initialized on first access to builder, which the JVM does once and
     * thread-safely.
     */
    private static final class MessageNotificationInstance {
        public static final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(PandaApp.getAppContext());
    }

    public static void show(String type, String title, String content) {

        // 点击通知栏时跳转的activity
        PendingIntent intent = PendingIntent.getActivity(PandaApp.getAppContext(), REQUEST_CODE,
                new Intent(PandaApp.getAppContext(), MainActivity.class), 0);

        NotificationCompat.Builder builder = MessageNotificationInstance.builder;
        Notification notification = builder
                .setSmallIcon(R.mipmap.icon_launcher)                               // 设置小图标
                .setContentTitle(title)                                             // 设置消息标题
                .setContentText(content)                                            // 设置消息正文
                .setContentIntent(intent)                                           // 设置点击意图
                .build();                                                           // 生成Notification对象

        // 通过NotificationManager的notify方法显示Notification
        NotificationManager mNotificationManager =
                (NotificationManager) PandaApp.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        // These are assigned, not OR-ed, so they replace the flags and defaults that build()
        // produced. DEFAULT_ALL turns on the default sound, vibration and lights.
        notification.flags = Notification.FLAG_AUTO_CANCEL;                         // 点击后自动清除
        notification.defaults = Notification.DEFAULT_ALL;                           //设置默认声音和震动

        // The string resource id serves only as a constant notification id.
        mNotificationManager.notify(R.string.app_name, notification);
    }

}
