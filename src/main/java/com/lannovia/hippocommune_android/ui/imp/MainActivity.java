/*
 * Main screen of the app. It hosts three tab fragments in a pager and opens detail screens from
 * the "type" and "link" extras of a push notification, whether the activity was just launched or
 * reused. It also runs an APK update flow: the update presenter checks on every resume, reports a
 * new version to the dialog and streams download progress into it. On API 26 and above, installing
 * waits until the unknown-sources permission is granted, either right away or after the settings
 * screen returns. The fragment at index 2 is cast to MineFragment to receive user info, the
 * service phone and avatar updates, so the order in which initTabFragment fills the list matters.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ContentViewPagerAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.presenter.imp.UpdateApkPresenter;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.NoScrollViewPager;
import com.lannovia.hippocommune_android.view.SimpleTabRelative;
import com.lannovia.hippocommune_android.view.dialog.UpdateApkDialogV2;
import com.lannovia.hippocommune_android.view.image.PhotoView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for three collaborators: ApartmentFragment calls back for user info and the
 * service phone, UpdateApkPresenter calls back for new versions, download progress and install,
 * and PushPresenter calls back for push registration. Image picking comes from PhotoActivity
 * through the hook overrides further down.
 */
public class MainActivity extends PhotoActivity implements ApartmentFragment.UserInfoListener, IUpdateView, IPushView {
    @BindView(R.id.tab_activity_main)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_fragment_activity_main)
    NoScrollViewPager mViewPager;
    @BindView(R.id.relative_root_activity_main)
    RelativeLayout rlRoot;
    @BindView(R.id.photo_image_activity_main)
    PhotoView pvImage;

    /**
     * Registered through getType and used by setCurrentItem to pass a sub-page index to the target
     * page; it stays null until something registers.
     */
    private OnTypeListener onTypeListener;
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press is always more than 2000 ms after it.
     */
    private long exitTime;
    /**
     * Created lazily in initTabFragment; the order in which these are added gives tab indexes 0, 1
     * and 2.
     */
    private Fragment mApartmentFragment;
    private Fragment mLiveFragment;
    private Fragment mMineFragment;
    private List<Fragment> fragmentList;

    /**
     * Matched in onActivityResult to tell the return from the unknown-sources settings screen
     * apart from other results.
     */
    private final int REQUEST_CODE_APP_INSTALL = 1001;
    private UpdateApkPresenter updateApkPresenter;
    private UpdateApkDialogV2 updateDialog;

    private PushPresenter pushPresenter;
    private String jpushType;
    private String jpushValue;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The swipe-back gesture is turned off on this screen.
        getSwipeBackLayout().setEnableGesture(false);

        // Binding must happen before initView, because initView and the tab setup use the bound
        // views.
        ButterKnife.bind(this);

        updateApkPresenter = new UpdateApkPresenter(this);
        pushPresenter = new PushPresenter(this);
        // Push registration is only started for a logged-in user.
        if (PandaApp.isLogin()) {
            pushPresenter.initRegistrationID();
        }

        initView();

        // Missing extras become "", so the length check below is safe; a plain launch with no
        // "type" extra gives "" and opens no detail screen.
        jpushType = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
        jpushValue = getIntent().getStringExtra("link") != null ? getIntent().getStringExtra("link") : "";
        Log.e("onCreate", jpushType);
        Log.e("onCreate", jpushValue);
        // Runs after initView, so the tabs already exist behind any detail screen that is opened.
        if (jpushType.length() != 0) {
            jpushJump(jpushType, jpushValue);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including returns from detail screens and from the
        // install-permission settings screen.
        updateApkPresenter.checkUpdate();
    }

    private void initView() {
        initTabFragment();
        initScaleImage();

        // Created here because onBackPressed calls updateDialog.showing() unconditionally.
        updateDialog = new UpdateApkDialogV2(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A logout intent switches to the first tab and resets the Mine tab with an empty
        // UserInfo.
        boolean logout = intent.getBooleanExtra("logoutSuccess", false);
        if (logout) {
            mViewPager.setCurrentItem(0);
            MineFragment mineFragment = (MineFragment) fragmentList.get(2);
            mineFragment.initUserInfo(new UserInfo());
        }

        // Each new intent overwrites the push values from the previous one; an intent with no
        // "type" opens nothing.
        jpushType = intent.getStringExtra("type") != null ? intent.getStringExtra("type") : "";
        jpushValue = intent.getStringExtra("link") != null ? intent.getStringExtra("link") : "";
        Log.e("onNewIntent", jpushType);
        Log.e("onNewIntent", jpushValue);
        if (jpushType.length() != 0) {
            jpushJump(jpushType, jpushValue);
        }
    }


    /**
     * 创建底部导航
     */
    private void initTabFragment() {

        fragmentList = new ArrayList<>();
        // The null checks reuse the existing fragment instances if this method runs again.
        if (mApartmentFragment == null) {
            mApartmentFragment = new ApartmentFragment();
        }
        fragmentList.add(mApartmentFragment);
        if (mLiveFragment == null) {
            mLiveFragment = new LiveFragment();
        }
        fragmentList.add(mLiveFragment);
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
        fragmentList.add(mMineFragment);

        List<View> views = new ArrayList<>();
        View apartmentTab = LayoutInflater.from(this).inflate(R.layout.tab_main_apartment, null, false);
        // The first tab is marked checked by hand, because the selection listener added below only
        // reacts to later changes.
        if (apartmentTab != null) {
            SimpleTabRelative simpleCheck = apartmentTab.findViewById(R.id.simple_check);
            simpleCheck.setChecked(true);
        }
        View liveTab = LayoutInflater.from(this).inflate(R.layout.tab_main_live, null, false);
        View mineTab = LayoutInflater.from(this).inflate(R.layout.tab_main_mine, null, false);
        views.add(apartmentTab);
        views.add(liveTab);
        views.add(mineTab);
        ContentViewPagerAdapter adapter = new ContentViewPagerAdapter(getSupportFragmentManager(), views, fragmentList);

        mViewPager.setAdapter(adapter);
        // With three pages and a limit of 3, no page is destroyed when it is off screen.
        mViewPager.setOffscreenPageLimit(3);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(0);//去掉下面的滑条
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // Keeps each SimpleTabRelative's checked state in step with the selection; reselecting a
        // tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    SimpleTabRelative simpleCheck = tabView.findViewById(R.id.simple_check);
                    simpleCheck.setChecked(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    SimpleTabRelative simpleCheck = tabView.findViewById(R.id.simple_check);
                    simpleCheck.setChecked(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换tab
     *
     * @param position 第几个tab
     * @param type     在该tab下的第几页
     */
    public void setCurrentItem(int position, int type) {
        // getType must have been called before this, since onTypeListener is used directly. The
        // type is set before the page changes.
        onTypeListener.setType(type);
        mViewPager.setCurrentItem(position);
    }

    /**
     * 接口回调获取切换后的type
     */
    public void getType(OnTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    /**
     * 切换后在确定type
     */
    public interface OnTypeListener {
        void setType(int type);
    }

    @Override
    public void updateUserInfo() {
        // Index 2 is the Mine fragment, because of the order set in initTabFragment.
        MineFragment mineFragment = (MineFragment) fragmentList.get(2);
        mineFragment.initUserInfo(UserInfoModel.getUserInfo());
    }

    @Override
    public void updateServicePhone(String phone) {
        MineFragment mineFragment = (MineFragment) fragmentList.get(2);
        mineFragment.initServicePhone(phone);
    }


    @Override
    public void onBackPressed() {
        // While the update dialog is showing, back does nothing at all.
        if (updateDialog.showing()) {
            return;
        }
        if (pvImage.isScale()) {
            pvImage.hideScaleView();
        } else {
            // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000; a
            // press at 11500 ms (1500 ms later) moves the task to the back without finishing it; a
            // press at 12500 ms would show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                MakeToast.create(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
        }
    }


    public void initScaleImage() {
        pvImage.setAttachActivity(this);
        pvImage.setAttachView(rlRoot);
    }

    public PhotoView getScaleImage() {
        return pvImage;
    }

    public void setScaleImage(Bitmap bitmap) {
        pvImage.setImageBitmap(bitmap);
    }

    public void setScaleImage(int imageRes) {
        pvImage.setImageResource(imageRes);
    }

    public void showScaleImage(ImageView image) {
        pvImage.showScaleImage(image);
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        // getMaxSelectCount is 1, so only the first path is used.
        if (bitmapSrcList.size() > 0) {
            // An empty list is ignored. Otherwise the path goes to MineFragment as the new avatar.
            MineFragment fragment = (MineFragment) fragmentList.get(2);
            fragment.updateAvatar(bitmapSrcList.get(0));
        }
    }

    /**
     * These four overrides return fixed values for PhotoActivity's hooks: crop, square, compress,
     * and one image at most.
     */
    @Override
    protected boolean isNeedCrop() {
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
    public void findNewVersion(@NonNull String updateType,
                               @NonNull String url,
                               String title,
                               List<String> desc) {
        // The key listener swallows the back key, so back never dismisses the dialog; together
        // with onBackPressed this keeps the dialog up.
        updateDialog.setUpdateMessage(updateType, url, title, desc);
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//return true,则屏蔽系统返回键
                } else {
                    return false;
                }
            }
        });
        // Type "1" always shows and cannot be dismissed by touching outside. Any other type shows
        // at most once per calendar day: today is formatted as yyyy-MM-dd and compared with
        // "softUpdateDate". On first run the stored value is null, so the dialog shows and today
        // is saved.
        if ("1".equals(updateType)) {
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.show();
        } else {
            SharedPreferences sharedPreferences = PandaApp.getAppSharedPreferences();
            String preSoftUpdateDate = sharedPreferences.getString("softUpdateDate", null);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String today = dateFormat.format(new Date());
            if (!today.equals(preSoftUpdateDate)) {
                updateDialog.show();
                sharedPreferences.edit().putString("softUpdateDate", today).apply();
            }
        }
    }

    @Override
    public void normalInstall(@NonNull String path) {

        File apkPath = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 on, the APK is shared as a content URI from FileProvider with the authority
        // "<package>.FileProvider", and read permission is granted. Earlier versions use a plain
        // file URI with NEW_TASK. setFlags replaces any flags set before it.
        if (Build.VERSION.SDK_INT >= 24){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".FileProvider", apkPath);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }


    /**
     * 极光推送跳转页面
     */
    private void jpushJump(String myValue, String value) {
        // The first argument picks the destination and the second is passed on as a URL or an ID.
        // Cases "6" and "99" ignore the value, and any other type opens nothing.
        switch (myValue) {
            //图文跳转
            case "1": {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getString(R.string.text_card_about_panda_fragment_mine));
                intent.putExtra("url", value);
                startActivity(intent);
            }
            break;
            //项目
            case "2": {
                Intent intent = new Intent(this, ProjectDetailsActivity.class);
                intent.putExtra("projectID", value);
                startActivity(intent);
            }
            break;

            //户型
            case "3": {
                Intent intent = new Intent(this, ModelDetailsActivity.class);
                intent.putExtra("modelID", value);
                startActivity(intent);
            }
            break;

            //话题
            case "4": {
                Intent intent = new Intent(this, TopicDetailsActivity.class);
                intent.putExtra("topicID", value);
                startActivity(intent);
            }
            break;

            //优惠活动
            case "5": {
                Intent intent = new Intent(this, ActivityDetailsActivity.class);
                intent.putExtra("activeID", value);
                startActivity(intent);
            }
            break;

            //我的出租房
            case "6": {
                Intent intent = new Intent(this, MyRentActivity.class);
                startActivity(intent);
            }
            break;

            //我的消息提醒
            case "99": {
                Intent intent = new Intent(this, MyUserMessageActivity.class);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResponseProgress(long bytesRead, long contentLength) {
        // Multiplying by 1.0 makes the division floating point. For example, 512 of 2048 bytes
        // gives 0.25 × 100 = 25; integer division would give 0 until the download finished.
        int ratio = (int) (bytesRead * 1.0 / contentLength * 100);
        Log.e("sss", "ratio = " + ratio);
        updateDialog.setProgress(ratio);
    }

    @Override
    public void onResponseDone() {
        // The dialog is marked done before the install check, so it updates even when the install
        // is deferred.
        updateDialog.done();

        // On API 26 and above, a missing unknown-sources permission opens settings, and the
        // install resumes in onActivityResult. Older versions install directly.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean hasInstallPermission = isHasInstallPermissionWithO(this);
            if (!hasInstallPermission) {
                startInstallPermissionSettingActivity(this);
            } else {
                updateApkPresenter.install();
            }
        } else {
            updateApkPresenter.install();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches this view from the update presenter.
        updateApkPresenter.detachView(this);
    }

    @Override
    public void onPushComplete() {

    }

    /**
     * 检查是否拥有安装权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as having no permission.
        if (context == null) {
            return false;
        }

        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 开启安装未知来源权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        // The context is cast to Activity to start the settings screen for a result, so callers
        // must pass an Activity; here it is always this.
        if (context == null) {
            return;
        }

        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));

        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settings screen returns no OK result, so the permission itself is checked. The install
        // resumes only when the user comes back from the unknown-sources settings screen opened in
        // onResponseDone with the permission granted.
        if (requestCode == REQUEST_CODE_APP_INSTALL && Build.VERSION.SDK_INT >= 26
                && isHasInstallPermissionWithO(this)) {
            updateApkPresenter.install();
        }
    }
}
