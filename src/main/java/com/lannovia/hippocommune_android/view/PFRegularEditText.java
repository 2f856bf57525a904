/*
 * Text input that always uses the typeface returned by PandaApp.getPFRegular(); every constructor
 * ends in init(), which applies it after the superclass has read any XML attributes.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.app.PandaApp;

public class PFRegularEditText extends AppCompatEditText {

    public PFRegularEditText(Context context) {
        super(context);
        init();
    }

    public PFRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PFRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs last in each constructor, so it replaces any typeface set through XML attributes.
     */
    private void init() {
        setTypeface(PandaApp.getPFRegular());
    }

}
