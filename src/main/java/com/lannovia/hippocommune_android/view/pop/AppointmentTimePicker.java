/*
 * Bottom popup for choosing an appointment date and a time slot from two lists. The constructor
 * sets up the window, fills a date list and a time list, and preselects the first date; when
 * timeStatus is 1 it first drops slots whose end time has already passed. Clicking a date updates
 * date and may rebuild the time list through weixinTimeShow. Clicking a time sets the slot and
 * builds startTime and endTime from the current date. onConfirmClick hands the combined label and
 * both times to the listener, and every dismissal calls hideBackground on the BaseActivity that
 * showPicker dimmed.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AppointmentDatePickerAdapter;
import com.lannovia.hippocommune_android.adapter.AppointmentTimePickerAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.PreferenceHelper;
import com.lannovia.hippocommune_android.util.SystemState;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 预约维修
 * 日期时间选择器
 */

public class AppointmentTimePicker extends PopupWindow {

    @BindView(R.id.recycler_date_view_appointment_time_picker)
    RecyclerView rcDatePickerList;
    @BindView(R.id.recycler_time_view_appointment_time_picker)
    RecyclerView rcTimePickerList;
    @BindView(R.id.text_title_appointment_time_picker)
    TextView tvTitle;
    @BindView(R.id.notice_view_appointment_time_picker)
    TextView noticeViewAppointment;


    private AppointmentDatePickerAdapter dateAdapter;
    private AppointmentTimePickerAdapter timeAdapter;

    private String showDateText;//显示的日期文本
    private String showTimeText;//时间--09:00-09:30
    /**
     * First 10 characters of the chosen date label. Both slot times are prefixed with it.
     */
    private String date;//日期
    /**
     * Built as the date, a space, the slot start and ":00". For example, date D and slot
     * "09:00-09:30" give "D 09:00:00".
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    /**
     * Notified only on confirm. With no listener set, the confirm button does nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Must be a BaseActivity, because the dismiss listener and showPicker cast it to call
     * hideBackground and showBackground.
     */
    private Activity mAttachActivity;

    public interface OnConfirmClickListener {
        /**
         * showText is the date label and the slot joined by a space; startTime and endTime are
         * full date-time strings.
         */
        void onConfirmClick(String showText, String startTime, String endTime);
    }

    /**
     * @param dateList 可选的日期列表
     * @param timeList 可选的时间列表
     */
    public AppointmentTimePicker(@NonNull final Activity activity,
                                 @NonNull List<String> dateList,
                                 @NonNull List<String> timeList,
                                 int timeStatus) {
        super(activity);
        mAttachActivity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_appointment_time_picker, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the screen, whatever the content.
        setHeight(DisplayUtils.getScreenHeight(mAttachActivity) / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Runs on every dismissal, including confirm, cancel and outside touches, and undoes the
        // dimming from showPicker.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // Only status 1 filters; any other value keeps every slot. The removals change the
        // caller's list itself, so the time adapter and later weixinTimeShow calls see the
        // filtered list.
        switch (timeStatus) {
            case 1:
                String nowTime = DateUtils.getTimeToString(System.currentTimeMillis());
                Iterator<String> it = timeList.iterator();
                while (it.hasNext()) {
                    String input = DateUtils.removeAllSpace(it.next());//去掉空格的预约时间段
                    // Characters 6 to 10 of a slot with its spaces removed are its end time, so
                    // "09:00-09:30" gives "09:30". A slot shorter than 11 characters makes this
                    // substring throw.
                    String endTime = input.substring(6, 11);
                    try {
                        // A slot is dropped only when now is later than its end, so a slot still
                        // in progress stays. A parse failure only logs, and the slot is kept.
                        if (DateUtils.dateToStamp(nowTime) > DateUtils.dateToStamp(endTime)) {
                            it.remove();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        LinearLayoutManager dateManager = new LinearLayoutManager(mAttachActivity);
        LinearLayoutManager timeManager = new LinearLayoutManager(mAttachActivity);
        rcDatePickerList.setLayoutManager(dateManager);
        rcTimePickerList.setLayoutManager(timeManager);
        dateAdapter = new AppointmentDatePickerAdapter(mAttachActivity, dateList);
        // An empty slot list hides the time list and shows the notice text instead.
        if (timeList.size() > 0) {
            rcTimePickerList.setVisibility(View.VISIBLE);
            noticeViewAppointment.setVisibility(View.GONE);
        } else {
            rcTimePickerList.setVisibility(View.GONE);
            noticeViewAppointment.setVisibility(View.VISIBLE);
        }
        timeAdapter = new AppointmentTimePickerAdapter(mAttachActivity, timeList);
        rcDatePickerList.setAdapter(dateAdapter);
        rcTimePickerList.setAdapter(timeAdapter);
        //默认选中第一个日期
        showDateText = dateList.get(0);
        // A label shorter than 10 characters leaves date null.
        if (showDateText != null && showDateText.length() >= 10) {
            date = showDateText.substring(0, 10);
        }
        dateAdapter.setOnItemClickListener(new AppointmentDatePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String selectText, int position) {
                // There is no length check here, so the clicked label must have at least 10
                // characters.
                date = selectText.substring(0, 10);
                dateAdapter.setDefSelect(position);//日期刷新位置
                showDateText = selectText;//日期
                // An existing slot choice is moved to the new date. For example, slot
                // "09:00-09:30" with new date D gives start "D 09:00:00" and end "D 09:30:00".
                if (showTimeText != null) {
                    String[] time = showTimeText.split("-");
                    startTime = String.format("%s %s:00", date, time[0]);//开始时间
                    endTime = String.format("%s %s:00", date, time[1]);//结束时间
                }
                // With status 1 the slot choice is cleared and the time list is rebuilt, so
                // confirm asks for a time again.
                switch (timeStatus) {
                    case 1:
                        showTimeText = null;
                        weixinTimeShow(timeList, position);//时间选择器---数据处理
                        break;
                }
                // Registers the time listener again, because weixinTimeShow may have replaced
                // timeAdapter with a new instance.
                timeAdapterClick();

            }
        });
        timeAdapterClick();
    }


    /**
     * The listener goes on whichever timeAdapter exists now, so this must be called again after
     * each adapter swap.
     */
    private void timeAdapterClick() {
        timeAdapter.setOnItemClickListener(new AppointmentTimePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String selectText, int position) {
                showTimeText = selectText;
                // Expects "start-end". A label without "-" makes time[1] throw.
                String[] time = showTimeText.split("-");
                startTime = String.format("%s %s:00", date, time[0]);//开始时间
                endTime = String.format("%s %s:00", date, time[1]);//结束时间
            }
        });
    }


    /**
     * Position 0 counts as today, and its slots are filtered against the current time. Any other
     * date loads the fixed slot set stored under FIXTIMELIST in preferences.
     */
    private void weixinTimeShow(List<String> timeList, int position) {
        List<String> currentTime = new ArrayList<>();
        // Not a copy. Removals here also shrink timeList, so today's filtering persists for later
        // clicks.
        List<String> todayTimeList = timeList;
        /**
         * 如果选择的是当天，
         * 那么去掉已经结束的时间段
         */
        if (position == 0) {
            long time = System.currentTimeMillis();
            String nowTime = DateUtils.getTimeToString(time);//当前时间字符串
            Iterator<String> it = todayTimeList.iterator();
            while (it.hasNext()) {
                String input = DateUtils.removeAllSpace(it.next());//去掉空格的预约时间段
                String endTime = input.substring(6, 11);
                try {
                    if (DateUtils.dateToStamp(nowTime) > DateUtils.dateToStamp(endTime)) {
                        it.remove();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // If no slot remains, only the notice is shown; the previous adapter stays attached
            // but hidden.
            if (todayTimeList.size() > 0) {
                rcTimePickerList.setVisibility(View.VISIBLE);
                noticeViewAppointment.setVisibility(View.GONE);
                timeAdapter = new AppointmentTimePickerAdapter(mAttachActivity, todayTimeList);
                rcTimePickerList.setAdapter(timeAdapter);
            } else {
                rcTimePickerList.setVisibility(View.GONE);
                noticeViewAppointment.setVisibility(View.VISIBLE);
            }
        } else {
            rcTimePickerList.setVisibility(View.VISIBLE);
            noticeViewAppointment.setVisibility(View.GONE);
            PreferenceHelper preferenceHelper = new PreferenceHelper(mAttachActivity);
            // The stored set is copied into a list, and each non-today date gets a fresh adapter
            // over it.
            List<String> fixTimeList = new ArrayList<>(preferenceHelper.getPreferenceSetString("FIXTIMELIST", null));
            timeAdapter = new AppointmentTimePickerAdapter(mAttachActivity, fixTimeList);
            rcTimePickerList.setAdapter(timeAdapter);
        }
    }

    /**
     * Hides the keyboard first, anchors the popup at the bottom of the decor view, then dims the
     * activity. Dismissing undoes the dimming.
     */
    public void showPicker() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so it is called only when the keyboard is
        // detected as shown; otherwise it would open the keyboard.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            ((InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.image_confirm_view_appointment_time_picker)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            // Both the date label and a slot are needed. Without them a toast asks the user to
            // pick a time, and the popup stays open.
            if (TextUtils.isEmpty(showDateText) || TextUtils.isEmpty(showTimeText)) {
                Toast.makeText(mAttachActivity, "请选择维修时间", Toast.LENGTH_SHORT).show();
            } else {
                // For example, label L and slot "09:00-09:30" give "L 09:00-09:30".
                String text = String.format("%s %s", showDateText, showTimeText);
                onConfirmClickListener.onConfirmClick(text, startTime, endTime);
                // Dismissing fires the dismiss listener, which removes the background dimming.
                dismiss();
            }
        }
    }


    @OnClick(R.id.image_cancel_view_appointment_time_picker)
    public void onCancelClick() {
        dismiss();
    }

    public void setTitle(int textRes) {
        setTitle(mAttachActivity.getString(textRes));
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }


    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    /**
     * Only notifies the current adapters; it does not rebuild them from new lists.
     */
    public void updateView() {
        if (dateAdapter != null)
            dateAdapter.notifyDataSetChanged();
        if (timeAdapter != null)
            timeAdapter.notifyDataSetChanged();
    }
}
