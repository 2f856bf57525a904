/*
 * Lets the user pick one of four message types shown as text views. One click listener serves all
 * four: it walks the direct children of llRoot, styles the tapped one as checked and the rest as
 * unchecked, and stores the tapped view's text. getType returns that text and getTypeNumber maps
 * it to a code.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class MessageTypeView extends LinearLayout {

    @BindView(R.id.linear_root_view_message_type)
    LinearLayout llRoot;
    @BindView(R.id.text_suggestion_view_message_type)
    PFRegularTextView tvSuggestion;
    @BindView(R.id.text_consultation_view_message_type)
    PFRegularTextView tvConsultation;
    @BindView(R.id.text_complaints_view_message_type)
    PFRegularTextView tvComplaints;
    @BindView(R.id.text_report_view_message_type)
    PFRegularTextView tvReport;

    private Context context;

    /**
     * Null until the first tap. It holds the displayed text, not a view id.
     */
    private String selectType;

    public MessageTypeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MessageTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MessageTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_message_type, this, true);
        // inflate attaches the layout to this view, so binding against it fills the five fields.
        ButterKnife.bind(this, view);

        View.OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                int count = llRoot.getChildCount();
                // Only direct children of llRoot are visited; a type view nested deeper would be
                // neither restyled nor selected.
                for (int i = 0; i < count; i++) {
                    View view = llRoot.getChildAt(i);
                    if (view instanceof PFRegularTextView) {
                        if (view.getId() == id) {
                            selectType = ((PFRegularTextView) view).getText().toString();
                        }
                        // Applied to every type view on each tap, so only the tapped one looks
                        // checked.
                        setChecked((PFRegularTextView)view, view.getId() == id);
                    }
                }
            }
        };

        tvSuggestion.setOnClickListener(click);
        tvConsultation.setOnClickListener(click);
        tvComplaints.setOnClickListener(click);
        tvReport.setOnClickListener(click);
    }

    public String getType() {
        return selectType;
    }

    /**
     * Matches the stored text against the four Chinese labels, giving "1" to "4". Anything else,
     * including null before a tap, falls back to "1". The layout's labels must match these strings
     * for the mapping to work.
     */
    public String getTypeNumber() {

        if ("建议".equals(selectType)) {
            return "1";
        } else if ("咨询".equals(selectType)) {
            return "2";
        } else if ("投诉".equals(selectType)) {
            return "3";
        } else if ("举报".equals(selectType)) {
            return "4";
        } else {
            return "1";
        }
    }

    /**
     * Changes the background drawable and text colour together.
     */
    private void setChecked(PFRegularTextView textView, boolean isChecked){
        textView.setBackgroundResource(isChecked? R.drawable.shape_message_checked : R.drawable.shape_message_unchecked);
        textView.setTextColor(isChecked? getResources().getColor(R.color.white) : getResources().getColor(R.color.textDark));
    }

}
