/*
 * Text label that always uses the typeface returned by PandaApp.getPFRegular(): init() sets it at
 * construction, and getTypeface() reports it regardless of any later setTypeface call.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.app.PandaApp;

public class PFRegularTextView extends AppCompatTextView {

    public PFRegularTextView(Context context) {
        super(context);
        init();
    }

    public PFRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reports the shared regular typeface rather than the superclass value, so callers reading the
     * typeface get that one even if another was set afterwards.
     */
    @Override
    public Typeface getTypeface() {
        return PandaApp.getPFRegular();
    }

    private void init() {
        setTypeface(PandaApp.getPFRegular());
    }

}
