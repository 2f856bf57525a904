/*
 * An ImageView that draws its image through a matrix so the image can be placed in any rectangle.
 * animFrom grows the image from a window rectangle captured by getImageViewInfo to the centred fit
 * rectangle; animTo moves it from the current rectangle back to a captured one and then runs a
 * callback. Both interpolate the four edges through showInRect, which also records the current
 * rectangle that pinch scaling starts from. Pinch zoom, held between fit size and MAX_SCALE times
 * it, works only after enable.
 */
package com.lannovia.hippocommune_android.view.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的ImageView：animFrom 从原图位置放大到适应本View，animTo 还原到原图位置；enable 后可双指缩放。
 */
public class ScaleImageView extends AppCompatImageView {

    private static final long ANIM_DURATION = 300;
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    // 当前图片绘制区域（本View坐标）
    private final RectF mCurrentRect = new RectF();
    private boolean isEnable = false;
    private ScaleGestureDetector mScaleDetector;
    // 本次手势中是否发生了缩放，发生过则不作为点击处理
    private boolean isScaledInGesture = false;
    private ValueAnimator mAnimator;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each scale step goes to scaleBy and marks the gesture, so its final up is not taken as a
        // click.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                isScaledInGesture = true;
                return true;
            }
        });
    }

    /**
     * 开启双指缩放
     */
    public void enable() {
        isEnable = true;
    }

    /**
     * 本View当前显示的图片信息
     */
    public ImageInfo getInfo() {
        return getImageViewInfo(this);
    }

    /**
     * 读取任意ImageView中图片的位置信息
     */
    public static ImageInfo getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationInWindow(location);
        // rect is the view's bounds in window coordinates; imgRect starts equal to it and stays so
        // when there is no drawable or it has no intrinsic size.
        RectF rect = new RectF(location[0], location[1],
                location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        RectF imgRect = new RectF(rect);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            imgRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Mapping the intrinsic bounds through the image matrix gives where the image is drawn
            // inside the padding; adding the window position and padding moves that into window
            // coordinates, e.g. a 100x50 image at scale 2 in a view at (10, 20) with padding 5
            // becomes (15, 25, 215, 125).
            imageView.getImageMatrix().mapRect(imgRect);
            imgRect.offset(location[0] + imageView.getPaddingLeft(), location[1] + imageView.getPaddingTop());
        }
        return new ImageInfo(rect, imgRect);
    }

    /**
     * 从 info 记录的位置放大到适应本View的大小
     */
    public void animFrom(final ImageInfo info) {
        if (getWidth() == 0 || getHeight() == 0) {
            // 还未布局（刚变为可见），布局后再开始
            post(new Runnable() {
                @Override
                public void run() {
                    animFrom(info);
                }
            });
            return;
        }
        // With MATRIX the matrix set in showInRect is used as given instead of being replaced by
        // another scale type's layout.
        setScaleType(ScaleType.MATRIX);
        RectF from = toLocalRect(info == null ? null : info.mImgRect);
        RectF to = getFitRect();
        // Without info the animation runs from the fit rectangle to itself, so the image simply
        // appears fitted.
        startRectAnimation(from == null ? to : from, to, null);
    }

    /**
     * 从当前显示位置还原到 info 记录的位置，结束后执行 completeCallback
     */
    public void animTo(ImageInfo info, final Runnable completeCallback) {
        RectF to = toLocalRect(info == null ? null : info.mImgRect);
        // With no target or no drawable nothing animates and the callback runs at once.
        if (to == null || getDrawable() == null) {
            if (completeCallback != null) {
                completeCallback.run();
            }
            return;
        }
        // mCurrentRect is copied because showInRect overwrites it on every frame while the start
        // rectangle must stay fixed.
        startRectAnimation(new RectF(mCurrentRect), to, completeCallback);
    }

    private void startRectAnimation(final RectF from, final RectF to, final Runnable endAction) {
        // Cancelling still calls the old animator's onAnimationEnd, so its target is shown and its
        // endAction runs before the new animation starts.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Each edge moves linearly, e.g. at fraction 0.5 a left edge going from 0 to 100
                // is at 50.
                showInRect(from.left + (to.left - from.left) * fraction,
                        from.top + (to.top - from.top) * fraction,
                        from.right + (to.right - from.right) * fraction,
                        from.bottom + (to.bottom - from.bottom) * fraction);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs on cancel; setting the exact target makes the image end precisely on
                // to.
                showInRect(to.left, to.top, to.right, to.bottom);
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * 把图片绘制到本View中的指定区域
     */
    private void showInRect(float left, float top, float right, float bottom) {
        Drawable drawable = getDrawable();
        // The rectangle is recorded even without a drawable, so scaleBy and animTo start from the
        // last requested position.
        mCurrentRect.set(left, top, right, bottom);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix applies inside the padding, so the view-coordinate rectangle is shifted
        // back by the padding.
        RectF dst = new RectF(left - getPaddingLeft(), top - getPaddingTop(),
                right - getPaddingLeft(), bottom - getPaddingTop());
        // FILL maps the image onto dst exactly, stretching it if dst has a different aspect ratio.
        mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        setImageMatrix(mMatrix);
    }

    /**
     * 图片按比例完整显示在本View中央时的区域
     */
    private RectF getFitRect() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        }
        // The smaller ratio fits the whole image: a 200x100 image in a 400x400 content area gets
        // scale 2, size 400x200 and top 100 plus the top padding.
        float scale = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        float width = drawable.getIntrinsicWidth() * scale;
        float height = drawable.getIntrinsicHeight() * scale;
        float left = getPaddingLeft() + (viewWidth - width) / 2;
        float top = getPaddingTop() + (viewHeight - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * 窗口坐标转换为本View坐标
     */
    private RectF toLocalRect(RectF windowRect) {
        if (windowRect == null) {
            return null;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        RectF rect = new RectF(windowRect);
        // Subtracting this view's window position turns a window rectangle into view coordinates,
        // padding included.
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // 图片还未显示
        if (mCurrentRect.isEmpty()) {
            return;
        }
        RectF fitRect = getFitRect();
        // Scale is measured against the fit width, so 1 means fitted.
        float currentScale = mCurrentRect.width() / fitRect.width();
        // 缩放范围为适应大小的 1 到 MAX_SCALE 倍
        float targetScale = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
        // factor is recomputed so the step lands on the clamp: at scale 2.8 a factor of 1.2 would
        // give 3.36, so it becomes 3 / 2.8, about 1.07.
        factor = targetScale / currentScale;
        // Edges are scaled about the focus point, so the point between the fingers stays where it
        // is.
        float left = focusX - (focusX - mCurrentRect.left) * factor;
        float top = focusY - (focusY - mCurrentRect.top) * factor;
        float width = mCurrentRect.width() * factor;
        float height = mCurrentRect.height() * factor;
        // At fit size the image snaps back to the centred position instead of keeping the offset
        // left by the focus.
        if (targetScale == 1f) {
            left = fitRect.left;
            top = fitRect.top;
        }
        showInRect(left, top, left + width, top + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        // Each new gesture starts with the scale flag cleared.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isScaledInGesture = false;
        }
        // The detector sees every event, including the down and moves that the view also handles
        // below.
        mScaleDetector.onTouchEvent(event);
        if (isScaledInGesture && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // 缩放手势结束时不触发点击
            MotionEvent cancel = MotionEvent.obtain(event);
            // The up is replaced by a cancel so the view's click handling does not fire after a
            // pinch; the copy came from obtain's pool and is recycled after use.
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.onTouchEvent(cancel);
            cancel.recycle();
            return handled;
        }
        return super.onTouchEvent(event);
    }
}
