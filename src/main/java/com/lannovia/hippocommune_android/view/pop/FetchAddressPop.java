/*
 * Offers a wheel picker at the bottom of the screen over a list of fetch addresses, showing each
 * address's room number, and reports the chosen address to an optional confirm listener. The list
 * is turned into display strings once in the constructor, and each wheel index maps back to the
 * same position in the address list. Scrolling records the selected address, and confirm falls
 * back to the wheel's current index if the wheel was never scrolled. Showing and dismissing call
 * the activity's showBackground and hideBackground, so the activity must be a BaseActivity.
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
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.SystemState;

import java.util.ArrayList;
import java.util.List;

public class FetchAddressPop extends PopupWindow {
    private Activity mAttachActivity;

    @BindView(R.id.text_title_wheel_single)
    TextView titleText;
    @BindView(R.id.wheel)
    WheelView wheel;

    /**
     * Room-number labels, one per address, each at the same index as its address in
     * fetchAddressList.
     */
    private List<String> mDataList;

    private OnConfirmClickListener onConfirmClickListener;

    private List<FetchAddress> fetchAddressList;
    private ArrayWheelAdapter<String> adapter;
    /**
     * Stays null until the wheel reports a selection or onConfirmClick fills it from the current
     * index.
     */
    private FetchAddress selectItem;

    public FetchAddressPop(final Activity activity, @NonNull final List<FetchAddress> dataList) {
        super(activity);
        mAttachActivity = activity;
        fetchAddressList = dataList;
        // Must run before the adapter is created below, because the adapter is built from
        // mDataList.
        updateData();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.wheel_single, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        adapter = new ArrayWheelAdapter<>(mDataList);
        wheel.setAdapter(adapter);
        wheel.setCyclic(false);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads from the list passed to the constructor, so wheel index n maps to
                // dataList.get(n).
                selectItem = dataList.get(index);
            }
        });
    }

    private void updateData() {
        mDataList = new ArrayList<>();
        for (FetchAddress address : fetchAddressList) {
            mDataList.add(address.getRoom_num());
        }
    }

    public void showPicker() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // The keyboard toggle only runs while the keyboard is shown, so it closes the keyboard
        // instead of opening it.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager manager = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.text_confirm_wheel_single)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            int index = wheel.getCurrentItem();
            // If the wheel was never scrolled, its current item is used; for example, with three
            // addresses and the wheel resting at 0, the first address is reported. The size check
            // keeps an empty list from throwing, and in that case null is reported.
            if (selectItem == null && mDataList.size() > index) {
                selectItem = fetchAddressList.get(index);
            }
            onConfirmClickListener.onConfirmClick(selectItem);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    @OnClick(R.id.text_cancel_wheel_single)
    public void onCancelClick() {
        dismiss();
    }

    public void setTitle(int textRes) {
        // Resolves the string resource through the attached activity.
        setTitle(mAttachActivity.getString(textRes));
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable FetchAddress address);
    }
}
