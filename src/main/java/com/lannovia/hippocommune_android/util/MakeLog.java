/*
 * Writes log lines under the tag "log cat" only when PandaApp.isDev() is true. create picks debug,
 * info or error output by level, and createError logs the throwable and also prints its stack
 * trace.
 */
package com.lannovia.hippocommune_android.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * 生成日志库
 */
public class MakeLog {

    public static final int LOG_DEBUG = 0;
    public static final int LOG_INFO = 1;
    public static final int LOG_ERROR = 2;

    public static void create(int level, @NonNull String className, @NonNull String funcName, @NonNull String message, @NonNull String data) {
        if (PandaApp.isDev()) {
            switch (level) {
                case LOG_DEBUG:
                    // create(LOG_INFO, "A", "f", "serial", "123") yields "class : A; function :
                    // f--> \r\nserial : 123".
                    Log.d("log cat", "class : " + className + "; function : " + funcName +
                            "--> \r\n" + message + " : " + data);
                    break;

                case LOG_INFO:
                    Log.i("log cat", "class : " + className + "; function : " + funcName +
                            "--> \r\n" + message + " : " + data);
                    break;

                case LOG_ERROR:
                    Log.e("log cat", "class : " + className + "; function : " + funcName +
                            "--> \r\n" + message + " : " + data);
                    break;

                // An unknown level throws only in dev mode; otherwise every call, whatever its
                // level, returns without doing anything.
                default:
                    throw new RuntimeException("wrong log format");
            }
        }
    }

    public static void createError(String className, String funcName, String message, String data, Throwable e) {
        if (PandaApp.isDev()) {
            Log.e("log cat", "class : " + className + "; function : " + funcName + "; " + message + " : " + data, e);
            e.printStackTrace();
        }
    }

}
