/*
 * Lets the user rate a finished rental and pick or type a reason for ending it, then hands the
 * answers back to the screen that opened it. The exit reasons arrive as a parcelable list in the
 * launch intent under "reason" and become selectable tags. Tag clicks and taps on the free-text
 * box both update the shared reasonID, each cancelling the other. The star rating is held in
 * ratingCount, and submit refuses to return until it is non-zero.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途: 退租 原因 填写
 */

public class ReturnRentReasonActivity extends LoadingActivity {
    @BindView(R.id.top_layout_activity_renturn_rent_reason)
    TopLayout topLayout;
    @BindView(R.id.ratingbar_activity_renturn_rent_reason)
    RatingBar ratingBar;
    @BindView(R.id.flowlayout_activity_renturn_rent_reason)
    TagFlowLayout flowLayout;
    @BindView(R.id.submit_activity_renturn_rent_reason)
    Button submitBtn;
    @BindView(R.id.otherreason_activity_renturn_rent_reason)
    EditText otherReasonEt;
    @BindView(R.id.great_activity_renturn_rent_reason)
    EditText greatEt;
    @BindView(R.id.bad_activity_renturn_rent_reason)
    EditText badEt;

    /**
     * Zero means no stars chosen yet, which submit treats as not rated.
     */
    private int ratingCount = 0;
    /**
     * Id of the chosen exit reason, or "0" when no tag is selected or free text is in use; stays
     * null until the first tag or text-box click.
     */
    private String reasonID;
    private List<RefundData.ExitTypeListBean> exitTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_rent_reason);
        ButterKnife.bind(this);

        // Replaces the empty default list, so the launching screen must supply "reason" before
        // initFlowLayout reads its size.
        exitTypeList = getIntent().getParcelableArrayListExtra("reason");

        initView();
    }

    private void initView() {

        topLayout.init(this);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated toward zero, so 3.5 becomes 3 and any value below
                // 1 counts as unrated.
                ratingCount = (int) RatingCount;
            }
        });

        initFlowLayout();

    }

    private void initFlowLayout() {

        // Tag positions match exitTypeList indexes, which lets the click handler map a position
        // straight back to its reason id.
        List<String> reasonList = new ArrayList<>();
        for (int i = 0; i < exitTypeList.size(); i++) {
            reasonList.add(exitTypeList.get(i).getValue());
        }

        flowLayout.setAdapter(new TagAdapter<String>(reasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ReturnRentReasonActivity.this).inflate(R.layout.return_rent_reason_label_tv, flowLayout, false);
                tv.setText(s);

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view;
                // Selected tags switch to the primary colour and outline, and unSelected restores
                // the neutral look.
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setBackgroundResource(R.drawable.rectangle_side_primary);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);

                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.textPrimary));
                textView.setBackgroundResource(R.drawable.rectangle_side_f7);

            }

        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The selection list already reflects this click, so clicking a selected tag again
                // deselects it and resets the id to "0".
                reasonID = flowLayout.getSelectedList().contains(position) ? exitTypeList.get(position).getId() : "0";

                // Choosing a tag wipes any typed reason so only one kind of reason is sent.
                otherReasonEt.setText("");

                return true;
            }
        });

        otherReasonEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the tag views so no tag still appears chosen while the user types a
                // custom reason.
                flowLayout.getAdapter().notifyDataChanged();

                reasonID = "0";
            }
        });


    }


    @OnClick(R.id.submit_activity_renturn_rent_reason)
    public void submit() {
        // Blocks submission until at least one whole star is set, showing a toast instead.
        if (ratingCount == 0) {
            MakeToast.create(this, "请选择满意度");
            return;
        }

        Intent intent = new Intent();

        // A null or empty id is sent as "0", the same value used for "no tag chosen".
        intent.putExtra("reasonId", TextUtils.isEmpty(reasonID) ? "0" : reasonID);
        // The star count travels as a string, not an int.
        intent.putExtra("stars", String.valueOf(ratingCount));
        intent.putExtra("exit_value", otherReasonEt.getText().toString());
        intent.putExtra("good_value", greatEt.getText().toString());
        intent.putExtra("bad_value", badEt.getText().toString());

        setResult(RESULT_OK, intent);

        finish();
    }
}
