/*
 * Shows year, month, day, hour and minute wheels, limited to the builder's minimum and maximum
 * times. initPickers splits the minimum, maximum and clamped current times into WheelCalendar
 * fields and fills each wheel through setRange. A change on any wheel re-ranges every finer wheel,
 * because a finer wheel's bounds depend on whether the coarser wheels sit on the minimum or
 * maximum time. Confirming turns the five values into milliseconds in the default time zone and
 * passes them to the callback.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.Type;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.WheelCalendar;
import com.lannovia.hippocommune_android.view.TimePickerDialog.listener.OnDateSetListener;
import com.lannovia.hippocommune_android.view.TimePickerDialog.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的时间选择对话框：年、月、日、时、分滚轮，可选范围为 [minMillseconds, maxMillseconds]，
 * 点击确定后通过 OnDateSetListener 回调选中时间的毫秒值。通过 Builder 创建。
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    private OnDateSetListener callBack;
    /**
     * Applied to every wheel as its wrap-around setting in setRange.
     */
    private boolean cyclic = true;
    private long minMillseconds;
    private long maxMillseconds;
    /**
     * Clamped into the range in initPickers and overwritten on confirm.
     */
    private long currentMillseconds;
    private Type type = Type.ALL;
    private String title;
    /**
     * The value 0 keeps the layout's own text colours, as checked in onCreateView.
     */
    private int themeColor;
    private int wheelItemTextNormalColor;
    private int wheelItemTextSelectorColor;
    // 滚轮文字大小，单位sp，0 表示使用默认大小
    private int wheelItemTextSize;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    /**
     * Set in initPickers and read by every update method to find the boundary values.
     */
    private WheelCalendar minCalendar;
    private WheelCalendar maxCalendar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Brought back by the system with its screen (a rotation, say), the picker has lost the
        // builder's listener and range: it closes, and the screen's control opens a new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度铺满，显示在屏幕底部
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // The window's width is set here rather than in the layout, because the dialog window
            // would otherwise keep its own width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        TextView cancelText = (TextView) view.findViewById(R.id.text_cancel_time_picker);
        TextView sureText = (TextView) view.findViewById(R.id.text_sure_time_picker);
        TextView titleText = (TextView) view.findViewById(R.id.text_title_time_picker);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        // A null title keeps the text from the layout.
        if (title != null) {
            titleText.setText(title);
        }
        if (themeColor != 0) {
            cancelText.setTextColor(themeColor);
            sureText.setTextColor(themeColor);
            titleText.setTextColor(themeColor);
        }

        yearPicker = (NumberPicker) view.findViewById(R.id.picker_year_time_picker);
        monthPicker = (NumberPicker) view.findViewById(R.id.picker_month_time_picker);
        dayPicker = (NumberPicker) view.findViewById(R.id.picker_day_time_picker);
        hourPicker = (NumberPicker) view.findViewById(R.id.picker_hour_time_picker);
        minutePicker = (NumberPicker) view.findViewById(R.id.picker_minute_time_picker);
        // The pickers must be looked up before initPickers, which uses all five.
        initPickers();
        return view;
    }

    private void initPickers() {
        minCalendar = new WheelCalendar(minMillseconds);
        maxCalendar = new WheelCalendar(maxMillseconds);
        // A current time outside the range is pulled to the nearer bound. For example, a time
        // before minMillseconds becomes minMillseconds.
        long current = Math.max(minMillseconds, Math.min(maxMillseconds, currentMillseconds));
        WheelCalendar currentCalendar = new WheelCalendar(current);

        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker, hourPicker, minutePicker};
        for (NumberPicker picker : pickers) {
            // Blocking descendant focus keeps the picker's inner text field from taking focus and
            // opening the keyboard.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            styleWheel(picker);
        }

        // Order matters: each update method reads the values of the coarser wheels, so the wheels
        // are filled from the year down.
        setRange(yearPicker, minCalendar.year, maxCalendar.year, currentCalendar.year, "%d年");
        updateMonths(currentCalendar.month);
        updateDays(currentCalendar.day);
        updateHours(currentCalendar.hour);
        updateMinutes(currentCalendar.minute);

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each finer wheel is passed its current value so the selection is kept where it
                // still fits. setRange clamps it otherwise.
                updateMonths(monthPicker.getValue());
                updateDays(dayPicker.getValue());
                updateHours(hourPicker.getValue());
                updateMinutes(minutePicker.getValue());
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(dayPicker.getValue());
                updateHours(hourPicker.getValue());
                updateMinutes(minutePicker.getValue());
            }
        });
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateHours(hourPicker.getValue());
                updateMinutes(minutePicker.getValue());
            }
        });
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMinutes(minutePicker.getValue());
            }
        });
    }

    /**
     * 滚轮文字的颜色和大小（系统 NumberPicker 在 Android 10 起才支持设置）
     */
    private void styleWheel(NumberPicker picker) {
        // Below Android 10, all three settings, the selected-item colour included, are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (wheelItemTextSize > 0) {
            // NumberPicker.setTextSize takes pixels, so the sp value is converted first. For
            // example, 16 sp at a scaled density of 2 becomes 32 px.
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize,
                    getResources().getDisplayMetrics()));
        }
        if (wheelItemTextNormalColor != 0) {
            picker.setTextColor(wheelItemTextNormalColor);
        }
        // 中间选中项由 NumberPicker 内部的输入框显示
        if (wheelItemTextSelectorColor != 0) {
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(wheelItemTextSelectorColor);
                }
            }
        }
    }

    private void updateMonths(int value) {
        int year = yearPicker.getValue();
        // Months start at minCalendar.month only when Utils.isTimeEquals matches the minimum
        // calendar for the chosen year, and otherwise start at 1. The upper bound works the same
        // way with 12.
        int min = Utils.isTimeEquals(minCalendar, year) ? minCalendar.month : 1;
        int max = Utils.isTimeEquals(maxCalendar, year) ? maxCalendar.month : 12;
        setRange(monthPicker, min, max, value, "%02d月");
    }

    private void updateDays(int value) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes every field, and setting day 1 makes getActualMaximum return the length
        // of the chosen month. The month is passed minus 1 because Calendar months start at 0. For
        // example, year 2024 with month 2 gives 29.
        calendar.set(year, month - 1, 1);
        int min = Utils.isTimeEquals(minCalendar, year, month) ? minCalendar.day : 1;
        int max = Utils.isTimeEquals(maxCalendar, year, month) ? maxCalendar.day
                : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, min, max, value, "%02d日");
    }

    private void updateHours(int value) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        // Hours cover 0 through 23 unless the chosen day matches one of the boundary calendars.
        int min = Utils.isTimeEquals(minCalendar, year, month, day) ? minCalendar.hour : 0;
        int max = Utils.isTimeEquals(maxCalendar, year, month, day) ? maxCalendar.hour : 23;
        setRange(hourPicker, min, max, value, "%02d时");
    }

    private void updateMinutes(int value) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        int hour = hourPicker.getValue();
        // Minutes cover 0 through 59 unless the chosen hour matches one of the boundary calendars.
        int min = Utils.isTimeEquals(minCalendar, year, month, day, hour) ? minCalendar.minute : 0;
        int max = Utils.isTimeEquals(maxCalendar, year, month, day, hour) ? maxCalendar.minute : 59;
        setRange(minutePicker, min, max, value, "%02d分");
    }

    /**
     * 设置滚轮范围和显示文字，value 超出范围时取最近的边界
     */
    private void setRange(NumberPicker picker, int min, int max, int value, String format) {
        // One label per value. For example, min 3 and max 12 give 10 labels, 03 through 12, each
        // with the unit suffix. Locale.CHINA fixes how the digits are formatted.
        String[] displayedValues = new String[max - min + 1];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = String.format(Locale.CHINA, format, min + i);
        }
        // 先清除旧的显示文字，避免与新范围长度不一致
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(displayedValues);
        picker.setWrapSelectorWheel(cyclic);
        // Called last so the value is clamped against the new bounds. For example, value 1 with
        // range 3–12 becomes 3.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * 当前滚轮选中时间的毫秒值
     */
    private long getCurrentMillSeconds() {
        // clear() zeroes the milliseconds, and seconds are set to 0, so the result is a whole
        // minute in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                hourPicker.getValue(), minutePicker.getValue(), 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_cancel_time_picker) {
            dismiss();
        } else if (id == R.id.text_sure_time_picker) {
            long millseconds = getCurrentMillSeconds();
            // 下次打开时停在本次选择的时间
            currentMillseconds = millseconds;
            if (callBack != null) {
                // The callback runs before dismiss and receives this dialog instance.
                callBack.onDateSet(this, millseconds);
            }
            dismiss();
        }
    }

    /**
     * Each setter writes straight into one dialog instance, and build returns that same instance.
     * The fields are read only when the view is created, so settings must be made before the
     * dialog is shown.
     */
    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            // The title text is stored as given. Leaving it null keeps the layout's title.
            dialog.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            // The size is in sp. Zero or less keeps the wheel's default size.
            dialog.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
