/*
 * Shows the payment details for an offline transfer and sends the user's proof of payment.
 * onCreate reads the CredentialsInfo from the intent, then fills the text views and the
 * payment-code images. Tapping the picture asks PhotoActivity for one image, which arrives in
 * updateImage and sets credentialsPath. Commit uploads that file through UploadLoadFilePresenter,
 * and upLoadSuccess passes the returned key, with the token and order number, to
 * UpTransferPresenter. Each result closes loading and either finishes the screen or shows a retry
 * toast.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.UpTransferPresenter;
import com.lannovia.hippocommune_android.presenter.imp.UploadLoadFilePresenter;
import com.lannovia.hippocommune_android.ui.UpLoadView;
import com.lannovia.hippocommune_android.ui.UpTransferView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

/**
 * 线下支付——上传付款凭证
 *
 * Shows the order and the account to transfer to (the CredentialsInfo in the "Reserve" extra).
 * The user picks a picture of the transfer; commit uploads it and then sends its key with the
 * order number to the server (up_transfer).
 */
public class UploadCredentialsActivity extends PhotoActivity implements UpLoadView, UpTransferView {

    @BindView(R.id.top_layout_activity_upload_credentials)
    TopLayout topLayout;
    @BindView(R.id.text_order_activity_upload_credentials)
    TextView tvOrder;
    @BindView(R.id.text_amount_activity_upload_credentials)
    TextView tvAmount;
    @BindView(R.id.text_bank_name_activity_upload_credentials)
    TextView tvBankName;
    @BindView(R.id.text_open_bank_activity_upload_credentials)
    TextView tvOpenBank;
    @BindView(R.id.text_bank_code_activity_upload_credentials)
    TextView tvBankCode;
    @BindView(R.id.text_note_activity_upload_credentials)
    TextView tvNote;
    @BindView(R.id.image_zfb_activity_upload_credentials)
    ImageView ivZfb;
    @BindView(R.id.image_wx_activity_upload_credentials)
    ImageView ivWx;
    @BindView(R.id.image_yh_activity_upload_credentials)
    ImageView ivYh;
    @BindView(R.id.image_credentials_activity_upload_credentials)
    ImageView ivCredentials;
    @BindView(R.id.text_hint_activity_upload_credentials)
    TextView tvHint;

    /**
     * Read once in onCreate and used by initView and upLoadSuccess; initView dereferences it
     * without a check, so the "Reserve" extra is required.
     */
    private CredentialsInfo credentialsInfo;
    private UploadLoadFilePresenter uploadPresenter;
    private UpTransferPresenter upTransferPresenter;
    /**
     * Local file of the chosen credential picture; null until one is picked.
     */
    private String credentialsPath;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_credentials);
        ButterKnife.bind(this);
        credentialsInfo = (CredentialsInfo) getIntent().getSerializableExtra("Reserve");
        uploadPresenter = new UploadLoadFilePresenter(this);
        upTransferPresenter = new UpTransferPresenter(this);
        // Runs last because it writes to the bound views and reads every field of credentialsInfo.
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_upload_credentials);
        tvHint.setText(R.string.text_hint_activity_upload_credentials);

        tvOrder.setText(getString(R.string.text_order_activity_upload_credentials, credentialsInfo.getO_sn()));
        tvAmount.setText(getString(R.string.text_amount_activity_upload_credentials, credentialsInfo.getDeposit()));
        tvBankName.setText(getString(R.string.text_bank_name_activity_upload_credentials, credentialsInfo.getBankname()));
        tvOpenBank.setText(getString(R.string.text_open_bank_activity_upload_credentials, credentialsInfo.getOpenbank()));
        tvBankCode.setText(getString(R.string.text_bank_code_activity_upload_credentials, credentialsInfo.getBankcode()));
        // The note list is joined one item per line, so ["a", "b"] shows as "a\nb". A null or
        // empty list hides the view, so no blank row remains.
        if (credentialsInfo.getNote() != null && credentialsInfo.getNote().size() > 0) {
            tvNote.setText(TextUtils.join("\n", credentialsInfo.getNote()));
            tvNote.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.GONE);
        }
        // 支付宝、微信、银行收款码
        showCode(ivZfb, credentialsInfo.getZfbpic());
        showCode(ivWx, credentialsInfo.getWxpic());
        showCode(ivYh, credentialsInfo.getYhpic());
    }

    private void showCode(ImageView imageView, String url) {
        // A null or empty URL hides the image, so only the payment methods with a code URL appear.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).asBitmap().into(imageView);
        }
    }

    /**
     * 选择付款凭证图片
     */
    @OnClick(R.id.image_credentials_activity_upload_credentials)
    public void onChooseClick() {
        needPhotoPermission();
    }

    /**
     * 提交: the picture goes up first, upLoadSuccess then sends its key.
     */
    @OnClick(R.id.btn_commit_activity_upload_credentials)
    public void onCommitClick() {
        // With no picture chosen, nothing is sent and a toast asks for one.
        if (credentialsPath == null) {
            MakeToast.create(this, "请上传付款凭证");
            return;
        }
        // Only the file upload starts here; the transfer record goes out from upLoadSuccess once
        // the key is known.
        uploadPresenter.upLoadFile(credentialsPath);
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        // An empty list leaves the previous choice and the hint as they were. Only index 0 is
        // read, which matches the limit of one picture in getMaxSelectCount.
        if (bitmapSrcList.size() > 0) {
            credentialsPath = bitmapSrcList.get(0);
            tvHint.setVisibility(View.GONE);
            Glide.with(this).load(credentialsPath).asBitmap().into(ivCredentials);
        }
    }

    @Override
    protected boolean isNeedCrop() {
        return false;
    }

    @Override
    protected boolean isNeedSquare() {
        return false;
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    /**
     * Allows one picture, so updateImage needs only the first path.
     */
    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    @Override
    public void upLoadSuccess(String key) {
        // Second step of commit: sends the cached token, the order number and the uploaded file's
        // key. The result returns through upTransferSuccess or upTransferError.
        upTransferPresenter.upTransfer(AppCacheModel.getValue("token"), credentialsInfo.getO_sn(), key);
    }

    @Override
    public void uploadError() {
        // credentialsPath is kept after a failure, so the next commit uploads the same file again.
        closeLoading();
        MakeToast.create(this, "上传失败，请重试");
    }

    @Override
    public void upTransferSuccess() {
        closeLoading();
        MakeToast.create(this, "提交成功");
        // The screen closes only after the transfer record is accepted.
        finish();
    }

    @Override
    public void upTransferError() {
        closeLoading();
        // The activity stays open on failure; pressing commit again repeats both the upload and
        // the transfer.
        MakeToast.create(this, "提交失败，请重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters were given this activity at creation, and detaching them ends that link
        // once it is destroyed.
        uploadPresenter.detachView(this);
        upTransferPresenter.detachView(this);
    }
}
