/*
 * Shows one community project: it reads the project ID, name and address from the launching
 * Intent, asks ProjectDetailsPresenter for details, and fills the title bar, picture carousel,
 * share data and booking button from the showDetails callback. Two fragments under a fixed
 * TabLayout show the models and the introduction, and initModelList feeds the models into the
 * booking picker. The title bar menu opens a dialog that calls the manager, guarded by a
 * CALL_PHONE request whose code 161 ties call() to the @PermissionYes/@PermissionNo handlers.
 * Sharing goes through the Umeng SDK, so activity results and destruction are passed on to
 * UMShareAPI.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.DisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IProjectDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.ModelListPop;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 社区详情(Activity)
 */

public class ProjectDetailsActivity extends PermissionActivity
        implements IProjectDetailsView, CallManagerDialog.CallPhone,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag passed to MakeLog for share errors.
     */
    private static final String TAG = "ProjectDetailsActivity";
    @BindView(R.id.activity_project_detail)
    RelativeLayout rlRoot;
    @BindView(R.id.top_layout_activity_project_detail)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_project_details)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scroll_root_activity_project_detail)
    NestedParentScrollView scrollRoot;
    @BindView(R.id.view_pager_activity_project_detail)
    AutoScrollHorizontalViewPager vpDisplay;
    @BindView(R.id.indicator_display_card_activity_project_details)
    PointIndicator displayIndicator;
    @BindView(R.id.text_project_name_activity_project_detail)
    TextView tvProjectName;
    @BindView(R.id.text_location_activity_project_detail)
    TextView tvProjectLocation;
    @BindView(R.id.tab_message_activity_project_detail)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_tab_activity_project_detail)
    ViewPager vpMessageFragment;
    @BindView(R.id.text_appointment_activity_project_detail)
    TextView commitText;
    @BindView(R.id.text_divider_above_appointment_activity_project_detail)
    TextView commitDividerText;
    @BindView(R.id.text_divider_below_tab_message_activity_project_detail)
    TextView tabDividerText;
    @BindView(R.id.indicator_tab_model_activity_project_details)
    View modelIndicator;
    @BindView(R.id.indicator_tab_introduce_activity_project_details)
    View introduceIndicator;
    // 第一次进入的标识符
    private boolean isFirstIn = true;

    /**
     * The same list instance is held by modelListPop, so it is only ever cleared and refilled,
     * never replaced.
     */
    private List<ProjectModelRes.ProjectModel> modelList;
    private ModelListPop modelListPop;
    //图片轮播Adapter
    private DisplayViewPagerAdapter displayAdapter;
    /**
     * Picture URLs shared by displayAdapter and displayIndicator; showDetails edits it in place
     * and then notifies both.
     */
    private ArrayList<String> displayData;
    //数据处理
    private ProjectDetailsPresenter projectDetailsPresenter;
    // 项目的ID
    private String mProjectID;
    // 项目电话号码（权限询问时使用的）
    private String mPhoneNumber;
    //分享控件
    private SharePopupWindow sharePopupWindow;
    // 社区简介/项目模块 的 Fragment
    private ProjectIntroduceFragment introduceFragment;
    //分享内容
    private Share share;
    // 是否可预约 是否可咨询
    private String cansee;
    //呼叫经理
    private CallManagerDialog callManagerDialog;
    /**
     * Manager number from the last showDetails result; the title bar menu passes it to
     * callManagerDialog.
     */
    private String manager_phone;
    // 友盟分享的监听器
    private UMShareListener shareListener;

    @Override
    protected View getBackgroundView() {
        // Supplies the parent PermissionActivity with the view it uses as the background.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the presenter must exist before
        // initData triggers the first request.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_details);
        ButterKnife.bind(this);

        projectDetailsPresenter = new ProjectDetailsPresenter(this);

        // initView runs before initData so that adapters, lists and popups exist before the
        // presenter delivers data.
        initView();
        initData();
    }

    private void initView() {
        // 顶部标题栏
        initTopLayout();
        // 刷新
        initSwipe();
        // 轮播图
        initDisplayViewPager();
        // Tab切换的Fragment
        initMessageFragment();
        // Popup
        initPopup();

        // This listener is never removed, so the height is recomputed on every layout pass of the
        // root.
        rlRoot.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Sums the heights of the fixed bars around the tab pager so that the
                        // pager fills exactly what is left of the screen.
                        int borderHeight = topLayout.getHeight()// topLayout height
                                + tabLayout.getHeight()// tabLayout height
                                + commitText.getHeight()// bottom commit button height
                                + commitDividerText.getHeight()// divider above bottom
                                + tabDividerText.getHeight();// divider below tab
                        // Example: a 1920 px screen with bars of 144, 120, 150, 2 and 2 px gives
                        // the fragment pager 1920 - 418 = 1502 px.
                        int viewpagerFragmentHeight = DisplayUtils.getScreenHeight(ProjectDetailsActivity.this) - borderHeight;
                        ViewGroup.LayoutParams params = vpMessageFragment.getLayoutParams();
                        params.height = viewpagerFragmentHeight;
                        vpMessageFragment.setLayoutParams(params);
                    }
                });
    }

    private void initData() {
        // The ID is needed before the first request; in dev builds an empty ID stops the app at
        // once rather than sending a blank request.
        mProjectID = getIntent().getStringExtra("projectID");
        if (PandaApp.isDev() && TextUtils.isEmpty(mProjectID)) {
            throw new AssertionError("wrong projectID in ProjectDetailsActivity");
        }
        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    /**
     * 刷新动作
     */
    @Override
    public void onRefresh() {
        // 获取某社区详情需要的是：社区ID
        projectDetailsPresenter.getProjectDetails(mProjectID);
    }

    @Override
    public void onRefreshComplete() {
        // Called after every request; the spinner is stopped only if a swipe started it, which
        // covers the first automatic load as well.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    private void initTopLayout() {
        // The title and address from the Intent are shown at once; showDetails later replaces them
        // with the server values.
        String title = getIntent().getStringExtra("projectName");
        String address = getIntent().getStringExtra("projectAddress");
        topLayout.init(this);
        topLayout.setTitle(title);
        topLayout.setMenuImage(R.mipmap.call_gray, 38, 36, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // manager_phone is read at click time, so the dialog shows the number from the
                // latest showDetails call.
                callManagerDialog.setPhoneTitle("呼叫社区经理");
                callManagerDialog.setServiceTime(Constant.SERVICE_TIME);
                callManagerDialog.setPhoneNumber(manager_phone);
                callManagerDialog.show();
            }
        });

        // Mirrors the Intent values in the header texts until details arrive.
        tvProjectName.setText(title);
        tvProjectLocation.setText(address);
    }

    /**
     * 设置刷新
     */
    private void initSwipe() {
        // 进行中的刷新动画的颜色
        swipe.setColorSchemeResources(R.color.colorPrimary);
        // 监听刷新事件
        swipe.setOnRefreshListener(this);
    }

    /**
     * 设置图片轮播
     */
    private void initDisplayViewPager() {
        // The adapter and indicator both get this same list, which showDetails later fills.
        displayData = new ArrayList<>();
        displayAdapter = new DisplayViewPagerAdapter(this, displayData);
        vpDisplay.setAdapter(displayAdapter);
        // The carousel advances every 5000 ms while auto-scroll runs; onResume and onPause start
        // and stop it.
        vpDisplay.setInterval(5000);// 5s auto scroll
        displayIndicator.setupWithViewPager(vpDisplay, displayData);
    }

    /**
     * 初始化Fragment的ViewPager
     */
    private void initMessageFragment() {
        // The title order must match the fragment order below: models first, introduction second.
        ArrayList<String> messageTitles = new ArrayList<>();
        messageTitles.add(getString(R.string.text_title_tab_module_activity_project_detail));
        messageTitles.add(getString(R.string.text_title_tab_introduce_activity_project_detail));
        ArrayList<BaseFragment> messageFragments = new ArrayList<>();
        // Both fragments get the same project ID extra that initData checks.
        BaseFragment modelFragment = ProjectModelFragment.newInstance(getIntent().getStringExtra("projectID"));
        introduceFragment = ProjectIntroduceFragment.newInstance(getIntent().getStringExtra("projectID"));
        messageFragments.add(modelFragment);
        messageFragments.add(introduceFragment);
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), messageTitles, messageFragments);
        vpMessageFragment.setAdapter(adapter);
        // A limit of 2 keeps both tab fragments alive when switching tabs.
        vpMessageFragment.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The built-in underline is hidden; the separate modelIndicator and introduceIndicator
        // views act as the underline instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(vpMessageFragment);
        // Each tab gets the adapter's custom view; getTabAt can return null, so that case is
        // skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // Indexed by tab position, so this array needs one view per tab, in the same order as the
        // fragments.
        final View[] indicators = {modelIndicator, introduceIndicator};
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 分享Popup
     */
    private void initPopup() {
        // Reports the outcome of each share started by doShare.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // After a successful share the stored authorization for that platform is deleted;
                // the results of that deletion are ignored.
                MakeToast.create(ProjectDetailsActivity.this, R.string.toast_share_success);
                // 删除个人授权
                UMShareAPI.get(ProjectDetailsActivity.this).deleteOauth(ProjectDetailsActivity.this,
                        share_media, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                MakeLog.createError(TAG, "UMShareListener onError",
                        "share fail", throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "UMShareListener onCancel",
                        "share fail", "user cancel");
            }
        };

        // Each platform button shares only if showDetails has already set share, and the popup
        // closes either way.
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToWeChat",
                            "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToWeChatCircle",
                            "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToSina",
                            "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });

        // The activity is the CallPhone callback, so confirming in the dialog lands in call().
        callManagerDialog = new CallManagerDialog(this, this);

        modelList = new ArrayList<>();
        // The popup works on modelList itself, which initModelList later fills.
        modelListPop = new ModelListPop(this, modelList);
        modelListPop.setOnConfirmClickListener(new ModelListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable ProjectModelRes.ProjectModel projectModel) {
                // 跳转到预约页面
                if (projectModel != null) {
                    Intent intent = new Intent(ProjectDetailsActivity.this, MakeAppointmentActivity.class);
                    intent.putExtra("modelID", projectModel.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void invokeShare(SHARE_MEDIA platform, Share share) {
        doShare(platform, share);
    }

    private void doShare(SHARE_MEDIA platform, Share share) {
        // A null title or description is sent as an empty string; the thumbnail is always the app
        // launcher icon.
        String shareTitle = share.getShare_title();
        String shareContent = share.getShare_desc();
        Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());// 链接地址
        web.setTitle(shareTitle != null ? shareTitle : "");// 标题
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));// 缩略图
        web.setDescription(shareContent != null ? shareContent : "");// 描述
        // The result comes back through shareListener, and some platforms also report through
        // onActivityResult.
        new ShareAction(ProjectDetailsActivity.this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @OnClick(R.id.image_share_activity_project_detail)
    public void onShareClick() {
        sharePopupWindow.showPop();
    }

    @OnClick(R.id.text_appointment_activity_project_detail)
    public void onMakeAppointment() {
        // Logged-out users are sent to login instead of the model picker.
        if (PandaApp.isLogin()) {
            modelListPop.showPicker();
        } else {
            needLogin();
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 电话号码
     */
    private void callPhone(String phoneNumber) {
        try {
            // ACTION_CALL dials at once and needs CALL_PHONE; if that is missing, the
            // SecurityException is only logged.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } catch (SecurityException e) {
            MakeLog.createError(ProjectDetailsActivity.class.getSimpleName(),
                    "call", "SecurityException", e.getMessage(), e);
        }
    }

    @Override
    public void call(String phoneNumber) {
        // Stored because the permission result arrives later in requestPermissionSuccess, which
        // has no access to this argument.
        this.mPhoneNumber = phoneNumber;
        // 需要权限时
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode,
                                                               Rationale rationale) {
                        AndPermission.rationaleDialog(ProjectDetailsActivity.this, rationale).show();
                    }
                })
                .send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the presenter so results arriving after destruction are not delivered to this
        // view.
        projectDetailsPresenter.detachView(this);
        UMShareAPI.get(this).release();
    }

    @Override
    public void showDetails(@NonNull ProjectDetailsRes.ProjectDetails data) {
        // 顶部TopLayout
        String title = data.getProjects_title();
        String address = data.getAddress();
        manager_phone = data.getManager_phone();
        topLayout.setTitle(title);
        tvProjectName.setText(title);
        tvProjectLocation.setText(address);
        // 轮播
        // 轮播Array
        List<ProjectDetailsRes.ProjectDetails.PictureUrl> projectPictureList = data.getPics();
        // Clearing before filling means a refresh replaces the pictures instead of appending
        // duplicates.
        displayData.clear();
        for (ProjectDetailsRes.ProjectDetails.PictureUrl pictureUrl : projectPictureList) {
            displayData.add(pictureUrl.getBig_pic());
        }
        displayAdapter.notifyDataSetChanged();
        displayIndicator.setVisibility(View.VISIBLE);
        displayIndicator.notifyDataSetChanged();
        // 分享内容
        share = data.getShare();
        // 是否可预约 是否可咨询
        cansee = data.getCansee();
        // Only "0" disables booking and greys the button.
        if ("0".equals(cansee)) {
            commitText.setEnabled(false);
            commitText.setTextColor(getResources().getColor(R.color.textLight));
        }
    }

    /**
     * 更新预约显示的户型数据
     */
    public void initModelList(@NonNull List<ProjectModelRes.ProjectModel> modelList) {
        // Clears and refills the list rather than replacing the reference, so ModelListPop keeps
        // seeing the current models.
        this.modelList.clear();
        this.modelList.addAll(modelList);
        modelListPop.updateView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng SDK so that shares that leave the app can report back to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Carousel scrolling runs only while the screen is in the foreground.
        vpDisplay.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vpDisplay.stopAutoScroll();
    }

    @Override
    public void showLoading() {
        // On the first load the whole page is hidden behind the loading view; later refreshes keep
        // the old content visible.
        if (isFirstIn) {
            rlRoot.setVisibility(View.INVISIBLE);
        }
        super.showLoading();
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // isFirstIn turns false only here, so the page stays hidden until the first load finishes.
        if (isFirstIn) {
            rlRoot.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }

    /**********************************************************************************************/
    /************************************* AndPermission ******************************************/
    /**********************************************************************************************/
    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        // Uses the number that call() stored before the request.
        callPhone(mPhoneNumber);
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // 是否有不再提示并拒绝的权限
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
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to AndPermission, which calls the 161-annotated methods above.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
