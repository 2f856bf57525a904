/*
 * Offers photo actions in a popup sized to full width and the height of its content. The
 * constructor inflates and binds the layout and sets the sizing, focus and animation. Each of the
 * three actions closes the popup first and only then calls its method on OnPictureClickListener.
 * With no listener set, every entry only closes the popup.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

/**
 * 图片操作PopupWindow：拍照、从相册选择、保存图片、取消
 */
public class PicturePop extends PopupWindow {

    @BindView(R.id.text_take_photo_pop_picture)
    PFRegularTextView tvTakePhoto;
    @BindView(R.id.text_select_picture_pop_picture)
    PFRegularTextView tvSelectPicture;
    @BindView(R.id.text_save_picture_pop_picture)
    PFRegularTextView tvSavePicture;
    @BindView(R.id.text_cancel_pop_picture)
    PFRegularTextView tvCancel;

    private OnPictureClickListener onPictureClickListener;

    public PicturePop(@NonNull Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.pop_picture, null, false);
        // Binding has to come before setContentView and before any field is used, because the four
        // text fields are null until then.
        ButterKnife.bind(this, root);
        setContentView(root);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Uses the same PopupAnimation style as ModelListPop for showing and hiding.
        setAnimationStyle(R.style.PopupAnimation);
        // 透明背景，点击外部和返回键可关闭
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    @OnClick(R.id.text_take_photo_pop_picture)
    public void onTakePhotoClick() {
        // Closing first means the listener can start a camera or gallery screen without the popup
        // still showing over it.
        dismiss();
        if (onPictureClickListener != null) {
            onPictureClickListener.onTakePhoto();
        }
    }

    @OnClick(R.id.text_select_picture_pop_picture)
    public void onSelectPictureClick() {
        dismiss();
        if (onPictureClickListener != null) {
            onPictureClickListener.onSelectPicture();
        }
    }

    @OnClick(R.id.text_save_picture_pop_picture)
    public void onSavePictureClick() {
        dismiss();
        if (onPictureClickListener != null) {
            onPictureClickListener.onSavePicture();
        }
    }

    @OnClick(R.id.text_cancel_pop_picture)
    public void onCancelClick() {
        // Cancel has no callback; the listener never learns that the popup closed this way.
        dismiss();
    }

    /**
     * All three methods must be implemented by the caller, one per action entry.
     */
    public interface OnPictureClickListener {
        void onTakePhoto();

        void onSelectPicture();

        void onSavePicture();
    }
}
