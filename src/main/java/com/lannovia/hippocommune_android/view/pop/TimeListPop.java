/*
 * Shows a bottom sheet, half the screen tall, that lists the given strings in a two-column grid
 * with a title, a confirm view and a cancel view. The constructor inflates and binds the layout,
 * configures the window and wires the adapter; tapping an item stores that string in selectTime.
 * showPicker hides the soft keyboard, shows the window at the bottom of the activity and asks the
 * BaseActivity to show its background, and dismissal asks it to hide that background again.
 * Confirm passes selectTime to the listener and then dismisses, and the attached activity must be
 * a BaseActivity or the casts fail.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.TimeListAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.ItemDivider;

import java.util.List;

public class TimeListPop extends PopupWindow {

    private Activity mAttachActivity;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Same list reference the adapter was built with; item clicks index into it by position, so it
     * must stay in step with what the adapter shows.
     */
    private List<String> timeList;
    @BindView(R.id.text_title_pop_room_list)
    TextView tvTitle;
    @BindView(R.id.recycler_pop_room_list)
    RecyclerView rcRoomList;
    /**
     * Last tapped item, or null until one is tapped; nothing resets it on dismiss, so a later
     * showing keeps the earlier choice.
     */
    private String selectTime;
    private TimeListAdapter adapter;

    public TimeListPop(@NonNull final Activity activity, List<String> dataList) {
        super(activity);
        mAttachActivity = activity;

        // 展示View
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_room_list, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height, e.g. a 1920 px tall screen gives 960.
        int height = DisplayUtils.getScreenHeight(mAttachActivity) / 2;
        setHeight(height);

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
        // 设置PopupWindow背景为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // 设置列表
        timeList = dataList;
        RecyclerView.LayoutManager manager = new GridLayoutManager(mAttachActivity, 2, GridLayoutManager.VERTICAL, false);
        rcRoomList.setLayoutManager(manager);
        adapter = new TimeListAdapter(mAttachActivity, timeList);
        ItemDivider divider = new ItemDivider();
        // Gap between grid cells: 22 passed through DisplayUtils.convertPixel.
        divider.setDividerWidth((int) DisplayUtils.convertPixel(mAttachActivity, 22));
        divider.setDividerColor(mAttachActivity.getResources().getColor(R.color.background));
        rcRoomList.addItemDecoration(divider);
        // 监听
        adapter.setOnItemClickListener(new TimeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 选择
                selectTime = timeList.get(position);
            }
        });
        rcRoomList.setAdapter(adapter);

    }

    // 展示
    public void showPicker() {
        hideKeyBoardIfNeed();
        // Anchored to the decor view with no offset, so it sits at the bottom center of the whole
        // activity window.
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard's state, so it runs only when SystemState reports the
        // keyboard open; otherwise it would bring the keyboard up.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 确认
    @OnClick(R.id.text_confirm_pop_room_list)
    public void onConfirmClick() {
        // selectTime may be null here if no item was tapped, and the window dismisses whether or
        // not a listener is set.
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(selectTime);
        }
        dismiss();
    }

    // 取消
    @OnClick(R.id.text_cancel_pop_room_list)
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
     * Tells the adapter its data changed so the grid rebinds its items; call it after changing the
     * list's contents.
     */
    public void updateView() {
        adapter.notifyDataSetChanged();
    }


    public interface OnConfirmClickListener {

        /**
         * Receives the tapped string, or null if confirm was pressed before any item was tapped.
         */
        void onConfirmClick(@Nullable String time);
    }
}
