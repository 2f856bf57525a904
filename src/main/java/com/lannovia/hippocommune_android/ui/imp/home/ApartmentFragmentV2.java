/*
 * Home-screen fragment that puts one of two children in a frame, a recommended-market fragment or
 * a recommended-apartment fragment, chosen by login and occupancy. It also shows an unread-message
 * dot and places phone calls once permission is granted. onCreateView binds views, creates the
 * presenter, and either adds the first child or reads back which child is showing from the child
 * fragment manager's tags. onResume rereads login status and asks the presenter for page data.
 * When status changes, updateStatus notifies the host, rereads status, and switches children by
 * hiding one and adding or showing the other. The host must implement UserInfoListener; the
 * message and toast paths also cast it to MainActivity.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MainPagePresenterV2;
import com.lannovia.hippocommune_android.ui.IMainPageViewV2;
import com.lannovia.hippocommune_android.ui.imp.INoticeMsgTipsView;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivity;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 首页副界面，用于承载推荐公寓或推荐商品
 */
public class ApartmentFragmentV2 extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, CallManagerDialog.CallPhone,
        IMainPageViewV2, INoticeMsgTipsView {
    /**
     * Used as the log tag when a child fragment cannot be created.
     */
    private static final String CLASS_NAME = ApartmentFragmentV2.class.getSimpleName();
    @BindView(R.id.frame_recommend_fragment_apartment)
    FrameLayout frameLayout;
    @BindView(R.id.iv_oval)
    ImageView iv_oval;
    private MainPagePresenterV2 presenter;
    private UserInfo userInfo;
    private boolean isLogin = false;
    /**
     * Starts true and changes only while logged in, so after logout it keeps its last value; every
     * decision that reads it also requires isLogin.
     */
    private boolean isLiveIn = true;
    private boolean isFragmentInit = false;
    /**
     * 当前显示的Fragment的类对象
     */
    private Class<? extends Fragment> currentFragment;
    private CallManagerDialog callManagerDialog;
    /**
     * Keeps the number between call() and the permission callback, which places the call later.
     */
    private String mPhoneNumber;
    private ApartmentFragmentV2.UserInfoListener hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_apartment_v2, container, false);
        ButterKnife.bind(this, root);
        presenter = new MainPagePresenterV2(this);
        initView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatus();
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // UserInfoListener.
        hostActivity = (ApartmentFragmentV2.UserInfoListener) getActivity();
    }

    private void initView() {
        //初始化会必须用到的控件
        initDialog();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Children are tagged with their class simple names, and the child manager restores them
        // after recreation. Looking them up first avoids adding a second copy.
        Fragment market = fragmentManager.findFragmentByTag(RecommendMarketFragmentV2.class.getSimpleName());
        Fragment apartment = fragmentManager.findFragmentByTag(RecommendApartmentFragmentV2.class.getSimpleName());
        if (market == null && apartment == null) {
            //初始化默认显示
            initRecommendFragment(true);
        } else {
            // A restored market child that is not hidden wins; otherwise the apartment child is
            // taken as current. For example, both restored with the market hidden gives the
            // apartment child.
            currentFragment = (market != null && !market.isHidden())
                    ? RecommendMarketFragmentV2.class : RecommendApartmentFragmentV2.class;
            isFragmentInit = true;
        }
    }

    @OnClick(R.id.btn_message)
    public void onMessage() {
        if (PandaApp.isLogin()) {
            startActivity(new Intent(getActivity(), MyUserMessageActivity.class));
        } else {
            // A guest gets a login prompt from the host instead of the message screen; this cast
            // requires the host to be MainActivity.
            MainActivity activity = (MainActivity) getActivity();
            activity.needLogin();
        }

    }

    @OnClick(R.id.tv_address)
    public void onAddress() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    /**
     * 判断登录和入住状态
     */
    private void initStatus() {
        isLogin = PandaApp.isLogin();
        if (isLogin) {
            // The user record is read from the local cache using the stored token. Living in means
            // the is_occu value is exactly "1"; any other value, such as "0", counts as not living
            // in.
            userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
            isLiveIn = "1".equals(userInfo.getIs_occu());
        } else {
            // On logout only the dot is hidden; userInfo and isLiveIn keep their previous values.
            iv_oval.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNoticeMsgTips(String tipNum) {
        // "0", null and empty all hide the dot, and any other count, such as "3", shows it. The
        // null test comes before length(), so length() is never called on null.
        if ("0".equals(tipNum) || tipNum == null || tipNum.length() == 0) {
            iv_oval.setVisibility(View.GONE);
        } else {
            iv_oval.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化拨打电话的dialog
     */
    private void initDialog() {
        callManagerDialog = new CallManagerDialog(getContext(), this);
    }

    /**
     * 初始化null=》显示起始界面
     * 未登录/未入住/推荐商品为空:显示RecommendApartmentFragment(推荐公寓界面)
     * 已有登录/已入住/有商品:显示RecommendMarketFragment(推荐商品界面)
     *
     * @param hasGoodsList 是否有推荐商品
     */
    private void initRecommendFragment(boolean hasGoodsList) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseFragment fragment;
        // The market child needs all three conditions. For example, a user who is logged in but
        // not living in gets the apartment child.
        if (isLogin && isLiveIn && hasGoodsList) {
            fragment = new RecommendMarketFragmentV2();
        } else {
            fragment = new RecommendApartmentFragmentV2();
        }
        // The tag is the class simple name, which is what initView and turnToFragment look up.
        fragmentTransaction.add(R.id.frame_recommend_fragment_apartment, fragment,
                fragment.getClass().getSimpleName());
        currentFragment = fragment.getClass();
        fragmentTransaction.commit();
        isFragmentInit = true;
    }

    /**
     * 跳转页面
     *
     * @param fromFragmentClass 当前fragment的类
     * @param toFragmentClass   要跳转的fragment的类
     * @param args              所含参数(可为null)
     */
    private void turnToFragment(Class<? extends Fragment> fromFragmentClass, Class<? extends Fragment> toFragmentClass, Bundle args) {
        // Switching to the class already shown does nothing.
        if (!fromFragmentClass.getSimpleName().equals(toFragmentClass.getSimpleName())) {
            FragmentManager fragmentManager = getChildFragmentManager();
            String fromTag = fromFragmentClass.getSimpleName();
            String toTag = toFragmentClass.getSimpleName();
            Fragment fromFragment = fragmentManager.findFragmentByTag(fromTag);
            Fragment toFragment = fragmentManager.findFragmentByTag(toTag);
            if (toFragment == null) {
                try {
                    // Needs a public no-argument constructor; a failure is only logged, and
                    // toFragment stays null.
                    toFragment = toFragmentClass.newInstance();
                } catch (Exception e) {
                    Log.i(CLASS_NAME, "Exception, message : " + e.getMessage());
                }
            }

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (toFragment != null) {
                // A new child gets the arguments only when they are non-empty, and is added under
                // its tag. An existing child is just shown again. The old child is hidden rather
                // than removed, so its state stays.
                if (!toFragment.isAdded()) {
                    if (args != null && !args.isEmpty()) {
                        toFragment.setArguments(args);
                    }
                    fragmentTransaction.hide(fromFragment).add(R.id.frame_recommend_fragment_apartment, toFragment, toTag);
                } else {
                    fragmentTransaction.hide(fromFragment).show(toFragment);
                }
            }
            currentFragment = toFragmentClass;
            fragmentTransaction.commit();
        }
    }

    /**
     * 当登录/入住/退租/退出登录时调用
     */
    @Override
    public void updateStatus() {
        if (hostActivity != null) {
            // The host is told about the change before this fragment rereads status and switches
            // children.
            hostActivity.updateUserInfo();
        }

        //将相关数据更改后,在跳转
        initStatus();
        // With no child recorded yet there is nothing to hide, so no switch is made. Otherwise,
        // logged in with is_occu "1" moves to the market child, and any other state moves to the
        // apartment child.
        if (currentFragment != null) {
            turnToFragment(currentFragment, (isLogin && isLiveIn) ? RecommendMarketFragmentV2.class : RecommendApartmentFragmentV2.class, null);
        }
    }

    @Override
    public void onRefresh() {
        // onResume calls this after initStatus, so the presenter's request runs on every return to
        // the screen.
        presenter.getMainPageData();
    }

    /**
     * 打电话
     */
    @Override
    public void call(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        // Request code 161 links this request to the @PermissionYes(161) and @PermissionNo(161)
        // methods below. The rationale listener shows the library's explanation dialog when an
        // explanation is due.
        AndPermission.with(this)
                .requestCode(161)
                .permission("android.permission.CALL_PHONE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * 显示提示信息
     *
     * @param textRes 字符串资源
     */
    @Override
    public void showToast(int textRes) {
        ((MainActivity) getActivity()).showToast(textRes);
    }

    /**
     * 显示提示信息
     *
     * @param text 字符串
     */
    @Override
    public void showToast(String text) {
        ((MainActivity) getActivity()).showToast(text);
    }

    private void callWhenPermissionSuccess() {
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE, which is why this is
        // reached only from the granted handler.
        callManagerDialog.dismiss();
        // 直接拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(@NonNull List<String> grantedPermissions) {
        // 此方法是权限允许
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(@NonNull List<String> deniedPermissions) {
        // 此方法是权限拒绝
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 请注意，一定要在onRequestPermissionsResult 中调用 AndPermission.onRequestPermissionsResult
        // 否则会拿不到 回调结果
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        presenter.detachView(this);
    }

    /**
     * 异步信息使用，当获取信息，更改信息时调用
     */
    public interface UserInfoListener {

        /**
         * 更新服务热线号码
         *
         * @param servicePhone 服务热线号码
         */
        void updateServicePhone(String servicePhone);

        /**
         * 通知中心客人登录/退出/入住/退租等
         */
        void updateUserInfo();
    }
}
