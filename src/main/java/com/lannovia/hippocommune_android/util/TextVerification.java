package com.lannovia.hippocommune_android.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 文本格式校验
 */
public class TextVerification {

    // 手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 数字：整数或小数，例如 "100"、"0.5"、"12.30"
    private static final Pattern NUMERIC = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern CID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern CID_15 = Pattern.compile("^\\d{15}$");

    // 18 位身份证前 17 位的加权因子与校验码
    private static final int[] CID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * 是否为数字（金额），不带符号
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && NUMERIC.matcher(text).matches();
    }

    /**
     * 身份证号校验: 18 digits (the last may be X) with a real birth date and a matching check
     * character, or the old 15-digit form with a real birth date.
     */
    public static boolean CheckCidInfo(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return false;
        }
        if (CID_18.matcher(cid).matches()) {
            if (!isDate(cid.substring(6, 14), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (cid.charAt(i) - '0') * CID_WEIGHT[i];
            }
            return Character.toUpperCase(cid.charAt(17)) == CID_CHECK[sum % 11];
        }
        if (CID_15.matcher(cid).matches()) {
            return isDate("19" + cid.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    /**
     * A strict parse, so "20230230" is not a date; a birth date in the future is refused too.
     */
    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
