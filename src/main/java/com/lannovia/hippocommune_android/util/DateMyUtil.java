package com.lannovia.hippocommune_android.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期列表工具
 */
public class DateMyUtil {

    /**
     * 从指定日期起连续 7 天: each entry is the day as yyyy-MM-dd followed by a space and its weekday,
     * e.g. "2018-03-05 星期一". The first ten characters are always the date alone.
     */
    public static List<String> get7date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }
}
