/*
 * Shows one laboratory's details and opens its external link in WebActivity. The id from the
 * Intent goes to the presenter, whose answer arrives in onLoadDetailsSuccess and fills the image,
 * texts and rich description. A Laboratory passed in the Intent only supplies the link early, so
 * the commit button can work before loading finishes.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedParentScrollView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.presenter.imp.LaboratoryDetailsPresenter;
import com.lannovia.hippocommune_android.ui.ILaboratoryDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zzhoujay.richtext.RichText;

/**
 * 实验室详情
 */
public class LaboratoryDetailsActivity extends LoadingActivity implements ILaboratoryDetailsView {

    private static final String TAG = "LaboratoryDetailsActivity";

    @BindView(R.id.relative_root_activity_laboratory_details)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_laboratory_details)
    TopLayout topLayout;
    @BindView(R.id.scroll_activity_laboratory_details)
    NestedParentScrollView scroll;
    @BindView(R.id.image_display_activity_laboratory_details)
    ImageView displayImage;
    @BindView(R.id.linear_content_activity_laboratory_details)
    LinearLayout contentLinear;

    @BindView(R.id.text_title_item_laboratory_list)
    TextView titleText;
    @BindView(R.id.text_sub_title_item_laboratory_list)
    TextView subTitleText;
    @BindView(R.id.text_price_item_laboratory_list)
    TextView priceText;
    @BindView(R.id.text_rich_description_activity_laboratory_details)
    TextView descriptionRichText;

    private LaboratoryDetailsPresenter presenter;

    /**
     * Link opened by the commit button: first taken from the Intent data, then replaced by the
     * loaded data.
     */
    private String skipUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_details);
        ButterKnife.bind(this);
        presenter = new LaboratoryDetailsPresenter(this);
        initView();
    }

    private void initView() {
        String id = getIntent().getStringExtra("id");
        Laboratory laboratoryData = getIntent().getParcelableExtra("data");
        if (laboratoryData != null) {
            skipUrl = laboratoryData.getOut_url();
        }
        // An empty id is only logged; the request below is still sent with it.
        if (TextUtils.isEmpty(id)) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "initView", "intent error", "get id in intent is error");
        }
        initTopLayout();
        presenter.getLaboratoryDetails(id);
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @Override
    public void onLoadDetailsSuccess(@NonNull Laboratory data) {
        Glide.with(this).load(data.getImg_url()).into(displayImage);
        titleText.setText(data.getTitle());
        subTitleText.setText(data.getSub_title());
        priceText.setText(data.getGood_price());

        String contentString = data.getContent();
        // Replaces the Intent's link even when the loaded one is empty, in which case the commit
        // button then does nothing.
        skipUrl = data.getOut_url();
        // Rendering is skipped for empty content, leaving the TextView as it was.
        if (!TextUtils.isEmpty(contentString)) {
            RichText.from(data.getContent()).bind(this).into(descriptionRichText);
        }
    }

    @OnClick(R.id.text_commit_activity_laboratory_details)
    public void onCommitClick() {
        // With no known link the click has no effect.
        if (!TextUtils.isEmpty(skipUrl)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", skipUrl);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText tied to this activity through bind(this) in onLoadDetailsSuccess.
        RichText.clear(this);
        presenter.detachView(this);
    }
}
