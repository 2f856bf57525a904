/*
 * Settings screen that shows the user's avatar, nickname, bound phone and certification state, and
 * lets the user edit the avatar and nickname, open certification and message settings, and log
 * out. Every resume and every pull-to-refresh calls presenter.getUserInfo, and the presenter
 * answers through initUserInfo and onRefreshComplete. Avatar changes arrive either from
 * ModifyImageActivity in onActivityResult or from the PhotoActivity picker in updateImage, and
 * both go to presenter.updateAvatar, which answers through updateAvatarSuccess. The userInfo field
 * holds the latest copy and is returned to the caller on back.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.SettingsPresenter;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.EnterCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class SettingsActivity extends PhotoActivity implements
        ISettingsView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes matched in onActivityResult to tell which child screen returned.
     */
    private static final int REQUEST_EDIT_IMAGE = 48;

    private static final int REQUEST_EDIT_NICKNAME = 49;

    private static final int REQUEST_EDIT_INDUSTRY = 50;

    private static final int REQUEST_EDIT_CERTIFICATION = 51;

    @BindView(R.id.top_layout_activity_settings)
    TopLayout topLayout;
    @BindView(R.id.relative_card_head_activity_settings)
    RelativeLayout relativeCardHead;
    @BindView(R.id.image_head_activity_settings)
    ImageView ivHead;
    @BindView(R.id.card_nickname_activity_settings)
    EnterCard cardNickname;
    @BindView(R.id.card_bind_phone_activity_settings)
    EnterCard cardBindPhone;
    @BindView(R.id.card_certification_activity_settings)
    EnterCard cardCertification;
    @BindView(R.id.card_new_message_activity_settings)
    EnterCard cardNewMessage;
    @BindView(R.id.text_exit_button_activity_login)
    TextView exitText;
    @BindView(R.id.swipe_activity_activity_settings)
    SwipeRefreshLayout swipe;

    /**
     * Null until the first initUserInfo call; the click, result and back handlers all run before
     * that can happen.
     */
    private UserInfo userInfo;
    /**
     * Taken from userInfo's avatar; when blank, tapping the head picks a new photo instead of
     * opening the image editor.
     */
    private String headUrl;

    private SettingsPresenter presenter;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        presenter = new SettingsPresenter(this);
        initView();
        // The exit button's visibility is decided once at creation, from the login state at that
        // moment.
        exitText.setVisibility(PandaApp.isLogin() ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        initTopLayout();
        initSwipeLayout();
        initItemCard();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from a child screen shows fresh data.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Also the pull-to-refresh callback; the presenter ends the spinner through
        // onRefreshComplete.
        presenter.getUserInfo();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipeLayout() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipe.setOnRefreshListener(this);
    }

    private void initItemCard() {
        // The phone card starts with a not-bound hint and a warning icon, and initUserInfo
        // replaces them when a phone number is present.
        cardBindPhone.setHint(R.string.text_not_bind_yet_activity_settings);
        cardBindPhone.setHintIcon(R.mipmap.warning, 24, 24);

        cardNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, MessageSettingsActivity.class));
            }
        });
    }

    @OnClick(R.id.image_head_activity_settings)
    public void onHeadImageClick() {
        // With an avatar, opens the editor on it; otherwise asks for photo permission through the
        // base class to pick a new one.
        if (headUrl != null && headUrl.trim().length() > 0) {
            Intent intent = new Intent(this, ModifyImageActivity.class);
            intent.putExtra("skipFrom", SettingsActivity.class.getSimpleName());
            intent.putExtra("title", getString(R.string.text_title_head_activity_modify_image));
            intent.putExtra("imageUrl", headUrl);
            startActivityForResult(intent, REQUEST_EDIT_IMAGE);
        } else
            needPhotoPermission();
    }

    @OnClick(R.id.card_nickname_activity_settings)
    public void onNicknameClick() {
        Intent intent = new Intent(this, SingleEditActivity.class);
        intent.putExtra("type", 0);
        // SingleEditActivity returns the edited text under "text", which onActivityResult reads.
        intent.putExtra("content", cardNickname.getContent());
        startActivityForResult(intent, REQUEST_EDIT_NICKNAME);
    }

    @OnClick(R.id.card_certification_activity_settings)
    public void onCertificationClick() {
        // Does nothing until user info has loaded, or when is_bind_cert is already "1".
        if (userInfo != null && !"1".equals(userInfo.getIs_bind_cert())) {
            Intent intent = new Intent(this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        }
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        // Only the first path is uploaded, since getMaxSelectCount allows one; an empty list is
        // ignored.
        if (bitmapSrcList.size() > 0)
            presenter.updateAvatar(bitmapSrcList.get(0));
    }

    @Override
    protected boolean isNeedCrop() {
        // These four overrides make the base photo flow pick one image, crop it square and
        // compress it.
        return true;
    }

    @Override
    protected boolean isNeedSquare() {
        return true;
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    @Override
    public void onRefreshComplete() {
        // The check keeps this call harmless when the refresh was started from onResume rather
        // than by a swipe.
        if (swipe.isRefreshing())
            swipe.setRefreshing(false);
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {
        // Called by the presenter and again after an avatar update, so it redraws every card from
        // the object.
        this.userInfo = userInfo;
        cardNickname.setContent(userInfo.getNickname());

        headUrl = userInfo.getAvatar();
        // A blank avatar leaves ivHead showing whatever it already has.
        if (headUrl != null && headUrl.trim().length() > 0)
            Glide.with(this).load(userInfo.getAvatar())
                    .asBitmap()
                    .placeholder(R.mipmap.personal_head_default)
                    .transform(new GlideRoundTransform(this, ivHead.getId()))
                    .into(ivHead);

        String phone = userInfo.getMobile();
        if (phone != null && phone.trim().length() > 0) {
            cardBindPhone.setContent(phone);
            cardBindPhone.setHintIconVisibility(View.INVISIBLE);
        }

        // The card shows the recorded text only when the flag is "1" and both type and description
        // are non-empty; for example, flag "1" with an empty description still shows the
        // not-recorded hint.
        boolean certificated = "1".equals(userInfo.getIs_bind_cert());
        String certificationType = userInfo.getCert_type();
        String certificationDesc = userInfo.getCert_type_desc();
        if (certificated && !TextUtils.isEmpty(certificationType) && !TextUtils.isEmpty(certificationDesc))
            cardCertification.setContent(R.string.text_card_hint_record_yet_activity_settings);
        else
            cardCertification.setHint(R.string.text_card_hint_not_record_activity_settings);
    }

    @Override
    public void updateAvatarSuccess(@NonNull String avatar) {
        MakeToast.create(this, R.string.toast_update_success);
        // Changes the local copy and redraws from it, which also reloads the avatar image through
        // Glide.
        userInfo.setAvatar(avatar);
        initUserInfo(userInfo);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Hands the latest userInfo, including local nickname or avatar changes, back to the
        // caller; it is null if info never loaded.
        intent.putExtra("userInfo", userInfo);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the page unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_IMAGE: {     // 编辑头像
                    if (data != null) {
                        // ModifyImageActivity returns the edited image paths under
                        // "bitmapSrcList"; only the first one is uploaded.
                        List<String> bitmapSrcList = data.getStringArrayListExtra("bitmapSrcList");
                        if (bitmapSrcList != null && bitmapSrcList.size() > 0)
                            presenter.updateAvatar(bitmapSrcList.get(0));
                    }
                    break;
                }
                case REQUEST_EDIT_NICKNAME: {   // 编辑昵称
                    if (data != null) {
                        String name = data.getStringExtra("text");
                        // The card shows the new name at once; the next refresh reloads it from
                        // the presenter.
                        cardNickname.setContent(name);
                        if (userInfo != null)
                            userInfo.setNickname(name);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks from reaching a destroyed activity.
        presenter.detachView(this);
    }

    @OnClick(R.id.text_exit_button_activity_login)
    public void onExitClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_exit_activity_settings);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logging out clears the cached token, then opens MainActivity with logoutSuccess
                // set; this activity is not finished here.
                AppCacheModel.updateValue("token", null);
                MakeToast.create(SettingsActivity.this, R.string.toast_text_exit_activity_settings);

                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                intent.putExtra("logoutSuccess", true);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * These two overrides exist to carry the permission library's annotations for request 160, and
     * both forward to the base class.
     */
    @Override
    @PermissionYes(160)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        super.requestPermissionSuccess(grantedPermissions);
    }

    @Override
    @PermissionNo(160)
    public void requestPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result to the base class, which handles the permission request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
