/*
 * Screen for rating an order with a score and an optional comment. It needs the intent extras
 * "orderID" and "type"; if either is missing or empty it shows an error toast and finishes. The
 * commit button checks the score from RatingView and passes type, order id, score and comment to
 * RatingPresenter, which calls onRatingSuccess when it succeeds.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.RatingPresenter;
import com.lannovia.hippocommune_android.ui.IRatingView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.RatingView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RatingActivity extends LoadingActivity implements IRatingView {

    @BindView(R.id.rating_view_activity_rating)
    RatingView ratingView;
    @BindView(R.id.edit_content_activity_rating)
    EditText contentEdit;
    @BindView(R.id.top_layout_activity_rating)
    TopLayout topLayout;
    private RatingPresenter presenter;
    private String mOrderID;
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);
        mOrderID = getIntent().getStringExtra("orderID");
        mType = getIntent().getStringExtra("type");
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing extra is
        // caught here too.
        if (TextUtils.isEmpty(mOrderID) || TextUtils.isEmpty(mType)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
        }
        presenter = new RatingPresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @OnClick(R.id.btn_commit_activity_rating)
    public void onCommitClick() {
        int score = ratingView.getScore();
        // A score of zero or less means nothing was chosen, so no request is sent.
        if (score <= 0) {
            MakeToast.create(this, R.string.text_rating_is_empty_activity_rating);
            return;
        }
        String content = contentEdit.getText().toString();
        // The score is sent as a string, for example 4 becomes "4"; the comment may be empty.
        presenter.rating(mType, mOrderID, String.valueOf(score), content);
    }

    @Override
    public void onRatingSuccess() {
        // Finishes with an OK result so the screen that opened this one can tell the rating went
        // through.
        finishWithOK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
