/*
 * Keeps a static stack of activities, each paired with a task label, so callers can finish groups
 * of them. addActivity pushes an entry, and the single-argument form labels it with the app
 * package name. removeUntil finishes entries above a given activity, removeActivity finishes and
 * drops one matching entry, and removeAllActivity finishes everything. Activities are tracked only
 * if a caller registers them, and entries stay until one of the remove methods pops them.
 */
package com.lannovia.hippocommune_android.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.Stack;

/**
 * Activity运行管理
 */
public class ActivityCollector {

    private static final String PACKAGE_NAME = "com.lannovia.hippocommune_android";

    /**
     * The top of the stack is the most recently added activity; entries hold strong references
     * until removed.
     */
    private static Stack<Pair<String, Activity>> activities = new Stack<>();

    public static void addActivity(Activity activity) {
        activities.push(new Pair<>(PACKAGE_NAME, activity));
    }

    public static void addActivity(String taskName, Activity activity) {
        activities.push(new Pair<>(taskName, activity));
    }

    /**
     * The target itself is popped but not finished: with stack A, B, C and target B, C is
     * finished, B is dropped from the stack and A remains; if the target is absent the whole stack
     * is emptied.
     */
    public static void removeUntil(@NonNull Activity untilActivity) {
        if (activities != null) {
            while (activities.size() > 0) {
                Activity activity = activities.pop().second;
                if (untilActivity.equals(activity)) {
                    return;
                }
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public static void removeActivity(Activity activity) {
        // Iteration runs from the oldest entry; only the first match is removed, and the break
        // right after remove stops iteration over the modified stack.
        for (Pair<String, Activity> entry : activities) {
            Activity iteratorActivity = entry.second;
            if (!iteratorActivity.equals(activity)) {
                continue;
            }
            if (!iteratorActivity.isFinishing()) {
                iteratorActivity.finish();
            }
            activities.remove(entry);
            break;
        }
    }

    public static void removeAllActivity() {
        if (activities != null) {
            while (activities.size() > 0) {
                Activity activity = activities.pop().second;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

}
