/*
 * Builds a popup half the screen tall that lists a project's room types in a two-column grid,
 * remembers the last tapped one and hands it to a listener on confirm. The constructor inflates
 * and binds the content view, then sets up the grid, whose adapter is given the caller's own list;
 * after refilling that list the caller calls updateView. showPicker closes an open soft keyboard,
 * shows the popup at the bottom of the activity window and asks the host to dim its background.
 * The dismiss listener removes that dim however the popup closes.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.lannovia.hippocommune_android.adapter.PopModelListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.ItemDivider;

import java.util.List;

/**
 * 预约选择户型: bottom popup that lists the room types of a project in a two-column grid. Confirm
 * reports the last tapped room type, or null when none was tapped.
 */
public class ModelListPop extends PopupWindow {
    @BindView(R.id.text_title_pop_model_list)
    TextView tvTitle;
    @BindView(R.id.recycler_pop_model_list)
    RecyclerView rcModelList;
    private Activity mAttachActivity;
    private OnConfirmClickListener onConfirmClickListener;
    private List<ProjectModelRes.ProjectModel> modelList;
    private PopModelListAdapter adapter;
    private ProjectModelRes.ProjectModel selectModel;

    /**
     * The activity must be a BaseActivity, since showing and dismissing both cast it to call
     * showBackground and hideBackground.
     */
    public ModelListPop(final Activity activity, List<ProjectModelRes.ProjectModel> dataList) {
        super(activity);
        mAttachActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_model_list, null, false);
        // Binding has to come before the title is set, because tvTitle and rcModelList stay null
        // until ButterKnife fills them from contentView.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        tvTitle.setText(R.string.text_title_pop_model_list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height from DisplayUtils; for example a 1920 px screen gives a 960 px
        // popup, and longer lists scroll inside the grid.
        int height = DisplayUtils.getScreenHeight(mAttachActivity) / 2;
        setHeight(height);
        // Focusable lets the popup receive key events, so the back key closes it and the dismiss
        // listener still runs.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Runs on every close, whether by confirm, cancel, back key or outside touch, so each
        // showBackground from showPicker is undone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
            }
        });
        // A fully transparent background drawable, which together with setOutsideTouchable lets
        // touches outside close the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Kept by reference: the caller refills this list and then calls updateView.
        modelList = dataList;
        RecyclerView.LayoutManager manager = new GridLayoutManager(mAttachActivity, 2);
        rcModelList.setLayoutManager(manager);
        adapter = new PopModelListAdapter(mAttachActivity, modelList);
        ItemDivider divider = new ItemDivider();
        // The gap between grid cells is 22 passed through DisplayUtils.convertPixel, painted in
        // the background colour.
        divider.setDividerWidth((int) DisplayUtils.convertPixel(mAttachActivity, 22));
        divider.setDividerColor(mAttachActivity.getResources().getColor(R.color.background));
        rcModelList.addItemDecoration(divider);
        adapter.setOnItemClickListener(new PopModelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only records the choice; nothing is reported until confirm, and the value stays
                // set across later shows of the same popup.
                selectModel = modelList.get(position);
            }
        });
        rcModelList.setAdapter(adapter);
    }

    public void showPicker() {
        hideKeyBoardIfNeed();
        // Anchored to the decor view with bottom gravity and zero offsets, so the popup sits flush
        // with the bottom edge.
        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ((BaseActivity) mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so this check keeps it from opening a keyboard
        // that was closed.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.text_confirm_pop_model_list)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(selectModel);
        }
        // Dismissal comes after the callback, so hideBackground runs once the listener has
        // returned.
        dismiss();
    }

    @OnClick(R.id.text_cancel_pop_model_list)
    public void onCancelClick() {
        dismiss();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public void updateView() {
        // Redraws the grid from the adapter's data after the caller has refilled the list passed
        // to the constructor.
        adapter.notifyDataSetChanged();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable ProjectModelRes.ProjectModel projectModel);
    }
}
