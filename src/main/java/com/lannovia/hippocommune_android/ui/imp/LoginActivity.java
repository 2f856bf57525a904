/*
 * Signs a user in by phone and password, or through QQ or WeChat authorization with the Umeng
 * share API, passing credentials to LoginPresenter. A third-party sign-in stores the returned
 * profile so that, when the presenter calls needBindPhone, it can go on to BindPhoneActivity. On
 * login success the push presenter registers an ID, and onPushComplete ends the flow. onResume
 * also closes the screen once the app reports a login. Activity results are forwarded to
 * UMShareAPI so the third-party authorization can finish.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.presenter.imp.LoginPresenter;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.ui.ILoginView;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends LoadingActivity implements ILoginView, IPushView {
    private static final String TAG = "LoginActivity";

    /**
     * Request codes for the register, password and bind screens; onActivityResult does not inspect
     * them and only forwards them to UMShareAPI.
     */
    private static final int REQUEST_CODE_REGISTER = 0;
    private static final int REQUEST_CODE_PASSWORD = 1;
    private static final int REQUEST_CODE_BIND = 2;

    @BindView(R.id.edit_phone_activity_login)
    EditText etPhoneNumber;
    @BindView(R.id.edit_password_activity_login)
    EditText etPassword;

    private LoginPresenter loginPresenter;
    private PushPresenter pushPresenter;
    /**
     * "0" until a third-party button sets it; onComplete uses it to choose which map key holds the
     * open ID.
     */
    private String loginType = "0";

    private UMAuthListener authListener;
    /**
     * type, openID, nickname and headUrl come from the last completed third-party authorization
     * and are the extras passed to BindPhoneActivity.
     */
    private String type;
    private String openID;
    private String nickname;
    private String headUrl;

    /**
     * Platform of the last third-party attempt; null until one starts, and used to revoke that
     * authorization on back press.
     */
    private SHARE_MEDIA share_media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);
        pushPresenter = new PushPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers coming back from register, password or bind screens that completed a login: this
        // screen closes too.
        if (PandaApp.isLogin()) {
            finish();
        }
    }

    private void initView() {
        // One listener serves both platforms and tells them apart only by loginType.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                // A null profile map sends nothing to the presenter.
                if (stringStringMap != null) {
                    type = loginType;
                    nickname = stringStringMap.get("name");
                    headUrl = stringStringMap.get("iconurl");
                    // "2" is QQ, "1" is WeChat
                    switch (loginType) {
                        case "2":
                            openID = stringStringMap.get("uid");
                            break;
                        case "1":
                            openID = stringStringMap.get("openid");
                            break;
                    }
                    loginPresenter.qcLogin(loginType, openID);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                MakeLog.createError(TAG, "UMAuth onError", "auth fail", throwable.getMessage(), throwable);
                String message = throwable.getMessage();
                // With no message there is nothing to extract for the toast.
                if (message == null) {
                    return;
                }
                // Takes the text after the full-width colon marker in the SDK message; the toast
                // appears only when splitting yields exactly two parts, so a tail containing
                // another full-width colon shows nothing.
                String regEx = "错误信息：.*$";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String[] errorMessage = matcher.group().split("：");
                    if (errorMessage.length == 2) {
                        MakeToast.create(LoginActivity.this, errorMessage[1]);
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "UMAuth onCancel", "auth fail", "user cancel");
                // A cancel revokes the authorization for that platform, reusing this same
                // listener.
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, share_media, this);
            }
        };
    }

    @OnClick(R.id.text_login_button_activity_login)
    public void onLogInClick() {
        // Checks run in order and each stops with its own toast: empty phone, phone rejected by
        // TextVerification, then empty password.
        String phone = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }
        if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.toast_password_is_empty);
            return;
        }
        loginPresenter.Login(phone, password);
    }

    @OnClick(R.id.image_login_with_qq_activity_login)
    public void onQQLogInClick() {
        loginType = "2";
        share_media = SHARE_MEDIA.QQ;
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
    }

    @OnClick(R.id.image_login_with_we_chat_activity_login)
    public void onWeChatClick() {
        loginType = "1";
        share_media = SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @OnClick(R.id.text_register_activity_login)
    public void onNewUserRegisterClick() {
        startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_CODE_REGISTER);
    }

    @OnClick(R.id.text_forget_password_activity_login)
    public void onForgetPsdClick() {
        startActivityForResult(new Intent(this, ForgetPasswordActivity.class), REQUEST_CODE_PASSWORD);
    }

    @OnClick(R.id.image_close_activity_login)
    public void onCloseClick() {
        onBackPressed();
    }

    @Override
    public void onLoginSuccess() {
        // Login finishing here only starts push registration; the screen closes later in
        // onPushComplete.
        pushPresenter.initRegistrationID();
    }

    @Override
    public void onBackPressed() {
        // Revokes the last attempted platform's authorization before leaving, so a later attempt
        // starts fresh.
        if (null != share_media)
            UMShareAPI.get(LoginActivity.this).deleteOauth(this, share_media, authListener);
        super.onBackPressed();
    }

    @Override
    public void needBindPhone() {
        // Uses the profile fields stored by the last onComplete; they are null if no third-party
        // sign-in has completed.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("openID", openID);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headUrl", headUrl);
        startActivityForResult(intent, REQUEST_CODE_BIND);
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_protocol_activity_register)); //用户协议
        intent.putExtra("url", "http://www.app-site.example/xmapi.php?s=/User/reg_agreement.html");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Required so the Umeng SDK receives the result of its authorization screen; it is handed
        // every result, including the request codes above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPushComplete() {
        finishBranch();
    }
}
