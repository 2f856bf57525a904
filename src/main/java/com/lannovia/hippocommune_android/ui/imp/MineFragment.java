/*
 * Profile tab: shows the avatar, name, credit score and unread notice count, a grid of feature
 * shortcuts, and cards for settings, bank card, feedback, about and the service phone. A swipe
 * refresh asks SettingsPresenter for the profile and NoticeMsgTipsPresenter for the notice count,
 * and the presenters answer through initUserInfo, updateNoticeMsgTips and onRefreshComplete. Most
 * actions check PandaApp.isLogin first and otherwise ask the host activity to log in, and the
 * casts require that host to be MainActivity. A service call runs through the dialog, then call(),
 * then the CALL_PHONE request with code 161, then the matching annotated handler, which dials.
 * Screens opened for a result report back through onActivityResult.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.PersonalFuncListAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.NoticeMsgTipsPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SettingsPresenter;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;
import com.lannovia.hippocommune_android.util.GlideCutTool;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;
import com.lannovia.hippocommune_android.view.EnterCard;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements ISettingsView, CallManagerDialog.CallPhone,
        SwipeRefreshLayout.OnRefreshListener, INoticeMsgTipsView {


    @BindView(R.id.swipe_fragment_mine)
    SwipeRefreshLayout swipe;
    @BindView(R.id.frame_settings_fragment_mine)
    FrameLayout flSettings;
    @BindView(R.id.image_head_fragment_mine)
    ImageView ivHead;
    @BindView(R.id.text_name_fragment_mine)
    TextView tvName;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.enter_card_about_panda_fragment_mine)
    EnterCard ecAbout;
    @BindView(R.id.enter_card_report_suggestion_fragment_mine)
    EnterCard ecSuggestion;
    @BindView(R.id.text_service_phone_fragment_mine)
    EnterCard tvPhoneNumber;
    @BindView(R.id.text_version_activity_setting)
    TextView versionText;
    @BindView(R.id.recycler_function_list_fragment_mine)
    RecyclerView rcFunction;
    @BindView(R.id.image_message_fragment_mine)
    ImageView messageImg;
    @BindView(R.id.text_developer_hint)
    TextView developerHintText;
    @BindView(R.id.relative_message_fragment_mine)
    RelativeLayout rlMessage;

    @BindView(R.id.linear_score)
    RelativeLayout linearScore;
    @BindView(R.id.image_noticexiaoxi_fragment_mine)
    TextView imageNoticexiaoxi;

    /**
     * Each code tells onActivityResult which returning screen it is handling.
     */
    private final static int REQUEST_CODE_BANKCARD = 0x10;
    private final static int REQUEST_CODE_SETTINGS = 0x00;
    private final static int REQUEST_EDIT_IMAGE = 0x05;

    private CallManagerDialog callManagerDialog;

    private String servicePhone;
    /**
     * Filled from the cache every time the service dialog opens, and this is the number
     * callWhenPermissionSuccess dials.
     */
    private String service_phone;
    /**
     * QC coin balance from the last loaded profile, sent to CurrencyActivity as the "amount"
     * extra. It stays null until initUserInfo runs.
     */
    private String amount;

    /**
     * Stays null until the first initUserInfo call. The settings screen receives it and the bank
     * card tap depends on it.
     */
    private UserInfo userInfo;
    /**
     * A null or blank value means there is no avatar, and then tapping the head asks the host for
     * photo permission.
     */
    private String headUrl;
    private String is_phone;

    private SettingsPresenter settingsPresenter;
    private NoticeMsgTipsPresenter msgTipsPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before the presenters and initView, because initView and the presenter
        // callbacks use the bound views.
        ButterKnife.bind(this, view);
        // Both presenters report back to this fragment through its view interfaces.
        // SettingsPresenter is detached again in onDestroy.
        settingsPresenter = new SettingsPresenter(this);
        msgTipsPresenter = new NoticeMsgTipsPresenter(this);
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (servicePhone != null && servicePhone.trim().length() > 0) {
        }
    }

    public void initServicePhone(String servicePhone) {
        // Only stores the number. The call dialog reads its number from the "service_phone" cache
        // value, which the home page writes with it.
        this.servicePhone = servicePhone;
        if (servicePhone != null && servicePhone.trim().length() > 0) {
        }
    }

    private void initView() {
        messageImg.setColorFilter(getResources().getColor(R.color.white));
        // The developer hint shows only when PandaApp.isDev() is true.
        developerHintText.setVisibility(PandaApp.isDev() ? View.VISIBLE : View.GONE);
        versionText.setText(getString(R.string.text_current_version_activity_settings, "1.0.3"));
        initSwipe();
        initFunction();
        initDialog();
    }

    private void initSwipe() {
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeResources(R.color.colorPrimary);
    }

    private void initFunction() {
        ArrayList<PersonalFunctionMessage> messageList = new ArrayList<>();
        messageList.add(PersonalFunctionMessage.LIVE_ORDER);
        messageList.add(PersonalFunctionMessage.RENT);
        messageList.add(PersonalFunctionMessage.APPOINTMENT);
        messageList.add(PersonalFunctionMessage.EARNEST);
        messageList.add(PersonalFunctionMessage.PANDA_CIRCLE);
        messageList.add(PersonalFunctionMessage.FAVORITES);
        messageList.add(PersonalFunctionMessage.COUPONS);
        messageList.add(PersonalFunctionMessage.HOUSEKEEPER);

        // Four columns, so the eight entries below fill two rows.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        rcFunction.setLayoutManager(manager);
        PersonalFuncListAdapter adapter = new PersonalFuncListAdapter(getContext(), messageList);
        adapter.setOnItemClickListener(new PersonalFuncListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PersonalFunctionMessage message) {
                // There are three outcomes. An entry with an activity opens it, after a login
                // check for the listed pages. An entry with no activity but a real name shows a
                // "coming soon" dialog. An entry whose name is R.string.empty does nothing.
                Class<? extends BaseActivity> skipClass = message.getActivity();
                if (skipClass != null) {
                    // 以下页面需要登录
                    if (!PandaApp.isLogin() &&
                            (skipClass.equals(SettingsActivity.class) ||            //设置
                                    skipClass.equals(ManagerMessageActivity.class) ||
                                    skipClass.equals(MyRentActivity.class) ||   //租住
                                    skipClass.equals(MyAppointmentActivity.class) ||
                                    skipClass.equals(MyFavoriteActivity.class) ||        //我的收藏
                                    skipClass.equals(MyReserveActivityV2.class) ||//我的预定
                                    skipClass.equals(CurrencyActivity.class) ||        //QC币余额
                                    skipClass.equals(CouponsActivity.class) ||            //我的优惠券
                                    skipClass.equals(LiveOrderActivity.class) ||
                                    skipClass.equals(MyLiveCircleActivity.class) ||
                                    skipClass.equals(HousekeeperActivity.class)

                            )) {

                        ((BaseActivity) getActivity()).needLogin();

                    } else {
                        Intent intent = new Intent(getActivity(), skipClass);
                        // Only CurrencyActivity receives the balance, which may still be null if
                        // no profile has loaded.
                        if (skipClass.equals(CurrencyActivity.class)) {
                            intent.putExtra("amount", amount);
                        }
                        startActivity(intent);
                    }

                } else if (message.getNameRes() != R.string.empty) {                    //待开发
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }


            }
        });
        rcFunction.setAdapter(adapter);
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.dividerLine));
        divider.setDividerWidth(1);
        rcFunction.addItemDecoration(divider);

    }

    private void initDialog() {
        callManagerDialog = new CallManagerDialog(getContext(), this);
    }

    @Override
    public void onRefresh() {
        // While logged in, both presenters are asked to refresh and the spinner stops in their
        // callbacks. When logged out there is nothing to load, so the spinner stops at once.
        if (PandaApp.isLogin()) {
            settingsPresenter.getUserInfo();
            msgTipsPresenter.updataNoticeMsgTips();
        } else {
            onRefreshComplete();
        }
    }

    @OnClick(R.id.enter_card_report_suggestion_fragment_mine)
    public void onSuggestionClick() {
        if (!PandaApp.isLogin()) {
            // The cast means this fragment must sit in MainActivity. The same holds for every
            // other MainActivity cast below.
            MainActivity userActivity = (MainActivity) getActivity();
            userActivity.needLogin();
        } else {
            Intent intent = new Intent(getContext(), FunctionLeaveMessageActivity.class);
            intent.putExtra("title", getString(R.string.text_card_report_suggestion_fragment_mine));
            intent.putExtra("hint", getString(R.string.text_hint_activity_function_feedback));
            startActivity(intent);
        }
    }

    @OnClick(R.id.frame_settings_fragment_mine)
    public void onSettingsClick() {

        if (PandaApp.isLogin()) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            // Passes the current profile, which may still be null. The settings screen sends back
            // an updated profile, which onActivityResult applies.
            intent.putExtra("userInfo", userInfo);
            startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else {
            MainActivity userActivity = (MainActivity) getActivity();
            userActivity.needLogin();
        }
    }




    @OnClick(R.id.image_message_fragment_mine)
    public void onMyMessageClick() {

        if (PandaApp.isLogin()) {
            startActivity(new Intent(getActivity(), MyUserMessageActivity.class));
        } else {
            MainActivity userActivity = (MainActivity) getActivity();
            userActivity.needLogin();
        }


    }

    @OnClick(R.id.image_head_fragment_mine)
    public void onUserHeadClick() {
        // Logged out: asks for login. Logged in with no avatar: the host asks for photo
        // permission. Logged in with an avatar: nothing happens.
        if (!PandaApp.isLogin()) {                //登录逻辑
            MainActivity userActivity = (MainActivity) getActivity();
            userActivity.needLogin();
        } else if (headUrl == null || headUrl.trim().length() <= 0) {        //获取图片
            ((MainActivity) getActivity()).needPhotoPermission();
        }
    }







    @OnClick(R.id.enter_card_bank_card_fragment_mine)
    public void onBankCardClick() {
        if (PandaApp.isLogin()) {
            // userInfo is set only by initUserInfo. If it has not loaded yet, the profile is
            // requested and the tap goes no further.
            if (userInfo == null) {
                settingsPresenter.getUserInfo();
                return;
            }
            Intent intent = new Intent(getActivity(), MyBankCardActivity.class);
            // The bank card screen gets its starting state from fields of the loaded profile.
            intent.putExtra("is_bind_bank", userInfo.getIs_bind_bank());
            intent.putExtra("bank", userInfo.getBank_type_desc());
            intent.putExtra("number", userInfo.getBank_number());
            startActivityForResult(intent, REQUEST_CODE_BANKCARD);

        } else {
            MainActivity userActivity = (MainActivity) getActivity();
            userActivity.needLogin();
        }
    }







    @OnClick(R.id.enter_card_about_panda_fragment_mine)
    public void onAboutUsClick() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", getString(R.string.text_card_about_panda_fragment_mine));
        intent.putExtra("url", "http://www.company.example/xmapi.php?s=/User/about_us.html");
        startActivity(intent);
    }






    @OnClick(R.id.text_service_phone_fragment_mine)
    public void onServicePhoneClick() {

        // Read at tap time, so the latest cached number is used. It is also kept in the field that
        // the dial step reads later.
        service_phone = AppCacheModel.getValue("service_phone");
        is_phone = AppCacheModel.getValue("is_phone");

        callManagerDialog.setPhoneNumber(service_phone);
        callManagerDialog.setPhoneTitle("联系客服");
        callManagerDialog.setServiceTime(Constant.SERVICE_TIME);
        callManagerDialog.show();

    }

    @Override
    public void call(String phone) {
        // Code 161 ties this request to the @PermissionYes(161) and @PermissionNo(161) methods.
        // The dial itself uses service_phone, saved when the dialog opened.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Runs when the system says an explanation is needed. The rationale dialog
                        // lets the user resume or cancel the request.
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {
        // This is the success path of a refresh, so the spinner stops here. The swipe null check
        // covers a call made when the views are not bound.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        this.userInfo = userInfo;

        headUrl = userInfo.getAvatar();
        if (headUrl != null && headUrl.trim().length() > 0) {
            ((MainActivity) getActivity()).getScaleImage();

            // The avatar is loaded through the GlideCutTool transform. The default head image
            // shows while loading and if loading fails.
            Glide.with(getContext())
                    .load(headUrl)
                    .transform(new GlideCutTool(getActivity()))
                    .placeholder(R.mipmap.personal_head_default)
                    .error(R.mipmap.personal_head_default)
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.personal_head_default);
        }

        String nickname = userInfo.getNickname();
        // A null or blank nickname falls back to the not-logged-in text.
        if (nickname != null && nickname.trim().length() > 0) {
            tvName.setText(userInfo.getNickname());
        } else {
            tvName.setText(R.string.text_not_log_in_fragment_mine);
        }

        String creditScore = userInfo.getCredit_score();
        // Only null hides the score row. An empty string still shows the row, with empty text.
        if (creditScore != null) {
            linearScore.setVisibility(View.VISIBLE);
            tvCreditScore.setText(creditScore);
        } else {
            linearScore.setVisibility(View.GONE);
        }
        amount = userInfo.getQc_coin();

        // Every profile load also refreshes the notice count, including loads that come back from
        // the settings screen.
        msgTipsPresenter.updataNoticeMsgTips();
    }

    @Override
    public void updateAvatarSuccess(@NonNull String avatar) {
        MakeToast.create(getContext(), R.string.toast_update_success);
        headUrl = avatar;
        // A blank avatar string leaves the current image in place. Only a non-blank URL is loaded.
        if (headUrl.trim().length() > 0) {
            Glide.with(getContext())
                    .load(headUrl)
                    .transform(new GlideCutTool(getActivity()))
                    .placeholder(R.mipmap.personal_head_default)
                    .error(R.mipmap.personal_head_default)
                    .into(ivHead);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Checking first makes repeated completion calls harmless.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void updateNoticeMsgTips(String notice_msg_tips) {
        // "0", null and the empty string all hide the badge. Any other text is shown as it is, so
        // "3" shows "3". Because "0".equals runs first, a null value is handled without an
        // exception.
        if ("0".equals(notice_msg_tips) || notice_msg_tips == null || notice_msg_tips.length() == 0) {
            imageNoticexiaoxi.setVisibility(View.GONE);
        } else {
            imageNoticexiaoxi.setVisibility(View.VISIBLE);
            imageNoticexiaoxi.setText(notice_msg_tips);
        }
    }

    /**
     * 更新用户头像，通知后台服务
     */
    public void updateAvatar(String imagePath) {
        // The presenter uploads the image, and on success it calls updateAvatarSuccess.
        settingsPresenter.updateAvatar(imagePath);
    }

    @Override
    public void showLoading() {
        ((MainActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((MainActivity) getActivity()).closeLoading();
    }

    /**
     * 权限申请成功后，拨打电话
     */
    private void callWhenPermissionSuccess() {
        // The dialog is closed before the call starts.
        callManagerDialog.dismiss();
        // ACTION_CALL dials at once with a tel: URI. It needs CALL_PHONE, which is why it runs
        // only from the permission-granted handler.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                service_phone));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissionS) {
        //已获取到权限，执行操作
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        //权限获取失败，如果有权限总是拒绝则打开手机设置
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 0xB0)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限回调
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsPresenter.detachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SETTINGS:
                    if (data != null) {
                        // The settings screen returns the edited profile. initUserInfo redraws it
                        // and refreshes the notice count.
                        UserInfo userInfo = data.getParcelableExtra("userInfo");
                        initUserInfo(userInfo);//刷新个人数据


                    }
                    break;

                case REQUEST_CODE_BANKCARD:
                    // A change to the bank card reloads the profile, so the bank fields are up to
                    // date for the next tap.
                    settingsPresenter.getUserInfo();
                    break;

                case REQUEST_EDIT_IMAGE:
                    if (data != null) {
                        // Only the first returned path is uploaded as the avatar. A null or empty
                        // list is skipped.
                        List<String> pathList = data.getStringArrayListExtra("bitmapSrcList");
                        if (pathList != null && pathList.size() > 0) {
                            settingsPresenter.updateAvatar(pathList.get(0));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
