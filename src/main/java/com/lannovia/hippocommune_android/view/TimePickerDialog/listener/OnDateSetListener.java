/*
 * Callback through which the picker dialog reports the confirmed time as epoch milliseconds.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.listener;

import com.lannovia.hippocommune_android.view.TimePickerDialog.TimePickerDialog;

/**
 * 时间选择确认的回调，millseconds 为选中时间的毫秒值
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
