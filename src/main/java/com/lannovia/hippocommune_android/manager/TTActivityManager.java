/*
 * Tells whether this app has a task holding activities. It asks ActivityManager for the running
 * tasks and matches each task's base activity package against the app's own package name.
 * getInstance is synchronized, so concurrent first calls still create only one lazy instance.
 */
package com.lannovia.hippocommune_android.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.lannovia.hippocommune_android.app.PandaApp;

import java.util.List;

/**
 * 应用运行状态
 */
public class TTActivityManager {

    private static TTActivityManager instance;

    private TTActivityManager() {
    }

    public static synchronized TTActivityManager getInstance() {
        if (instance == null) {
            instance = new TTActivityManager();
        }
        return instance;
    }

    /**
     * App 是否在运行: true while one of this app's tasks still holds an activity. A process kept
     * alive only for a broadcast has no such task.
     */
    public boolean isAppRunning() {
        Context context = PandaApp.getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the system service is unavailable, the app is reported as not running.
        if (manager == null) {
            return false;
        }
        String packageName = context.getPackageName();
        // Integer.MAX_VALUE asks for every task the system will report. On newer Android versions
        // getRunningTasks returns only the caller's own tasks, which still covers this check.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // Only a task's base activity is compared. A task started by another app does not
            // count, even if it holds one of this app's activities.
            if (task.numActivities > 0 && task.baseActivity != null
                    && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
