/*
 * Bottom-anchored popup that lists rooms in a two-column grid and lets the user tap one. On
 * confirm it hands the last tapped room, or null, to a listener and then closes. The constructor
 * inflates and binds the layout and sizes the window to full width and half the screen height. It
 * also wires the adapter so that a tap only records the selection. showPicker hides the soft
 * keyboard if it is up, shows the popup and dims the activity through BaseActivity, and the
 * dismiss listener undims it, so the attached activity must be a BaseActivity.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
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
import com.lannovia.hippocommune_android.adapter.PopRoomListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.ItemDivider;

import java.util.ArrayList;

public class RoomListPop extends PopupWindow {
    @BindView(R.id.text_title_pop_room_list)
    TextView tvTitle;
    @BindView(R.id.recycler_pop_room_list)
    RecyclerView rcRoomList;
    /**
     * Anchor for showing the popup and the source of its context, strings and system services.
     */
    private Activity mAttachActivity;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Indexed by the adapter's click position to resolve the tapped room.
     */
    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    private PopRoomListAdapter adapter;
    /**
     * Null until an item is tapped. Only the most recent tap is kept, and nothing here clears it
     * on dismiss.
     */
    private GetModelMessageRes.RoomMessage selectRoom;

    public RoomListPop(final Activity activity, ArrayList<GetModelMessageRes.RoomMessage> dataList) {
        super(activity);
        mAttachActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_room_list, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer division: a screen height of 1921 pixels gives a popup 960 pixels tall.
        int height = DisplayUtils.getScreenHeight(mAttachActivity) / 2;
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Paired with showBackground in showPicker, so each dismissal, through confirm, cancel or
        // an outside touch, undims the activity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        roomList = dataList;
        RecyclerView.LayoutManager manager = new GridLayoutManager(mAttachActivity, 2);
        rcRoomList.setLayoutManager(manager);
        adapter = new PopRoomListAdapter(mAttachActivity, roomList);
        ItemDivider divider = new ItemDivider();
        // Grid spacing is DisplayUtils.convertPixel applied to 22, drawn in the app's background
        // color.
        divider.setDividerWidth((int) DisplayUtils.convertPixel(mAttachActivity, 22));
        divider.setDividerColor(mAttachActivity.getResources().getColor(R.color.background));
        rcRoomList.addItemDecoration(divider);
        adapter.setOnItemClickListener(new PopRoomListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes roomList directly, so it must refer to the same list the
                // adapter was built with.
                selectRoom = roomList.get(position);
            }
        });
        rcRoomList.setAdapter(adapter);
    }

    public void showPicker() {
        hideKeyBoardIfNeed();
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so this check keeps the call from opening the
        // keyboard when it is already hidden.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.text_confirm_pop_room_list)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            // The listener runs before dismiss and receives null if no room has been tapped.
            onConfirmClickListener.onConfirmClick(selectRoom);
        }
        dismiss();
    }

    @OnClick(R.id.text_cancel_pop_room_list)
    public void onCancelClick() {
        dismiss();
    }

    public void setTitle(@StringRes int textRes) {
        // Resolves the string resource and passes it to the String overload.
        setTitle(mAttachActivity.getString(textRes));
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public void updateView() {
        // Redraws the grid after the room data changes; selectRoom is left as it is.
        adapter.notifyDataSetChanged();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage room);
    }
}
