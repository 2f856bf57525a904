/*
 * Shows an enlarged, full-screen copy of an image over a host view, and animates it back when the
 * copy is tapped. A caller first sets the attach activity and the attach view, then calls
 * showScaleImage with the small source image. Showing hides the attach view, reveals the scale
 * frame, makes the window full screen, fades in the backdrop and animates mScaleIv out from the
 * source's recorded info. Tapping the enlarged image runs hideScaleView, which animates back to
 * that same saved info, fades the backdrop out and restores the attach view and the window. An
 * optional OnScaleListener is told before showing and again after the fade-out ends.
 */
package com.lannovia.hippocommune_android.view.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

/**
 * 显示放大图片
 */

public class PhotoView extends FrameLayout {

    private Context mContext;

    @BindView(R.id.frame_view_photo_scale)
    FrameLayout mFlScale;
    @BindView(R.id.image_view_photo_scale_background)
    ImageView mIvScaleBg;
    @BindView(R.id.scale_view_photo_scale_image)
    ScaleImageView mScaleIv;


    /**
     * Backdrop fade length in milliseconds. It is 300 unless setDuration changes it.
     */
    private long mDuration = 300;

    /**
     * Backdrop fades. Their duration follows mDuration, set in initView and again in setDuration.
     */
    private AlphaAnimation scaleIn = new AlphaAnimation(0, 1);
    private AlphaAnimation scaleOut = new AlphaAnimation(1, 0);
    /**
     * Position info of the image being shown. showScaleImage saves it so that hideScaleView can
     * animate back to the same place.
     */
    private ImageInfo mImageInfo;
    /**
     * Its window's full-screen flag is toggled. It must be set before showScaleImage, or that
     * method throws.
     */
    private Activity mAttachActivity;
    /**
     * Hidden while the enlarged image is up and made visible again after hiding. It must also be
     * set before showScaleImage.
     */
    private View mAttachView;

    private OnScaleListener listener;

    public PhotoView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setAttachActivity(Activity attachActivity) {
        mAttachActivity = attachActivity;
    }

    public void setAttachView(View view) {
        mAttachView = view;
    }

    /**
     * Applies the new length to both fades, so showing and hiding last equally long.
     */
    public void setDuration(long millisecond) {
        mDuration = millisecond;
        scaleIn.setDuration(mDuration);
        scaleOut.setDuration(mDuration);
    }

    private void initView() {
        // Inflating with this view as root returns this view, so ButterKnife binds the fields and
        // the click handler against the PhotoView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_photo_scale, this);
        ButterKnife.bind(this, view);

        mScaleIv.enable();

        scaleIn.setDuration(mDuration);
        scaleOut.setDuration(mDuration);
    }

    public ImageView getScaleImage() {
        return mScaleIv;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mScaleIv.setImageBitmap(bitmap);
    }

    public void setImageResource(int imageRes) {
        mScaleIv.setImageResource(imageRes);
    }

    /**
     * Overload for a source that is itself a ScaleImageView, which supplies its own info. The
     * checks run first, so nothing is hidden or made full screen when setup is incomplete.
     */
    public void showScaleImage(ScaleImageView view) {

        if (mAttachActivity == null) {
            throw new RuntimeException("you need to set attach activity");
        }

        if (mAttachView == null) {
            throw new RuntimeException("you need to set attach view");
        }

        if (listener != null) {
            listener.beforeShowScaleView();
        }

        mImageInfo = view.getInfo();

        mAttachView.setVisibility(INVISIBLE);
        mFlScale.setVisibility(VISIBLE);
        setFullScreen(true);
        mIvScaleBg.startAnimation(scaleIn);
        mScaleIv.animFrom(mImageInfo);
    }


    public void showScaleImage(ImageView view) {

        if (mAttachActivity == null) {
            throw new RuntimeException("you need to set attach activity");
        }

        if (mAttachView == null) {
            throw new RuntimeException("you need to set attach view");
        }

        if (listener != null) {
            listener.beforeShowScaleView();
        }

        // For a plain ImageView the info comes from the static helper instead of getInfo.
        mImageInfo = ScaleImageView.getImageViewInfo(view);

        mAttachView.setVisibility(INVISIBLE);
        mFlScale.setVisibility(VISIBLE);
        setFullScreen(true);
        mIvScaleBg.startAnimation(scaleIn);
        mScaleIv.animFrom(mImageInfo);
    }

    public void hideScaleView() {
        // The restore steps run in the callback, so the attach view reappears and full screen is
        // left only after the shrink animation calls back.
        mScaleIv.animTo(mImageInfo, new Runnable() {
            @Override
            public void run() {
                mIvScaleBg.startAnimation(scaleOut);
                mAttachView.setVisibility(VISIBLE);
                mFlScale.setVisibility(INVISIBLE);
                setFullScreen(false);
            }
        });
        // Set again on each hide, replacing the previous listener. afterHideScaleView fires once
        // the backdrop fade-out ends.
        scaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.afterHideScaleView();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Needs mAttachActivity to be non-null. The show methods check this before their first call
     * here.
     */
    private void setFullScreen(boolean flag) {
        if (flag) {
            mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mAttachActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setOnScaleListener(OnScaleListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.scale_view_photo_scale_image)
    public void onScaleImageClick() {
        hideScaleView();
    }

    /**
     * True from showScaleImage until the hide callback makes the frame invisible again.
     */
    public boolean isScale() {
        return mFlScale.getVisibility() == VISIBLE;
    }

    public interface OnScaleListener {
        void beforeShowScaleView();
        void afterHideScaleView();
    }
}
