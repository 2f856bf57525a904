/*
 * Static helpers for the time picker: one compares the leading fields of a WheelCalendar against
 * given numbers, the other removes a group of views from layout.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.utils;

import android.view.View;

import com.lannovia.hippocommune_android.view.TimePickerDialog.data.WheelCalendar;

/**
 * 工具库
 *
 */

public class Utils {

    /**
     * 年月日是否相同
     */
    public static boolean isTimeEquals(WheelCalendar calendar, int... args) {
        // The number of args decides how many fields are compared, always from the front: year,
        // then month, day, hour. Two args check year and month only. Zero args, or more than four,
        // return false.
        switch (args.length) {
            case 1:
                return calendar.year==args[0];
            case 2:
                return calendar.year==args[0]&&calendar.month==args[1];
            case 3:
                return calendar.year==args[0]&&calendar.month==args[1]&&calendar.day==args[2];
            case 4:
                return calendar.year==args[0]&&calendar.month==args[1]&&calendar.day==args[2]&&calendar.hour==args[3];
            default:
                return false;
        }
    }

    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            // GONE also frees the view's layout space. INVISIBLE would keep the space. A null
            // element throws here.
            views[i].setVisibility(View.GONE);
        }
    }

}
