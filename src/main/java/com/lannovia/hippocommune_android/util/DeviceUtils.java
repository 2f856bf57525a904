/*
 * Builds device identifiers from android.os.Build fields. getUniqueID joins digits taken from
 * field lengths with the serial's hash into a UUID string, while getSerial forces the serial to
 * nine characters and logs it through MakeLog.
 */
package com.lannovia.hippocommune_android.util;

import android.os.Build;
import android.util.Log;

import java.util.UUID;

/**
 * 设备工具库
 */
public class DeviceUtils {

    /**
     * @return 机器ID
     */
    @Deprecated
    public static String getUniqueID() {
        String m_szLongID;
        if (Build.VERSION.SDK_INT > 21) {
            // The text is "35" plus seven digits, each the last digit of a Build field's length: a
            // BRAND of "google" contributes 6; above API 21 the first SUPPORTED_ABIS entry
            // replaces CPU_ABI.
            m_szLongID = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.SUPPORTED_ABIS[0].length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        } else {
            m_szLongID = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        }
        // 通过反射获取制造商的序列号Build.SERIAL
        String serial;
        String uniqueID;
        try {
            // Any exception while reading SERIAL, including a null value, falls back to the
            // literal "serial", so a UUID is always returned; its two halves are the int hash
            // codes widened to long.
            serial = Build.class.getField("SERIAL").get(null).toString();
            UUID deviceUuid = new UUID(m_szLongID.hashCode(), serial.hashCode());
            uniqueID = deviceUuid.toString();

        } catch (Exception e) {
            serial = "serial";
            UUID deviceUuid = new UUID(m_szLongID.hashCode(), serial.hashCode());
            uniqueID = deviceUuid.toString();
            Log.e("PandaApp", "uniqueID = " + uniqueID);
        }
        return uniqueID;
    }

    /**
     * 获取设备序列号, 以此作为设备码,不足9位以0补齐
     *
     * @return 设备序列号
     */
    public static String getSerial() {
        String androidId = Build.SERIAL;

        // Output is always nine characters: "ABC12" becomes "ABC120000", a twelve-character serial
        // keeps its first nine, and null becomes nine zeros.
        if (androidId == null) {
            androidId = "000000000";
        } else if (androidId.length() > 9) {
            androidId = androidId.substring(0, 9);
        } else if (androidId.length() < 9) {
            androidId += "000000000".substring(androidId.length(), 9);
        }

        MakeLog.create(MakeLog.LOG_INFO, "DeviceUtils", "getSerial", "serial", androidId);
        return androidId;
    }

}
