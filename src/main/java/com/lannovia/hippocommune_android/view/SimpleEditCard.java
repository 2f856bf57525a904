/*
 * Labeled text input card built from an inflated layout with a title label and an edit field. All
 * constructors inflate and bind; the attribute constructors then apply optional title, content and
 * hint resources plus three colors. The setters and getters pass straight through to the two bound
 * views, and getEditTextView hands the input field to callers.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class SimpleEditCard extends RelativeLayout {

    private Context context;
    @BindView(R.id.text_title_view_simple_edit_card)
    PFRegularTextView tvTitle;
    @BindView(R.id.edit_content_view_simple_edit_card)
    PFRegularEditText editContent;

    public SimpleEditCard(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleEditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleEditCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * Must run before any other method, since the bound fields are null until ButterKnife.bind
     * assigns them.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_edit_card, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Resource attributes default to 0, meaning not set, so their views keep the layout text; the
     * three colors always get applied, falling back to the app's primary, light and hint text
     * colors.
     */
    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleEditCard);
        int resTitle = typedArray.getResourceId(0, 0);
        int resContent = typedArray.getResourceId(1, 0);
        int resHint = typedArray.getResourceId(2, 0);
        int colorTitle = typedArray.getColor(3, getResources().getColor(R.color.textPrimary));
        int colorContent = typedArray.getColor(4, getResources().getColor(R.color.textLight));
        int colorHint = typedArray.getColor(5, getResources().getColor(R.color.textHint));

        if (resTitle != 0) tvTitle.setText(resTitle);
        if (resContent != 0) {
            editContent.setText(resContent);
            // Moves the cursor to the end of the preset text so typing appends to it.
            editContent.setSelection(editContent.getText().toString().length());
        }
        if (resHint != 0) editContent.setHint(resHint);

        tvTitle.setTextColor(colorTitle);
        editContent.setTextColor(colorContent);
        editContent.setHintTextColor(colorHint);

        typedArray.recycle();
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Unlike the String overload, this leaves the cursor where setText puts it.
     */
    public void setContent(int content) {
        editContent.setText(getResources().getString(content));
    }

    public void setContent(String content) {
        editContent.setText(content);
        // Puts the cursor after the new text; the null check keeps length() from being called on
        // null.
        if (content != null)
            editContent.setSelection(content.length());
    }

    public String getContent() {
        return editContent.getText().toString();
    }

    public EditText getEditTextView() {
        return editContent;
    }
}
