/*
 * Builds the main page: an auto-rotating ad banner, a grid of function shortcuts, a vertically
 * rotating message strip, a call-the-manager card and a swappable recommendation area. On every
 * resume it reads the login state and the cached user record, then asks MainPagePresenter for page
 * data. The presenter answers through the IMainPageView callbacks, which fill the adapters' lists
 * and route goods or apartment data to whichever child fragment is registered under its class
 * simple name. The isLogin and isLiveIn flags decide which child is shown, which shortcuts need
 * login and whether the status dialog opens. Calls pass through CallManagerDialog and a CALL_PHONE
 * permission request with code 161.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import com.lannovia.hippocommune_android.adapter.AdvertisingAdapter;
import com.lannovia.hippocommune_android.adapter.PushMessageAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MainPagePresenter;
import com.lannovia.hippocommune_android.presenter.imp.NoticeMsgTipsPresenter;
import com.lannovia.hippocommune_android.ui.IMainPageView;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionEmptyActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.lannovia.hippocommune_android.view.FunctionSimpleListView;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.StatusDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：主页
 */
public class ApartmentFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        CallManagerDialog.CallPhone,
        IMainPageView,
        INoticeMsgTipsView {

    private static final int FUNCTION_LIST_MAX_COUNT = 8;
    /**
     * Log tag used when turnToFragment cannot instantiate a child fragment.
     */
    private static final String CLASS_NAME = ApartmentFragment.class.getSimpleName();

    @BindView(R.id.swipe_fragment_apartment)
    SwipeRefreshLayout swipeRoot;
    @BindView(R.id.scroll_fragment_apartment)
    NestedParentScrollView scrollRoot;
    @BindView(R.id.view_pager_display_card_fragment_apartment)
    AutoScrollHorizontalViewPager vpDisplay;
    @BindView(R.id.image_user_status_fragment_apartment)
    ImageView ivUserStatus;
    @BindView(R.id.image_log_status_fragment_apartment)
    ImageView ivLogStatus;
    @BindView(R.id.indicator_display_card_fragment_apartment)
    PointIndicator displayIndicator;
    @BindView(R.id.relative_log_and_user_status_fragment_apartment)
    RelativeLayout rlStatus;
    @BindView(R.id.relative_search_fragment_apartment)
    RelativeLayout rlSearch;
    @BindView(R.id.image_call_service_card_fragment_apartment)
    ImageView ivCallMessage;

    @BindView(R.id.text_call_title_fragment_apartment)
    TextView tvCallTitle;

    @BindView(R.id.text_call_service_fragment_apartment)
    TextView tvCallName;
    @BindView(R.id.function_list_card_fragment_apartment)
    FunctionSimpleListView viewFunctionList;

    @BindView(R.id.image_search_fragment_apartment)
    ImageView msgImg;


    @BindView(R.id.view_pager_message_fragment_apartment)
    AutoScrollVerticalViewPager vpMessage;

    @BindView(R.id.relative_message_card_fragment_apartment)
    RelativeLayout rlMessage;

    @BindView(R.id.frame_recommend_fragment_apartment)
    FrameLayout frameLayout;

    @BindView(R.id.image_noticexiaoxi_fragment_apartment)
    TextView imageNoticexiaoxi;

    @BindView(R.id.relative_scroll_insider_fragment_apartment)
    RelativeLayout rlInsiderRoot;

    private PushMessageAdapter pushMessageAdapter;
    private ArrayList<MessageBean> messageList;
    private CallManagerDialog callManagerDialog;
    private StatusDialog statusDialog;
    private MainPagePresenter presenter;
    private AdvertisingAdapter displayAdapter;
    private ArrayList<Advertising> displayData;
    /**
     * Written only by initStatus, so it is false until the first onResume. On a new instance,
     * initView runs before that, which means initRecommendFragment sees false and adds the
     * apartment child.
     */
    private boolean isLogin = false;
    /**
     * Defaults to true and is only replaced while logged in, with true only when the cached user's
     * is_occu is exactly "1".
     */
    private boolean isLiveIn = true;
    /**
     * Set by the cast in onAttach, so a host activity that does not implement UserInfoListener
     * fails there with ClassCastException.
     */
    private UserInfoListener hostActivity;
    private UserInfo userInfo;
    /**
     * Holds the number passed to call() until the asynchronous permission result reaches
     * callWhenPermissionSuccess.
     */
    private String mPhoneNumber;
    private NoticeMsgTipsPresenter msgTipsPresenter;

    /**
     * Class of the recommendation child that is currently visible. It stays null until initView
     * sets it, and onUpdateGoodsList skips switching while it is null.
     */
    private Class<? extends Fragment> currentFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apartment, container, false);
        // Binding must happen before the init methods below, because they all dereference the
        // @BindView fields.
        ButterKnife.bind(this, view);

        // Both presenters take this fragment as their view, so their results come back through the
        // IMainPageView and INoticeMsgTipsView methods below.
        presenter = new MainPagePresenter(this);
        msgTipsPresenter = new NoticeMsgTipsPresenter(this);

        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll starts here and stops in onPause, so the pagers only rotate while the
        // fragment is resumed.
        vpDisplay.startAutoScroll();
        vpMessage.startAutoScroll();
        // Status is read before the data request so that isLogin and isLiveIn are already current
        // when onUpdateGoodsList picks a recommendation child.
        initStatus();
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives the user-info and service-phone updates forwarded by
        // updateStatus and updateServicePhone.
        hostActivity = (UserInfoListener) getActivity();
    }

    private void initView() {
        initDialog();
        initSwipe();
        initDisplayViewPager();
        initFunctionList();
        initMessages();
        // Child fragments restored by the child FragmentManager after a view rebuild are found by
        // their tags. Only when neither exists is a new one added, which avoids stacking
        // duplicates in the frame.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment market = fragmentManager.findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
        Fragment apartment = fragmentManager.findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
        if (market == null && apartment == null) {
            initRecommendFragment(true);
        } else {
            // Restores which child is showing. For example, if the market child exists but is
            // hidden while the apartment child is visible, currentFragment becomes the apartment
            // class.
            currentFragment = (market != null && !market.isHidden())
                    ? RecommendMarketFragment.class : RecommendApartmentFragment.class;
            isFragmentInit = true;
        }
    }


    private boolean isFragmentInit = false;

    /**
     * Refreshes the login icon, the user flags, the status dialog's switches and the unread badge
     * from local state, and has to run before the dialog listener or the flags are used.
     */
    private void initStatus() {
        isLogin = PandaApp.isLogin();
        ivLogStatus.setImageResource(isLogin ? R.mipmap.log_on : R.mipmap.log_off);
        if (isLogin) {
            // Loads the stored user record keyed by the cached "token" value, and keeps it in the
            // field for onStatusClick.
            UserInfo userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
            this.userInfo = userInfo;
            isLiveIn = "1".equals(userInfo.getIs_occu());
            rlMessage.setVisibility(isLogin && isLiveIn ? View.VISIBLE : View.GONE);
            // Each dialog switch is on only when its field equals "1". Null or any other string
            // turns it off.
            statusDialog.initStatus("1".equals(userInfo.getRoom_switch()),
                    "1".equals(userInfo.getAllow_clean()),
                    "1".equals(userInfo.getAllow_maintain()),
                    "1".equals(userInfo.getAllow_express()));
            // Asks for the unread count, and the answer arrives in updateNoticeMsgTips.
            msgTipsPresenter.updataNoticeMsgTips();

            // A dialog keeps one dismiss listener, so each initStatus replaces the previous one.
            // Every dismissal sends all four values read back from the dialog to the presenter,
            // even if nothing changed.
            statusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Map<String, String> statusMap = statusDialog.getStatus();
                    presenter.updateUserInfo(
                            statusMap.get("roomStatus"),
                            statusMap.get("allowClean"),
                            statusMap.get("allowFix"),
                            statusMap.get("allowExpress"));
                }
            });
        } else {
            // Logged-out users see neither the message card nor the unread badge.
            rlMessage.setVisibility(View.GONE);
            imageNoticexiaoxi.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateStatus() {
        if (hostActivity != null)
            hostActivity.updateUserInfo();
        initStatus();
    }

    @Override
    public void updateServicePhone(String phone) {
        if (hostActivity != null)
            hostActivity.updateServicePhone(phone);
    }

    @Override
    public void onUpdateUI(String adv_url, String adv_title, String adv_name) {
        callManagerDialog.setPhoneTitle(adv_name);
        // Glide.with(this) ties the image request to this fragment's lifecycle, so a load still
        // running when the fragment stops is not delivered to the view.
        Glide.with(this).load(adv_url).asBitmap().into(ivCallMessage);
        tvCallTitle.setText(adv_title);
        tvCallName.setText(adv_name);
    }


    @Override
    public void updateNoticeMsgTips(String tipNum) {
        // The badge is hidden for "0", null or empty text. Any other string is shown verbatim, so
        // "12" shows 12.
        if ("0".equals(tipNum) || tipNum == null || tipNum.length() == 0) {
            imageNoticexiaoxi.setVisibility(View.GONE);
        } else {
            imageNoticexiaoxi.setVisibility(View.VISIBLE);
            imageNoticexiaoxi.setText(tipNum);

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initDialog() {
        // Built once per view. CallManagerDialog receives this fragment as its CallPhone, so its
        // request to dial lands in call().
        callManagerDialog = new CallManagerDialog(getContext(), this);
        statusDialog = new StatusDialog(getActivity());
    }

    private void initSwipe() {
        swipeRoot.setColorSchemeResources(R.color.colorPrimary);
        swipeRoot.setOnRefreshListener(this);
    }

    private void initDisplayViewPager() {
        // displayData is the same list object held by the adapter and the indicator.
        // onUpdateAdvertising changes it in place, so the field must never be reassigned. The
        // banner advances every 5000 ms.
        displayData = new ArrayList<>();
        displayAdapter = new AdvertisingAdapter(getContext(), (BaseActivity) getActivity(),
                displayData);
        vpDisplay.setAdapter(displayAdapter);
        vpDisplay.setInterval(5000);
        displayIndicator.setupWithViewPager(vpDisplay, displayData);
    }

    private void initFunctionList() {
        // The "more" entry ignores the list it receives and always opens FunctionListActivityV2.
        // isNeedAllData returning true is how this listener asks the view for its full data.
        viewFunctionList.setOnMoreClickListener(new FunctionSimpleListView.onMoreClickListener() {

            @Override
            public boolean isNeedAllData() {
                return true;
            }

            @Override
            public void onMoreClick(List<FunctionMessage> functionList) {
                Intent intent = new Intent(getActivity(), FunctionListActivityV2.class);
                startActivity(intent);
            }
        });

        viewFunctionList.setOnItemClickListener(new FunctionSimpleListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FunctionMessage functionMessage) {
                // Branch order matters: the login gate is checked first. A logged-out tap on the
                // live-bill entry therefore calls needLogin, and the live-bill branch below only
                // runs for logged-in users.
                Class<?> className = functionMessage.getFunctionActivity();
                if (!PandaApp.isLogin() && (className.equals(WebActivity.class) ||
                        className.equals(FunctionCleanActivity.class)
                        || className.equals(FunctionFixActivity.class)
                        || className.equals(MyRentActivity.class)
                        || className.equals(FunctionLiveBillActivity.class)
                        || className.equals(CurrencyActivity.class)
                        || className.equals(FunctionLeaveMessageActivity.class)
                        || className.equals(FunctionBreakfastActivity.class)
                        || className.equals(FunctionWashActivity.class)
                )) {
                    ((BaseActivity) getActivity()).needLogin();
                } else if (className.equals(FunctionMarketActivity.class)) {
                    // The market entry does not launch its mapped class. It opens HtmlActivity on
                    // a fixed URL constant instead.
                    HtmlActivity.Start(getActivity(), Constant.URL_JD);
                } else if (className.equals(FunctionEmptyActivity.class)) {
                    // Placeholder entries only show a dialog with a confirm button and start
                    // nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                } else if (className.equals(FunctionLiveBillActivity.class)) {
                    // Reads the stored user record again instead of the isLiveIn field. Occupants
                    // open FunctionLiveBillActivity, and everyone else opens
                    // FunctionOtherLiveBillActivity.
                    Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());
                    Intent intent = null;
                    if (isLiveIn) {
                        intent = new Intent(getContext(), FunctionLiveBillActivity.class);
                    } else {
                        intent = new Intent(getContext(), FunctionOtherLiveBillActivity.class);
                    }
                    startActivity(intent);
                } else {
                    Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());

                    // Only the clean and fix entries are blocked for non-occupants, and they get a
                    // dialog instead. Every other entry falls through to launch its class.
                    if (!isLiveIn &&
                            (className.equals(FunctionCleanActivity.class)
                                    || className.equals(FunctionFixActivity.class))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("您没有正在租期中的租约");
                        builder.setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    } else {
                        Intent intent = new Intent(getContext(), className);
                        // The checks are independent and each compares against one constant, so
                        // BREAKFAST adds type "4", DINNER "5", MARKET "1", FRUIT "2" and MIDNIGHT
                        // "3". Any other entry gets no type extra.
                        if (functionMessage.equals(FunctionMessage.BREAKFAST)) {
                            intent.putExtra("type", "4");
                        }
                        if (functionMessage.equals(FunctionMessage.DINNER)) {
                            intent.putExtra("type", "5");
                        }
                        if (functionMessage.equals(FunctionMessage.MARKET)) {
                            intent.putExtra("type", "1");
                        }
                        if (functionMessage.equals(FunctionMessage.FRUIT)) {
                            intent.putExtra("type", "2");
                        }
                        if (functionMessage.equals(FunctionMessage.MIDNIGHT)) {
                            intent.putExtra("type", "3");
                        }
                        if (className.equals(MyRentActivity.class)) {
                            // The rent screen is opened in room-choosing mode.
                            intent.putExtra("chooseRoom", true);
                        }

                        if (className.equals(WebActivity.class)) {
                            // WebActivity takes its title from the function's name resource.
                            intent.putExtra("title", getString(functionMessage.getNameRes()));
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initMessages() {
        // messageList is shared by reference with PushMessageAdapter and is refilled in place by
        // onUpdateMessageList. Tapping any message opens ManagerMessageActivity, whatever the
        // position. The strip advances every 3000 ms.
        messageList = new ArrayList<>();
        pushMessageAdapter = new PushMessageAdapter(getContext(), messageList);
        vpMessage.setAdapter(pushMessageAdapter);
        pushMessageAdapter.setOnItemClickListener(new PushMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MessageBean item) {

                startActivity(new Intent(getContext(), ManagerMessageActivity.class));
            }

        });
        vpMessage.setInterval(3000);
    }

    /**
     * The market child is chosen only when all three of isLogin, isLiveIn and hasGoodsList hold.
     * Its tag is its class simple name, and every findFragmentByTag in this fragment relies on
     * that tag.
     */
    private void initRecommendFragment(boolean hasGoodsList) {
        FragmentManager fragmentManager = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        if (isLogin && isLiveIn && hasGoodsList) {
            fragment = new RecommendMarketFragment();
        } else {
            fragment = new RecommendApartmentFragment();
        }
        fragmentTransaction.add(R.id.frame_recommend_fragment_apartment,
                fragment, fragment.getClass().getSimpleName());
        currentFragment = fragment.getClass();
        // commit() only schedules the transaction, so a tag lookup straight after may not yet find
        // the new child.
        fragmentTransaction.commit();
        isFragmentInit = true;
    }

    /**
     * 切换推荐页面
     *
     * @param fromFragmentClass 原来的Fragment
     * @param toFragmentClass   将要跳转到的Fragment
     * @param args              传递给Fragment的参数包
     */
    private void turnToFragment(@NonNull Class<? extends Fragment> fromFragmentClass,
                                @NonNull Class<? extends Fragment> toFragmentClass,
                                Bundle args) {
        // Switching to the class already shown does nothing.
        if (fromFragmentClass.getSimpleName().equals(toFragmentClass.getSimpleName())) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        String fromTag = fromFragmentClass.getSimpleName();
        String toTag = toFragmentClass.getSimpleName();

        Fragment fromFragment = fragmentManager.findFragmentByTag(fromTag);
        Fragment toFragment = fragmentManager.findFragmentByTag(toTag);
        if (toFragment == null) {
            try {
                // A class not yet in the manager is created by reflection, which needs an
                // accessible no-argument constructor. A failure is only logged.
                toFragment = toFragmentClass.newInstance();
            } catch (Exception e) {
                Log.i(CLASS_NAME, "Exception, message : " + e.getMessage());
            }
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (toFragment != null) {
            if (!toFragment.isAdded()) {
                // Arguments are applied only to a fragment that is not yet added, since a
                // fragment's arguments cannot be replaced once it is attached.
                if (args != null && !args.isEmpty()) {
                    toFragment.setArguments(args);
                }
                // Hiding instead of removing keeps the old child in the manager. For example,
                // going from apartment to market the first time creates and adds market and hides
                // apartment. Switching back then finds apartment already added and takes the
                // show() path below.
                fragmentTransaction.hide(fromFragment)
                        .add(R.id.frame_recommend_fragment_apartment, toFragment, toTag);
            } else {

                fragmentTransaction.hide(fromFragment).show(toFragment);
            }
        }
        // Recorded before the commit runs, so the next onUpdateGoodsList compares against the
        // target class.
        currentFragment = toFragmentClass;
        fragmentTransaction.commit();
    }

    /**
     * 更新用户状态成功
     *
     * @param userInfo 用户信息
     */
    @Override
    public void onUpdateStatusSuccess(@NonNull UserInfo userInfo) {
        // Keeps the server's copy and re-seeds the dialog, so its next opening shows the saved
        // switches.
        this.userInfo = userInfo;
        statusDialog.initStatus("1".equals(userInfo.getRoom_switch()),
                "1".equals(userInfo.getAllow_clean()),
                "1".equals(userInfo.getAllow_maintain()),
                "1".equals(userInfo.getAllow_express()));
    }

    @Override
    public void onRefresh() {
        // Both the swipe gesture and onResume reach here. The presenter later reports back through
        // onRefreshComplete and the update callbacks.
        presenter.getMainPageData();
    }

    @Override
    public void onRefreshComplete() {
        // The spinner is only reset when it is actually showing, since onRefresh is also called
        // from onResume without a gesture.
        if (swipeRoot.isRefreshing()) {
            swipeRoot.setRefreshing(false);
        }
    }

    @OnClick(R.id.relative_log_and_user_status_fragment_apartment)
    public void onStatusClick() {
        // Logged out, it starts login through MainActivity.startBranch. Logged-in occupants get
        // the status dialog, re-seeded from the stored userInfo. Logged-in non-occupants get no
        // response.
        if (!isLogin) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.startBranch(mainActivity, new Intent(mainActivity, LoginActivity.class));
        } else if (isLiveIn) {
            statusDialog.initStatus("1".equals(userInfo.getRoom_switch()),
                    "1".equals(userInfo.getAllow_clean()),
                    "1".equals(userInfo.getAllow_maintain()),
                    "1".equals(userInfo.getAllow_express()));
            statusDialog.show();
        }
    }


    @OnClick(R.id.relative_search_fragment_apartment)
    public void onSearchClick() {
        // Logged in, it opens MyUserMessageActivity. Otherwise the host MainActivity prompts for
        // login.
        if (PandaApp.isLogin()) {
            startActivity(new Intent(getActivity(), MyUserMessageActivity.class));
        } else {
            MainActivity activity = (MainActivity) getActivity();
            activity.needLogin();
        }

    }

    @OnClick(R.id.relative_call_service_card_fragment_apartment)
    public void onCallManager() {
        // The number comes from the app cache. Null, empty or whitespace-only values such as "  "
        // fail the trimmed-length check, and then no dialog appears.
        String phone = AppCacheModel.getValue("manager_phone");
        if (phone != null && phone.trim().length() > 0) {
            callManagerDialog.setServiceTime(Constant.SERVICE_TIME);
            callManagerDialog.setPhoneNumber(phone);
            callManagerDialog.show();
        }
    }

    @Override
    public void call(String phoneNumber) {
        // The number is stored first because the grant arrives later, in the method annotated with
        // request code 161. If the system asks for a rationale, AndPermission's dialog explains
        // the request before it is retried.
        mPhoneNumber = phoneNumber;
        AndPermission.with(ApartmentFragment.this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @OnClick(R.id.relative_message_card_fragment_apartment)
    public void onMessageClick() {
        startActivity(new Intent(getActivity(), ManagerMessageActivity.class));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the starts in onResume and onUpdateMessageList, so no auto-scroll runs while
        // paused.
        vpDisplay.stopAutoScroll();
        vpMessage.stopAutoScroll();
    }

    @Override
    public void showToast(int textRes) {
        ((MainActivity) getActivity()).showToast(textRes);
    }

    @Override
    public void showToast(String text) {
        ((MainActivity) getActivity()).showToast(text);
    }

    /**
     * 更新底部功能列表
     *
     * @param functionList 数据
     */
    @Override
    public void onUpdateFunctionList(ArrayList<FunctionMessage> functionList) {
        // The function grid is replaced wholesale with the presenter's list.
        viewFunctionList.setSimpleDataList(functionList);
    }

    /**
     * 更新消息推送列表
     *
     * @param messageList 数据
     */
    @Override
    public void onUpdateMessageList(@NonNull List<MessageBean> messageList) {
        // An empty result is ignored, so the previous messages stay visible. With one message
        // auto-scroll is stopped, and with two or more it is restarted. A size of 1, for example,
        // stops the strip.
        if (messageList.size() != 0) {
            this.messageList.clear();
            this.messageList.addAll(messageList);
            pushMessageAdapter.notifyDataSetChanged();
            if (messageList.size() < 2) {
                vpMessage.stopAutoScroll();
            } else {
                vpMessage.startAutoScroll();
            }
        }
    }

    /**
     * 更新广告Banner
     *
     * @param advertisingList 数据
     */
    @Override
    public void onUpdateAdvertising(List<Advertising> advertisingList) {
        // The list is filled in place because the adapter and the indicator hold this same object.
        // The indicator becomes visible on the first update, and an empty result clears the
        // banner.
        displayData.clear();
        displayData.addAll(advertisingList);
        displayAdapter.notifyDataSetChanged();
        displayIndicator.setVisibility(View.VISIBLE);
        displayIndicator.notifyDataSetChanged();
    }


    /**
     * 更新推荐位商品
     *
     * @param recommendList 数据
     */
    @Override
    public void onUpdateRecommendProject(@Nullable List<Project> recommendList) {
        // Only a non-empty list is forwarded, and only to the apartment child. When that child is
        // not in the manager, the update is dropped and an error is logged.
        if (recommendList != null && recommendList.size() > 0) {
            IRecommendApartmentView fragment = (IRecommendApartmentView) getChildFragmentManager()
                    .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.onUpdateRecommendProject(recommendList);
            } else {
                MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                        "onUpdateRecommendProject", "null", "fragment is null");
            }
        }
    }

    /**
     * 更新公寓商品
     *
     * @param projectList 数据
     */
    @Override
    public void onUpdateProjectList(@Nullable List<Project> projectList) {
        // Same routing as onUpdateRecommendProject, but for the full apartment list.
        if (projectList != null && projectList.size() > 0) {
            IRecommendApartmentView fragment = (IRecommendApartmentView) getChildFragmentManager()
                    .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.onUpdateProjectList(projectList);
            } else {
                MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                        "onUpdateProjectList", "null", "fragment is null");
            }
        }
    }

    /**
     * 更新一周推荐商品
     *
     * @param oneWeekList 数据
     */
    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> oneWeekList) {
        // Unlike the apartment callbacks there is no emptiness check, so null or empty lists are
        // passed straight to the market child.
        IRecommendMarketView fragment = (IRecommendMarketView) getChildFragmentManager()
                .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onUpdateOneWeekList(oneWeekList);
        } else {
            MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                    "onUpdateOneWeekList", "null", "fragment is null");
        }
    }

    /**
     * 更新Banner图
     *
     * @param url 数据
     */
    @Override
    public void onUpdateBanner(@NonNull String url) {
        // Delivered only if the market child is already in the manager. Otherwise it is logged and
        // dropped.
        IRecommendMarketView fragment = (IRecommendMarketView) getChildFragmentManager()
                .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onUpdateBanner(url);
        } else {
            MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                    "onUpdateBanner", "null", "fragment is null");
        }
    }

    /**
     * 更新所有商品列表
     *
     * @param mainPageGoodsBeanList 商品
     * @param projectList           公寓
     * @param oneWeekList           一周推荐
     * @param url                   Banner图
     */
    @Override
    public void onUpdateGoodsList(@Nullable final List<MainPageGoodsBean> mainPageGoodsBeanList,
                                  @Nullable final List<Project> projectList,
                                  @Nullable final List<SimpleImageBean> oneWeekList,
                                  @NonNull final String url) {
        // The market child is chosen only for a logged-in occupant with non-empty goods. For
        // example, a logged-in user whose is_occu is "0" stays on the apartment child even when
        // goods exist. No switch happens while currentFragment is still null.
        if (currentFragment != null) {
            turnToFragment(currentFragment, (isLogin && isLiveIn)
                            && mainPageGoodsBeanList != null
                            && mainPageGoodsBeanList.size() > 0 ?
                            RecommendMarketFragment.class : RecommendApartmentFragment.class,
                    null);
        }

        if (isLogin && isLiveIn && mainPageGoodsBeanList != null && mainPageGoodsBeanList.size() > 0) {
            // new Handler() posts to the calling thread's looper. The 500 ms delay lets the
            // transaction just committed by turnToFragment run before the child is looked up by
            // tag. The market child then receives goods, the one-week list and the banner
            // together.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IRecommendMarketView fragment =
                            (IRecommendMarketView) getChildFragmentManager()
                                    .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
                    if (fragment != null) {
                        fragment.onUpdateGoodsList(mainPageGoodsBeanList);
                        fragment.onUpdateOneWeekList(oneWeekList);
                        fragment.onUpdateBanner(url);
                    } else {
                        MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                                "onUpdateOneWeekList", "null", "fragment is null");
                    }
                }
            }, 500);
        } else if (projectList != null && projectList.size() > 0) {
            // Otherwise only a non-empty project list is delivered, to the apartment child. When
            // neither condition holds, no child receives data.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IRecommendApartmentView fragment =
                            (IRecommendApartmentView) getChildFragmentManager()
                                    .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
                    if (fragment != null) {
                        fragment.onUpdateProjectList(projectList);
                    } else {
                        MakeLog.create(MakeLog.LOG_ERROR, ApartmentFragment.class.getSimpleName(),
                                "onUpdateProjectList", "null", "fragment is null");
                    }
                }
            }, 500);
        }


    }


    private void callWhenPermissionSuccess() {
        // ACTION_CALL dials without further confirmation and needs the CALL_PHONE grant, which is
        // why this only runs from the granted callback.
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    /**
     * AndPermission invokes this for request code 161 once CALL_PHONE is granted.
     */
    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // The settings dialog, with code 176, appears only when the permission is permanently
        // denied. An ordinary denial ends silently.
        if (AndPermission.hasAlwaysDeniedPermission(ApartmentFragment.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(ApartmentFragment.this, 176)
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
        // Without this forwarding, AndPermission never sees the result, and neither annotated 161
        // handler would run.
        AndPermission.onRequestPermissionsResult(ApartmentFragment.this, requestCode, permissions,
                grantResults);
    }

    /**
     * Contract the host activity must implement: updateServicePhone and updateStatus pass server
     * changes up through it.
     */
    public interface UserInfoListener {
        void updateServicePhone(String phone);

        void updateUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the page presenter from this view when the fragment is destroyed.
        presenter.detachView(ApartmentFragment.this);
    }

}
