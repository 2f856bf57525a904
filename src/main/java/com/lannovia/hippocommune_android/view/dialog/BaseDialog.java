package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 自定义对话框基类
 *
 * A subclass builds its content once in onCreateView and fills it in setUiBeforeShow, which runs
 * before every show, so values set between two shows are picked up. The content is centred;
 * widthScale sets its width as a share of the screen width and showAnim the animation it enters
 * with.
 *
 * @param <T> the subclass, returned by the chained setters
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;

    // 宽度占屏幕宽度的比例，0 表示包裹内容
    private float mWidthScale;
    private Swing mShowAnim;
    private View mContentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 创建内容视图（只调用一次）
     */
    public abstract View onCreateView();

    /**
     * 显示前设置内容（每次显示都调用）
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mContentView = onCreateView();
        FrameLayout root = new FrameLayout(mContext);
        int width = mWidthScale > 0 ? (int) (DisplayUtils.getScreenWidth(mContext) * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(mContentView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView);
        }
    }

    /**
     * 宽度比例, e.g. 0.85f for 85% of the screen width. Must be set before the first show.
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /**
     * 显示动画
     */
    @SuppressWarnings("unchecked")
    public T showAnim(Swing showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    /**
     * dp 转 px, rounded to whole pixels
     */
    protected int dp2px(float dp) {
        return (int) DisplayUtils.dip2px(mContext, dp);
    }
}
