/*
 * Shows the details of one room model and lets the user share it, favorite it, call a service
 * number, book a viewing or start a reservation. Each time the activity resumes, initData reads
 * "modelID" from the intent and asks ModelDetailsPresenter for the display data. The presenter
 * calls back onUpdateModelDisplayData, which fills the carousel, labels, furniture, traffic, map
 * tabs, prices, favorite icon, share data, sign type and call dialog. Fields written there (share,
 * sign_type, houseId, coordinates, isPhone) stay null or default until that first callback, and
 * the click handlers check for this. Reservation goes straight to ReserveActivity when sign_type
 * is "1"; otherwise it asks the presenter for a sign type, whose result opens
 * WriteTenantInfoActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.DisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.adapter.FurnitureListAdapter;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.NumberIndicator;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.FavoritePresenter;
import com.lannovia.hippocommune_android.presenter.imp.ModelDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteView;
import com.lannovia.hippocommune_android.ui.IModelDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivityV2;
import com.lannovia.hippocommune_android.ui.imp.map.MapFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.LabelTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TrafficView;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;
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
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 房型详情
 */

public class ModelDetailsActivity extends LoadingActivity implements IModelDetailsView, CallManagerDialog.CallPhone,IFavoriteView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag for the share callbacks and for share clicks made before any share data exists.
     */
    private final static String TAG = "ModelDetailsActivity";

    /**
     * Handed to FurnitureListAdapter together with the furniture list.
     */
    private final static int FURNITURE_COUNT = 5;

    /**
     * Root content layout, kept invisible during the first load only (see showLoading and
     * closeLoading).
     */
    @BindView(R.id.activity_model_details)
    RelativeLayout rootRelative;
    @BindView(R.id.swipe_activity_model_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.view_pager_display_activity_model_details)
    AutoScrollHorizontalViewPager vpDisplay;
    @BindView(R.id.indicator_display_activity_model_details)
    NumberIndicator displayIndicator;
    @BindView(R.id.text_area_activity_model_details)
    TextView tvArea;
    @BindView(R.id.text_introduction_activity_model_details)
    TextView tvIntroduction;
    @BindView(R.id.linear_feature_group_activity_model_details)
    LinearLayout llFeatureGroup;
    @BindView(R.id.text_model_activity_model_details)
    TextView tvModelType;
    @BindView(R.id.recycler_furniture_activity_model_details)
    RecyclerView rcFurniture;
    @BindView(R.id.linear_traffic_activity_model_details)
    LinearLayout llTraffic;
    @BindView(R.id.scroll_root_activity_model_details)
    NestedScrollView scrollRoot;
    @BindView(R.id.top_layout_activity_model_details)
    TopLayout topLayout;
    @BindView(R.id.text_min_price_activity_model_details)
    TextView minPriceText;
    @BindView(R.id.relative_min_max_price)
    RelativeLayout minMaxRelative;
    @BindView(R.id.text_max_price_activity_model_details)
    TextView maxPriceText;
    @BindView(R.id.linear_map_activity_model_details)
    LinearLayout llMap;
    @BindView(R.id.relative_price_activity_model_details)
    RelativeLayout priceRelative;
    @BindView(R.id.text_price_activity_model_details)
    TextView tvPrice;
    @BindView(R.id.text_reserve_activity_model_details)
    TextView tvReserve;
    @BindView(R.id.text_make_appointment_activity_model_details)
    TextView tvAppoint;
    @BindView(R.id.text_title_activity_model_detail)
    TextView tvTitle;
    @BindView(R.id.image_favorites_activity_model_details)
    ImageView ivFavorites;


    @BindView(R.id.viewPager_map)
    ViewPager viewPager;
    @BindView(R.id.tabLayout_map)
    TabLayout tabLayout;
    @BindView(R.id.tv_long_rent)
    TextView tv_long_rent;
    /**
     * Set by initMap so the six map fragments are built once, although onUpdateModelDisplayData
     * runs again on every refresh and resume.
     */
    private boolean isLoad = false;
    private List<String> tabList;
    private List<BaseFragment> fragments;
    /**
     * Latest vertical offset of scrollRoot, written by the scroll listener and compared there
     * against the 202dp border.
     */
    private int scrollY;
    /**
     * True when the model is a favorite. The server value sets it ("1" means favorite), and
     * onFavoriteStatusChanged updates it; onFavoritesClick uses it to choose between remove and
     * add.
     */
    private boolean isFavorites = false;

    /**
     * Reassigned from the intent on every resume by initData, then used for refresh, favorites and
     * appointments.
     */
    private String modelID;

    private NormalDialog normalDialog;
    private SharePopupWindow sharePopupWindow;

    private ModelDetailsPresenter modelDetailsPresenter;
    private FavoritePresenter favoritePresenter;
    private CallManagerDialog callManagerDialog;

    // 轮播图
    private ArrayList<String> displayImageUrlList;
    private DisplayViewPagerAdapter displayAdapter;

    // 家具
    private ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList;
    private FurnitureListAdapter furnitureListAdapter;

    // 房间列表
    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    private RoomListPop roomListPop;
    /**
     * When the server sends "0", the appointment button is disabled.
     */
    private String cansee;

    /**
     * Gates call(): when false, choosing a number in the call dialog does nothing.
     */
    private boolean isPhone;
    /**
     * Kept between call() and the asynchronous permission result, where callWhenPermissionSuccess
     * dials it.
     */
    private String mPhoneNumber;

    private UMShareListener shareListener;
    /**
     * Null until display data arrives; while null, the share buttons only log and dismiss.
     */
    private Share share;

    /**
     * "1" lets a reservation open ReserveActivity directly; any other value, null included, goes
     * through modelDetailsPresenter.getModelSignType first.
     */
    private String sign_type;
    /**
     * Id of the model from the display data, passed as "houseId" by onReserveClick.
     */
    private String houseId;
    /**
     * Longitude and latitude are kept as strings and parsed with Double.valueOf only after a
     * non-blank check; a non-numeric value would throw NumberFormatException at that point.
     */
    private String longitude;
    private String latitude;
    private int radios;
    private String projectsTitle;
    private String houseType;
    private String projectName;
    /**
     * True until the first closeLoading, so only the first load hides the page content.
     */
    private boolean isFirstIn = true;

    @Override
    protected View getBackgroundView() {
        // Supplies the view_background view to LoadingActivity.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_details);
        // Views must be bound before initView, because every init step reads the bound fields;
        // data is loaded later, in onResume.
        ButterKnife.bind(this);
        modelDetailsPresenter = new ModelDetailsPresenter(this);
        favoritePresenter = new FavoritePresenter(this);
        initView();
    }

    private void initView() {
        callManagerDialog = new CallManagerDialog(this, this);
        initTopLayout();
        initPopup();
        initRefresh();
        initDisplayViewPager();
        initFurniture();
        initRoomList();
        // Switches the toolbar style at 202dp of scroll; at a density of 3.0 that is 606px. Below
        // the border the toolbar is transparent with white icons and no title, matching
        // initTopLayout. Past it, the toolbar turns white with dark icons and projectName as
        // title, which is null until data arrives. The images are set again on every scroll event,
        // not only when the border is crossed.
        scrollRoot.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollY = scrollRoot.getScrollY();
                int borderHeight = (int) DisplayUtils.dip2px(ModelDetailsActivity.this, 202f);
                if (scrollY > borderHeight) {
                    topLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
                    topLayout.setNavigationImage(R.mipmap.arrow_back, 22, 37, 30);
                    topLayout.setMenuImage(R.mipmap.share, 31, 37, 30);
                    topLayout.setTitle(projectName);
                } else {
                    topLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    topLayout.setNavigationImage(R.mipmap.arrow_back_white, 22, 37, 30);
                    topLayout.setMenuImage(R.mipmap.share_white, 31, 37, 30);
                    topLayout.setTitle(null);
                }
            }
        });
    }

    private void initMap() {
        // Set before building, so a later data refresh skips this method.
        isLoad = true;
        tabList = new ArrayList<>();
        tabList.add("交通");
        tabList.add("商超");
        tabList.add("教育");
        tabList.add("餐饮");
        tabList.add("金融");
        tabList.add("医疗");
        fragments = new ArrayList<>();
        // Builds six fragments that share the same coordinates, radius, project title and house
        // number and differ only in the category label.
        for (int i = 0; i < tabList.size(); i++) {
            fragments.add(
                    MapFragment.getInstance(Double.valueOf(longitude), Double.valueOf(latitude), radios, tabList.get(i), projectsTitle, houseType));
        }
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all six map pages alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager has created the tabs, then swaps each one for the
        // adapter's custom view; a null tab is skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @OnClick(R.id.tv_see)
    public void onSeeClick() {
        // Like onMapClick, this does nothing until the data has supplied non-blank coordinates.
        if (longitude == null || longitude.trim().length() <= 0) return;
        if (latitude == null || latitude.trim().length() <= 0) return;
        // MapActivityV2 gets the parsed coordinates together with the radius, project title and
        // house number; onMapClick sends MapActivity only the coordinates.
        startActivity(new Intent(this, MapActivityV2.class)
                .putExtra("longitude", Double.valueOf(longitude))
                .putExtra("latitude", Double.valueOf(latitude))
                .putExtra("radios", radios)
                .putExtra("projectsTitle", projectsTitle)
                .putExtra("houseType", houseType)
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the page fetches fresh data on every return, for example after
        // login or after a reservation screen closes. The carousel scrolls only while the activity
        // is in the foreground.
        initData();
        vpDisplay.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vpDisplay.stopAutoScroll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result forwarded so that share and auth callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters from this view and releases the Umeng and RichText resources
        // bound to this activity.
        modelDetailsPresenter.detachView(this);
        favoritePresenter.detachView(this);
        UMShareAPI.get(this).release();
        RichText.clear(this);
    }

    private void initData() {
        // This local shadows the field. In dev builds an empty id fails fast with AssertionError;
        // in other builds it is passed to the presenter as is.
        String modelID = getIntent().getStringExtra("modelID");
        if (PandaApp.isDev() && TextUtils.isEmpty(modelID)) {
            throw new AssertionError(modelID);
        }
        this.modelID = modelID;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Used by both the swipe gesture and initData, and fetches only the display data for the
        // current modelID.
        modelDetailsPresenter.getModelDisplayData(modelID);
    }

    @Override
    public void onRefreshComplete() {
        // Stops the spinner only if a swipe started it, because loads triggered from onResume
        // never show it.
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    private void initTopLayout() {
        // Starts with white icons and the same sizes used by the scroll listener below the border,
        // so the first frame matches an unscrolled page.
        topLayout.init(this);
        topLayout.setNavigationImage(R.mipmap.arrow_back_white, 22, 37, 30);
        topLayout.setMenuImage(R.mipmap.share_white, 31, 37, 30);
        topLayout.setDividerLine(8);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sharePopupWindow is created in initPopup, which runs right after this method, so
                // it exists before any click can happen.
                sharePopupWindow.showPop();
            }
        });
    }

    private void initPopup() {
        sharePopupWindow = new SharePopupWindow(this);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(final SHARE_MEDIA share_media) {
                // After a successful share the app shows a toast and then removes the platform
                // authorization; the result of that removal is ignored.
                MakeToast.create(ModelDetailsActivity.this, R.string.toast_share_success);
                // 分享完取消授权
                UMShareAPI.get(ModelDetailsActivity.this).deleteOauth(ModelDetailsActivity.this, share_media,
                        new UMAuthListener() {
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
                // Share failures and cancellations are only logged; the user sees no message.
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", throwable.getMessage(),
                        throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };

        sharePopupWindow = new SharePopupWindow(this);

        // All three targets follow the same steps: share when data has loaded, otherwise log, and
        // dismiss the popup in both cases.
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToWeChat", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToWeChatCircle", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "shareToSina", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });
    }

    private void initRefresh() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * Thin wrapper that passes its arguments on to doShare.
     */
    private void invokeShare(SHARE_MEDIA shareMedia, Share share) {
        doShare(shareMedia, share);
    }

    private void doShare(SHARE_MEDIA shareMedia, Share share) {
        String title = share.getShare_title();
        String content = share.getShare_desc();
        // Sets Umeng's global debug flag on every share.
        Config.DEBUG = true;
        // Shares as a web link. Null title or description becomes an empty string, the app
        // launcher icon is the thumbnail, and shareListener receives the result.
        UMWeb web = new UMWeb(share.getShare_url());
        web.setTitle(title == null ? "" : title);
        web.setThumb(new UMImage(ModelDetailsActivity.this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);
        new ShareAction(ModelDetailsActivity.this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    private void initDisplayViewPager() {
        // The adapter and the indicator both keep this same list, so later updates must clear and
        // refill it in place rather than assign a new list.
        displayImageUrlList = new ArrayList<>();
        displayAdapter = new DisplayViewPagerAdapter(this, displayImageUrlList);
        vpDisplay.setAdapter(displayAdapter);
        displayIndicator.setupWithViewPager(vpDisplay, displayImageUrlList);
        // Auto-scroll interval in milliseconds, so the carousel advances every five seconds.
        vpDisplay.setInterval(5000);
    }

    private void initFurniture() {
        // Shared in place with FurnitureListAdapter, as with the image list, and shown as a
        // horizontal row.
        furnitureList = new ArrayList<>();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcFurniture.setLayoutManager(manager);
        furnitureListAdapter = new FurnitureListAdapter(this, furnitureList, FURNITURE_COUNT);
        rcFurniture.setAdapter(furnitureListAdapter);
    }

    private void initRoomList() {
        // RoomListPop holds this list; onUpdateRoomList refills it in place and then calls
        // updateView.
        roomList = new ArrayList<>();
        roomListPop = new RoomListPop(this, roomList);
        roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage room) {
                // A null room is ignored. With sign_type "1" the room id goes to ReserveActivity
                // as "roomID"; otherwise the presenter fetches the sign type for that room, and
                // its callback onUpdataSignType opens the tenant form.
                if (room != null) {
                    if ("1".equals(sign_type)) {
                        Intent intent = new Intent(ModelDetailsActivity.this, ReserveActivity.class);
                        intent.putExtra("roomID", room.getId());
                        startActivity(intent);
                    } else {
                        modelDetailsPresenter.getModelSignType(room.getId());
                    }
                }
            }
        });
    }

    @OnClick(R.id.image_favorites_activity_model_details)
    public void onFavoritesClick() {
        // Logged-out users are sent to login. Otherwise the current isFavorites picks remove or
        // add, and the result comes back through onFavoriteStatusChanged.
        if (PandaApp.isLogin()) {
            if (isFavorites) {
                favoritePresenter.removeFavorite("5", modelID);
            } else {
                favoritePresenter.addFavorite("5", modelID);
            }
        } else {
            needLogin();
        }
    }

    private void callWhenPermissionSuccess() {
        // Runs only after CALL_PHONE is granted; it closes the dialog and dials mPhoneNumber at
        // once with ACTION_CALL.
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    /**
     * AndPermission routes results for request code 161, the code used in call(), to these two
     * annotated methods.
     */
    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only when the user has permanently denied the permission is a dialog shown that points
        // to system settings (request code 176); an ordinary denial does nothing.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result to AndPermission is what makes the @PermissionYes and
        // @PermissionNo methods fire.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnClick(R.id.text_make_appointment_activity_model_details)
    public void onMakeAppointmentClick() {
        // Requires login and passes the model id; the button itself is disabled when cansee is
        // "0".
        if (!PandaApp.isLogin()) {
            needLogin();
        } else {
            Intent intent = new Intent(this, MakeAppointmentActivity.class);
            intent.putExtra("modelID", modelID);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linear_map_activity_model_details)
    public void onMapClick() {
        // Opens only after data has supplied non-blank coordinates, and sends MapActivity the two
        // parsed values.
        if (longitude == null || longitude.trim().length() <= 0) return;
        if (latitude == null || latitude.trim().length() <= 0) return;
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("latitude", Double.valueOf(latitude));
        intent.putExtra("longitude", Double.valueOf(longitude));
        startActivity(intent);
    }

    @OnClick(R.id.text_reserve_activity_model_details)
    public void onReserveClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else {
            // Same decision as in the room-list confirm, but the whole model's houseId is sent
            // under the key "houseId" instead of a room id under "roomID".
            if ("1".equals(sign_type)) {
                Intent intent = new Intent(this, ReserveActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
            } else {
                modelDetailsPresenter.getModelSignType(houseId);
            }
        }
    }

    @Override
    public void onUpdateModelDisplayData(@NonNull GetModelDisplayRes.ModelDisplay data) {

        // 图
        displayImageUrlList.clear();
        // Takes the big picture URL of each picture, refilling the shared list in place and
        // notifying both the adapter and the indicator.
        for (ProjectDetailsRes.ProjectDetails.PictureUrl pictureUrl : data.getPics()) {
            displayImageUrlList.add(pictureUrl.getBig_pic());
        }
        displayAdapter.notifyDataSetChanged();
        displayIndicator.notifyDataSetChanged();


        // 标签
        List<String> featureList = data.getOther_info();
        // Cleared first so a refresh does not duplicate labels. The margin is set after addView
        // because the view only has layout params once it is added, and LinearLayout's params
        // extend MarginLayoutParams, so the cast holds.
        llFeatureGroup.removeAllViews();
        for (String feature : featureList) {
            LabelTextView textView = new LabelTextView(this);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.textPrimary));
            textView.setText(feature);
            llFeatureGroup.addView(textView);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    textView.getLayoutParams();
            params.rightMargin = (int) DisplayUtils.convertPixel(this, 13);
            textView.setLayoutParams(params);
        }

        // 家具
        furnitureList.clear();
        // data.getFacilities() replaces the shared furniture list in place.
        furnitureList.addAll(data.getFacilities());
        furnitureListAdapter.notifyDataSetChanged();

        // 交通
        List<Info> trafficInfo = new ArrayList<>();
        trafficInfo.clear();
        // Entries with an empty title are skipped, but the top margin depends on the index rather
        // than on the views added. With titles "", "Metro", "Bus", the Metro row is shown first
        // and still gets the margin because its index is 1.
        llTraffic.removeAllViews();
        trafficInfo = data.getTraffic();
        for (int i = 0; i < trafficInfo.size(); i++) {
            TrafficView trafficView = new TrafficView(this);
            Info traffic = trafficInfo.get(i);
            String title = traffic.getTitle();
            if (!TextUtils.isEmpty(title)) {
                trafficView.setData(title, traffic.getInfo());
                llTraffic.addView(trafficView);
                if (i != 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            trafficView.getLayoutParams();
                    params.topMargin = (int) DisplayUtils.convertPixel(this, 36);
                    trafficView.setLayoutParams(params);
                }
            }
        }
        // Coordinates, radius, title and house number are refreshed each time. The map section is
        // always shown, but the tabs are built only once, when both coordinates are non-blank.
        // getLongitude_and_latitude() must not be null here.
        longitude = data.getLongitude_and_latitude().getLongitude();
        latitude = data.getLongitude_and_latitude().getLatitude();
        radios = data.getMap_range();
        projectsTitle = data.getProjects_title();
        houseType = data.getHouse_number();
        llMap.setVisibility(View.VISIBLE);
        if (!isLoad && longitude != null && longitude.trim().length() > 0
                && latitude != null && latitude.trim().length() > 0) initMap();

        // 信息
        projectName = data.getProjects_title() + " " + data.getHouse_number();
        tvTitle.setText(projectName);
        tv_long_rent.setText(data.getPrice_range());
        String minPrice = data.getMin_price();
        String maxPrice = data.getMax_price();
        // A range is shown only when both bounds are non-empty; with min "3000" and max "" the
        // single quarter rental is shown instead.
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            priceRelative.setVisibility(View.GONE);
            minMaxRelative.setVisibility(View.VISIBLE);
            minPriceText.setText(minPrice);
            maxPriceText.setText(maxPrice);
        } else {
            priceRelative.setVisibility(View.VISIBLE);
            minMaxRelative.setVisibility(View.GONE);
            tvPrice.setText(data.getQuarter_rental());
        }
        tvArea.setText(getString(R.string.symbol_area, data.getArea()));
        tvModelType.setText(data.getHousetype_code());
        String text = data.getHouse_intro();

        // An empty introduction leaves whatever text the view already had.
        if (!TextUtils.isEmpty(text)) {
            RichText.from(text).bind(this).into(tvIntroduction);
        }

        // Any value other than "1", null included, counts as not a favorite.
        isFavorites = "1".equals(data.getIs_favorite());
        ivFavorites.setImageResource(isFavorites ? R.mipmap.favorites :
                R.mipmap.favorites_white);

        share = data.getShare();
        sign_type = data.getSign_type();
        houseId = data.getId();
        cansee = data.getCansee();
        // Only "0" changes the button; other values leave its current state as it is.
        if ("0".equals(cansee)) {
            tvAppoint.setEnabled(false);
            tvAppoint.setTextColor(getResources().getColor(R.color.textPrimary));
        }

        // 拨打电话
        isPhone = data.is_phone();
        callManagerDialog.setPhoneTitle(data.getService_name());
        callManagerDialog.setServiceTime(data.getService_phone_time());
        callManagerDialog.setPhoneNumber(data.getService_phone());
    }

    @Override
    public void onUpdateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> roomList) {
        // Refilled in place because RoomListPop keeps this same list.
        this.roomList.clear();
        this.roomList.addAll(roomList);
        roomListPop.updateView();
    }


    @Override
    public void onUpdataSignType(@NonNull GetModelPostSign.DataBean signData) {
        // The sign-type result supplies the order and room ids that the tenant form needs.
        Intent intent = new Intent(this, WriteTenantInfoActivity.class);
        intent.putExtra("order_id", signData.getOrder_id());
        intent.putExtra("room_id", signData.getRoom_id());
        startActivity(intent);
    }

    @Override
    public void onFavoriteStatusChanged(boolean isFavorites) {
        // Keeps the flag and the icon in step with the result confirmed by the presenter.
        this.isFavorites = isFavorites;
        ivFavorites.setImageResource(this.isFavorites ? R.mipmap.favorites :
                R.mipmap.favorites_white);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Only the first load hides the whole page; later refreshes keep the old content visible
        // under the loading view.
        if (isFirstIn) {
            rootRelative.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        if (isFirstIn) {
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }

    @Override
    public void call(String phoneNumber) {
        // The number is stored first because the permission result arrives asynchronously and
        // callWhenPermissionSuccess reads it from this field. If permission is already granted,
        // AndPermission reports success straight away and the call goes ahead; otherwise a
        // rationale dialog may be shown first.
        mPhoneNumber = phoneNumber;
        if (isPhone) {
            AndPermission.with(this)
                    .requestCode(161)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            AndPermission.rationaleDialog(ModelDetailsActivity.this, rationale).show();
                        }
                    }).send();
        }
    }
}
