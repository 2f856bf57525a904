/*
 * Checkbox-like view that shows one of three images for checked, unchecked or locked. Every
 * constructor inflates the layout, binds the image and registers the view as its own click
 * listener; the attribute constructors then apply the initial checked value. Clicks go through
 * onClick to setChecked, which updates the image and notifies the listener only when the state
 * really changes. The enable, singleCheck and locked flags change what a click does.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class SimpleCheck extends RelativeLayout implements View.OnClickListener {

    private Context context;
    @BindView(R.id.image_check_view_simple_check)
    ImageView ivCheck;

    private boolean isChecked;
    private boolean singleCheck = false;
    private boolean enable = true;
    private boolean locked = false;
    private OnCheckedChangedListener onCheckedChangedListener;

    public SimpleCheck(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * Inflates into this view and binds ivCheck before anything sets an image; setChecked and
     * setLocked both need it.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_check, this, true);
        ButterKnife.bind(this, view);
        setOnClickListener(this);
    }

    /**
     * Reads the initial checked attribute at index 0, default false; because isChecked already
     * starts false, only true changes anything here, and no listener can be set yet.
     */
    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleCheck);
        boolean checked = typedArray.getBoolean(0, false);
        setChecked(checked);
        typedArray.recycle();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Does nothing when the value is unchanged, so neither the image nor the listener is touched
     * twice for the same state.
     */
    public void setChecked(boolean checked) {
        if (isChecked != checked) {
            isChecked = checked;
            ivCheck.setImageResource(isChecked ? R.mipmap.check_box_checked : R.mipmap.check_box_unchecked);
            if (onCheckedChangedListener != null)
                onCheckedChangedListener.onCheckedChanged(isChecked);
        }
    }

    /**
     * 是否锁定不可点击
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * 设置不可点击
     */
    public void setLocked(boolean locked) {
        // Locking turns off clicks and shows the disabled image no matter the checked state;
        // unlocking turns clicks back on and restores the checked or unchecked image.
        this.locked = locked;
        setClickEnable(!this.locked);
        ivCheck.setImageResource(this.locked ? R.mipmap.check_box_disable : isChecked ? R.mipmap.check_box_checked : R.mipmap.check_box_unchecked);
    }

    public void setSingleCheck(boolean enable) {
        singleCheck = enable;
    }

    public void setClickEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void onClick(View view) {
        if (enable) {
            // With singleCheck set, a click always checks and never unchecks; otherwise it
            // toggles.
            setChecked(singleCheck || !isChecked);
        }
    }

    /**
     * 选择改变事件监听
     */
    public interface OnCheckedChangedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }
}
