/*
 * Shows a bottom sheet with a title, a non-cyclic scroll wheel over the given strings, and OK and
 * cancel views. The constructor binds the layout, configures the window and sets up the wheel,
 * whose selection callback stores the chosen string in selectItem. showPicker hides the soft
 * keyboard, shows the window at the bottom of the activity and asks the BaseActivity to show its
 * background, and dismissal hides it again. Confirm works out the chosen string and passes it to
 * the listener before dismissing, and the activity must be a BaseActivity.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.SystemState;

import java.util.List;

public class WheelPop extends PopupWindow {

    private Activity mAttachActivity;
    private ArrayWheelAdapter<String> adapter;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Set only when the wheel reports a selection and null until then, so confirm falls back to
     * the wheel's current index.
     */
    private String selectItem;
    private List<String> mDataList;

    @BindView(R.id.text_title_wheel_single)
    TextView titleText;
    @BindView(R.id.wheel)
    WheelView wheel;

    public WheelPop(final Activity activity, @NonNull final List<String> dataList) {
        super(activity);
        mAttachActivity = activity;
        // 获取数据
        mDataList = dataList;
        // 展示View
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.wheel_single, null, false);
        ButterKnife.bind(this, contentView);
        // 设置PopupWindow背景为透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(contentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height wraps the wheel layout instead of taking a share of the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获取焦点
        setFocusable(true);
        // 设置PopupWindow可触摸补丁外消失
        setOutsideTouchable(true);
        // 设置弹出动画
        setAnimationStyle(R.style.PopupAnimation);
        // 隐藏背景
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });

        // 设置滚轮
        adapter = new ArrayWheelAdapter<>(dataList);
        wheel.setAdapter(adapter);
        wheel.setCyclic(false);
        // Starts at the first entry; the selection listener is attached after this call, so
        // selectItem stays null until the user scrolls.
        wheel.setCurrentItem(0);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectItem = dataList.get(index);
            }
        });
    }


    // 展示
    public void showPicker() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            // toggleSoftInput flips the keyboard's state, so it runs only when SystemState reports
            // the keyboard open.
            InputMethodManager imm = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 确认
    @OnClick(R.id.bt_ok)
    public void onConfirmClick() {
        // With no listener set, no item is worked out and the window simply dismisses.
        if (onConfirmClickListener != null) {
            int index = wheel.getCurrentItem();
            // Fallback for a wheel that was never scrolled: three items and an untouched wheel
            // give index 0 and the first item, while an empty list fails the size check and null
            // is passed.
            if (selectItem == null) {
                if (mDataList.size() > index) {
                    selectItem = mDataList.get(index);
                }
            }
            onConfirmClickListener.onConfirmClick(selectItem);
        }
        dismiss();
    }

    // 取消
    @OnClick(R.id.bt_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public void setTitle(int textRes) {
        setTitle(mAttachActivity.getString(textRes));
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public int getCurrentItem() {
        // Reads the wheel's position directly, so it can differ from selectItem until the
        // selection callback has fired.
        return wheel.getCurrentItem();
    }

    public interface OnConfirmClickListener {

        void onConfirmClick(@Nullable String item);
    }
}
