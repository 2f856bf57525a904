/*
 * Each constructor hands its arguments to AppCompatTextView and then applies PandaApp.getPFBold().
 * getTypeface is overridden to answer that same typeface, so a later setTypeface call changes what
 * is drawn but not what getTypeface reports.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * TextView that sets the typeface from PandaApp.getPFBold() in every constructor.
 */
public class PFBoldTextView extends AppCompatTextView {

    public PFBoldTextView(Context context) {
        super(context);
        init();
    }

    public PFBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public Typeface getTypeface() {
        return PandaApp.getPFBold();
    }

    private void init() {
        setTypeface(PandaApp.getPFBold());
    }

}
