/*
 * Formats and parses dates with SimpleDateFormat, creating a new formatter on every call with
 * Locale.CHINA or the default locale. Calendar overloads convert to Date and delegate to the Date
 * versions. Failure handling varies: convertDateFormat and getTime return null, stringToTime
 * returns an empty string for empty input, and string2Date and dateToStamp let ParseException
 * reach the caller.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 获取从当前开始指定数量天数的日期列表
     *
     * @param num 日期列表数量
     * @return 日期列表
     */
    public static ArrayList<Calendar> getDateList(int num) {
        // Starts at the current moment and adds one day per step, cloning so each entry is
        // independent: num 3 gives today, tomorrow and the day after, all at the current time of
        // day; num 0 or below still yields one entry, today.
        ArrayList<Calendar> dateList = new ArrayList<>();
        Calendar mCal = Calendar.getInstance();

        Date curDate = new Date();
        mCal.setTime(curDate);
        dateList.add((Calendar) mCal.clone());
        for (int i = 1; i < num; i++) {
            mCal.add(Calendar.DAY_OF_YEAR, 1);
            dateList.add((Calendar) mCal.clone());
        }
        return dateList;
    }

    /**
     * 将一种日期字符串格式转换为另一种格式
     *
     * @param origin        原始日期字符串
     * @param originFormat  原始日期格式
     * @param convertFormat 转换日期格式
     * @return 新格式的日期字符串
     */
    @Nullable
    public static String convertDateFormat(@Nullable String origin, String originFormat, String convertFormat) {
        // Null input returns null; a parse failure prints the stack trace and also returns null.
        if (origin == null)
            return null;
        SimpleDateFormat orgSdf = new SimpleDateFormat(originFormat, Locale.CHINA);
        Date convertDate = null;
        try {
            convertDate = orgSdf.parse(origin);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (convertDate != null) {
            SimpleDateFormat conSdf = new SimpleDateFormat(convertFormat, Locale.CHINA);
            return conSdf.format(convertDate);
        }

        return null;
    }

    public static Date string2Date(String origin, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.parse(origin);
    }

    /**
     * 以 MM月dd日 加星期的格式获取日期
     *
     * @param context  当前上下文
     * @param calendar 日历
     * @return 格式化后的日期
     */
    public static String getTimePickerDate(Context context, Calendar calendar) {
        return getTimePickerDate(context, calendar.getTime());
    }

    public static String getTimePickerDate(Context context, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat sdf_week = new SimpleDateFormat("E", Locale.CHINA);

        String datestr = sdf.format(date);
        String weekstr = sdf_week.format(date);
        // The first character of the locale's weekday text is dropped before it is inserted into
        // the weekday resource string, and the result is then placed with the MM月dd日 text into the
        // date resource string.
        weekstr = context.getString(R.string.text_weekday_format_appointment_time_picker, weekstr.substring(1));
        datestr = context.getString(R.string.text_date_format_appointment_time_picker, datestr, weekstr);

        return datestr;
    }

    public static String getTimePickerWithoutWeek(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sdf.format(date);
    }

    public static String getDate(Calendar calendar, String format) {
        return getDate(calendar.getTime(), format);
    }

    public static String getDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    public static String getSimpleTime(Calendar calendar) {
        return getSimpleTime(calendar.getTime());
    }

    public static String getSimpleTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    public static String getSimpleDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Produces a 14-digit compact timestamp, year through seconds.
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Epoch milliseconds as a decimal string.
     */
    public static String getCurrentMillis() {
        return String.valueOf(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * 时间戳转HH:mm 格式
     */
    public static String getTimeToString(long time) {
        Date d = new Date(time);
        // Uses the default locale and time zone: time 0 on a device set to UTC+8 gives "08:00".
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }

    /**
     * 将时间转换成时间戳
     *
     * @param user_time yyyy年MM月dd日HH时mm分ss秒
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            // Converts the millisecond value to whole seconds: 1500000000123 gives "1500000000".
            // Returns null on a parse failure.
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
        }
        return re_time;
    }

    /**
     * 使用simpleDateFormate的api，把HH:mm格式的时间String转为毫秒时间戳
     */
    public static long dateToStamp(String time) throws ParseException {
        // The time of day is parsed onto 1 January 1970 in the default time zone, so in UTC
        // "01:30" gives 5400000.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.parse(time).getTime();
    }

    /**
     * 去除字符串中的空格
     */
    public static String removeAllSpace(String time) {
        // Only the space character is removed; tabs and other whitespace stay.
        return time.replace(" ", "");
    }

    /**
     * time holds epoch seconds, multiplied by 1000 for Date: "0" with pattern "yyyy" in UTC gives
     * "1970"; null or empty gives "", and non-numeric text throws NumberFormatException.
     */
    public static String stringToTime(String pattern, String time) {
        String times = "";
        if (time != null && !TextUtils.isEmpty(time)) {
            SimpleDateFormat timeFormat = new SimpleDateFormat(pattern);
            long lt = Long.parseLong(time);
            Date date = new Date(lt * 1000L);

            times = timeFormat.format(date);
        }

        return times;
    }
}
