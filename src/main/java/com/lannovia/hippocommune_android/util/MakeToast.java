/*
 * Shows toasts through two independent paths. show posts to PandaApp's main handler and reuses one
 * lazily built, HTML-styled toast. create goes through the synchronized showToast, which reuses
 * one centred toast and suppresses repeats of the same text within two seconds.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * 吐司提示工具
 */
public class MakeToast {

    private static Toast sToast;

    /**
     * State shared by showToast: the reused toast, its last text and when that text was last
     * shown.
     */
    private static Toast currentToast = null;
    private static String message = null;
    private static long time = 0;

    /**
     * Toast 是否在主线程当中
     */
    private static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void create(Context act, int messageId) {
        // Unlike the String overload, an empty resource string is not filtered out.
        String msg = act.getString(messageId);
        showToast(act, msg);
    }

    public static void create(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(context, msg);
        }
    }

    public static void show(final String text) {
        // text is embedded as is, so any markup it contains is interpreted by Html.fromHtml.
        final String content = "<font color='#ffffff'>" + text + "</font>";
        PandaApp.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Built on first use only; background and padding are applied once, and later
                // calls just replace the text.
                if (sToast == null) {
                    sToast = Toast.makeText(PandaApp.getAppContext(), Html.fromHtml(content), Toast.LENGTH_SHORT);
                    View view = sToast.getView();
                    view.setBackgroundResource(R.drawable.shape_corner_black_4);
                    view.setPadding(30, 10, 30, 10);
                }
                sToast.setText(Html.fromHtml(content));
                sToast.show();
            }
        });
    }

    private static synchronized void showToast(Context act, String msg) {
        // The application context is used so the toast holds no reference to the caller.
        Context con = act.getApplicationContext();
        if (currentToast == null) {
            currentToast = Toast.makeText(con, msg, Toast.LENGTH_SHORT);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            message = msg;
            time = System.currentTimeMillis();
            currentToast.show();
        } else {
            // The timestamp changes only for new text: "A" at 0 ms shows, "A" at 1500 ms is
            // skipped, "A" at 2500 ms shows, and "A" at 2600 ms shows again because the time still
            // reads 0.
            if (!message.equals(msg)) {
                message = msg;
                currentToast.setText(msg);
                time = System.currentTimeMillis();
                currentToast.show();
            } else {
                long cur = System.currentTimeMillis();
                if (cur - time > 2000) { //2 seconds
                    currentToast.show();
                }
            }
        }
    }

}
