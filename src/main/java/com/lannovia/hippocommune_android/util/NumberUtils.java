package com.lannovia.hippocommune_android.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * double类型数据加法
     *
     * @param number1 加数
     * @param number2 被加数
     * @return 和
     */
    public static double doubleAdd(double number1, double number2) {
        // new BigDecimal(double) takes the exact binary value of each double, so 0.1 enters as
        // 0.1000000000000000055...; the result is converted back to double.
        BigDecimal bd1 = new BigDecimal(number1);
        BigDecimal bd2 = new BigDecimal(number2);

        return bd1.add(bd2).doubleValue();
    }

    /**
     * double类型数据减法
     *
     * @param number1 被减数
     * @param number2 减数
     * @return 差
     */
    public static double doubleMinus(double number1, double number2) {
        BigDecimal bd1 = new BigDecimal(number1);
        BigDecimal bd2 = new BigDecimal(number2);

        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * double类型数量乘法
     *
     * @param number1 乘数
     * @param number2 被乘数
     * @return 积
     */
    public static double doubleMultiply(double number1, double number2) {
        BigDecimal bd1 = new BigDecimal(number1);
        BigDecimal bd2 = new BigDecimal(number2);

        return bd1.multiply(bd2).doubleValue();
    }

    public static double convertToDouble(String number, double defaultValue) {
        if (!TextUtils.isEmpty(number)) {
            try {
                // Null, empty or unparsable text returns defaultValue; surrounding whitespace is
                // accepted.
                defaultValue = Double.parseDouble(number);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }


    /**
     * double类型精度保留
     *
     * @param price  原始数据
     * @return 保留两位小数点的数据
     */
    public static double retainTwoPlaceDouble(double price) {
        BigDecimal decimal = BigDecimal.valueOf(price);

        // Rounds the shortest decimal form of the double: 2.675 gives 2.68. NaN or
        // infinity throws NumberFormatException.
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * double类型精度保留
     *
     * @param price  原始数据
     * @return 保留两位小数点的数据
     */
    public static String retainTwoPlaceStr(double price) {
        BigDecimal decimal = BigDecimal.valueOf(price);

        // Always gives two decimals: 3 becomes "3.00".
        return  decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

}
