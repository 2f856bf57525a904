/*
 * Bottom sheet with a wheel of time slots taken from data. Each slot's time becomes a wheel title,
 * with a suffix when the slot is not bookable. The wheel's selection listener copies the chosen
 * slot's time and flag into one scratch bean, name. Confirm falls back to the first slot if no
 * time was recorded. It then toasts and stays open for an unbookable slot, or passes name to
 * SelectTimeClick and closes. data must hold at least one slot, and the listener must be set
 * before a bookable slot is confirmed.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialogV2 {

    private Context context;
    private Dialog mDialog;
    private SelectTimeClick selectTimeClick;

    private List<TimeInfo.DataBean> data;

    public SelectTimeDialogV2(Context context, List<TimeInfo.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public Dialog show() {
        // Returns the dialog already showing. Otherwise a new one is built from the current data
        // list.
        if (mDialog != null && mDialog.isShowing()) {
            return mDialog;
        } else {
            mDialog = new Dialog(context, R.style.TipDialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.PopupAnimation);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_selector_v2, null);

            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            WheelView wheel = (WheelView) view.findViewById(R.id.wheel);

            // Filled in the same order as titleList, so a wheel index maps straight back to its
            // slot.
            final List<TimeInfo.DataBean> timeInfos = new ArrayList<>();
            List<String> titleList = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                TimeInfo.DataBean timeInfo = data.get(i);
                // isSelected marks a bookable slot. For unbookable ones the suffix " 不可预约" is
                // appended to the wheel title only, so the wheel shows it.
                String title = timeInfo.getTime();
                if (!timeInfo.isSelected()) {
                    title = title + " 不可预约";
                }
                timeInfos.add(timeInfo);
                titleList.add(title);
            }

            // A fresh bean rather than an element of data. The callback receives this copy, with
            // only time and selected set.
            final TimeInfo.DataBean name = new TimeInfo.DataBean();

            //设置数据
            wheel.setAdapter(new ArrayWheelAdapter<>(titleList));
            // Non-cyclic, so the wheel stops at the first and last slot instead of wrapping.
            wheel.setCyclic(false);
            wheel.setLineSpacingMultiplier(1.7f);
            wheel.setDividerColor(Color.WHITE);
            wheel.setCurrentItem(0);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The index comes from the wheel, whose items match timeInfos one to one.
                    TimeInfo.DataBean dataBean = timeInfos.get(index);
                    name.setTime(dataBean.getTime());
                    name.setSelected(dataBean.isSelected());
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no time has been recorded yet (for example when the user confirms without
                    // scrolling), the first slot is used. A slot whose own time is empty also
                    // falls back to the first slot. Example: with slots A (bookable) and B (not),
                    // scrolling to B and confirming shows the toast, and the dialog stays open.
                    if (TextUtils.isEmpty(name.getTime())) {
                        TimeInfo.DataBean dataBean = timeInfos.get(0);
                        name.setTime(dataBean.getTime());
                        name.setSelected(dataBean.isSelected());
                    }
                    if (!name.isSelected()) {
                        Toast.makeText(context, "不可预约", Toast.LENGTH_SHORT).show();
                    } else {
                        // selectTimeClick has no null check, so setOnSelectTimeClickListener must
                        // have been called before this point is reached.
                        selectTimeClick.onSelectTime(name);
                        mDialog.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = DisplayUtils.getScreenWidth(context);
            // Tapping outside closes the sheet without reporting a selection, the same as
            // tv_cancel.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(view, lp);
            mDialog.show();
            return mDialog;
        }

    }

    public void setOnSelectTimeClickListener(SelectTimeClick selectTimeClickListener) {
        this.selectTimeClick = selectTimeClickListener;
    }

    public interface SelectTimeClick {
        void onSelectTime(TimeInfo.DataBean name);
    }
}
