/*
 * Tab item container that switches its first child's image and second child's text color between
 * checked and unchecked values. The values come from XML attributes, with the primary color and
 * the launcher icon as defaults. The one-argument constructor reads no attributes, so all four
 * fields stay 0 there.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

public class SimpleTabRelative extends RelativeLayout {

    private Context context;
    private int checkedColor;
    private int uncheckedColor;
    private int checkedImgSrc;
    private int uncheckedImgSrc;

    public SimpleTabRelative(Context context) {
        super(context);
        this.context = context;
    }

    public SimpleTabRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttr(attrs);
    }

    public SimpleTabRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs);
    }

    /**
     * Indices 0 and 1 are the checked and unchecked images, 2 and 3 the checked and unchecked text
     * colors.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabRelative);
        checkedColor = typedArray.getColor(2, context.getResources().getColor(R.color.colorPrimary));
        uncheckedColor = typedArray.getColor(3, context.getResources().getColor(R.color.textPrimary));
        checkedImgSrc = typedArray.getResourceId(0, R.mipmap.ic_launcher);
        uncheckedImgSrc = typedArray.getResourceId(1, R.mipmap.ic_launcher);
        typedArray.recycle();
    }

    // Expects the first child to be the icon and the second the description text
    public void setChecked(boolean checked) {
        // The casts throw ClassCastException if the children are of other types, and a missing
        // child gives null and then a NullPointerException.
        ImageView imageView = (ImageView) getChildAt(0);
        TextView textView = (TextView) getChildAt(1);
        if (checked) {
            imageView.setImageResource(checkedImgSrc);
            textView.setTextColor(checkedColor);
        } else {
            imageView.setImageResource(uncheckedImgSrc);
            textView.setTextColor(uncheckedColor);
        }
    }
}
