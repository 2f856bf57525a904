/*
 * Full-screen popup that lets the user pick one of two days, taken from DateMyUtil.get7date.
 * CurrentTime holds the chosen day string. It starts at the first entry, and taps on one_day or
 * two_day switch both it and the highlight colour. Confirm passes CurrentTime to
 * MyOnDateSetListener.onRight and close calls onLeft; neither of them dismisses the popup. Only a
 * tap on view_bt dismisses it. Set the listener through setMyDateListener, then show the popup
 * with showPop.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DateMyUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Day string sent on confirm. It is set to week.get(0) at construction and replaced on each
     * day tap.
     */
    private String CurrentTime;
    private ImageView img_close, img_sure;
    private DatePicker mDatePicker;
    private MyOnDateSetListener onDateSetListener;
    private TextView one_day, two_day;
    private View mView;
    /**
     * Only indexes 0 and 1 are ever read, so the list from get7date needs at least two entries, or
     * construction or a two_day tap will throw.
     */
    private List<String> week;

    private Activity mContext;


    public DateDialog(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }


    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_date, null);
        // Filling the whole window, together with setFocusable, lets the popup take all touches
        // and the back key while it shows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //去除黑色背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        img_close = (ImageView) view.findViewById(R.id.img_close);
        img_sure = (ImageView) view.findViewById(R.id.img_confirm);
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);

        one_day = (TextView) view.findViewById(R.id.one_day);
        two_day = (TextView) view.findViewById(R.id.two_day);
        mView = view.findViewById(R.id.view_bt);

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());

        initListener();
        initDate();


    }

    private void initDate() {

        week = DateMyUtil.get7date(new Date());
        // The first day is the default, so confirming with no tap sends week.get(0). This matches
        // no highlight until one_day is tapped.
        CurrentTime = week.get(0);

    }

    private void initListener() {
        img_close.setOnClickListener(this);
        img_sure.setOnClickListener(this);
        mView.setOnClickListener(this);
        one_day.setOnClickListener(this);
        two_day.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // The popup stays open. The listener decides whether to call dismiss().
                if (onDateSetListener != null) {
                    onDateSetListener.onLeft();
                }
                break;
            case R.id.img_confirm:
                if (onDateSetListener != null) {
                    onDateSetListener.onRight(CurrentTime);
                }
                break;
            // Closes without calling either listener method.
            case R.id.view_bt:
                this.dismiss();
                break;

            case R.id.one_day:
                // Highlight the chosen day and grey out the other one, so the colour always
                // matches the value stored in CurrentTime.
                one_day.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                two_day.setTextColor(mContext.getResources().getColor(R.color.gray));
                CurrentTime = week.get(0);
                break;

            case R.id.two_day:
                CurrentTime = week.get(1);
                one_day.setTextColor(mContext.getResources().getColor(R.color.gray));
                two_day.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }


    public void setMyDateListener(MyOnDateSetListener myOnDateListener) {
        this.onDateSetListener = myOnDateListener;
    }


    /**
     * onLeft fires for the close icon. onRight fires for confirm and receives the day string
     * chosen at that moment.
     */
    public interface MyOnDateSetListener {
        void onRight(String CurrentTime);

        void onLeft();
    }


    /**
     * Centred over the window that holds view. The view only supplies that window, not a position.
     */
    public void showPop(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}
