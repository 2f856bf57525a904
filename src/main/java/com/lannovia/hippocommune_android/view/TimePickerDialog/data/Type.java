package com.lannovia.hippocommune_android.view.TimePickerDialog.data;

/**
 * 选择器显示的时间项
 */
public enum Type {
    // 年、月、日、时、分
    ALL
}
