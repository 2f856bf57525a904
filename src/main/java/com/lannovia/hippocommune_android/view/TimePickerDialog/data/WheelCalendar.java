/*
 * Splits an epoch-millisecond time into year, month, day, 24-hour hour and minute, read through a
 * Calendar in the device's default time zone.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.data;

import java.util.Calendar;

/**
 * 时间选择器使用的日期：年、月(1-12)、日、时、分
 */
public class WheelCalendar {

    public int year, month, day, hour, minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
