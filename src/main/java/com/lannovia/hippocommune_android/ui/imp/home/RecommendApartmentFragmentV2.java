/*
 * Builds a home screen in which one XRecyclerView shows pages of apartment projects beneath a
 * header view, and that header holds a banner, a grid of navigation icons, a customer-service call
 * button and a horizontal strip of featured housing. Three presenters are created with this
 * fragment as their view and send results back through the interface methods. Those methods change
 * the shared lists in place and notify the matching adapter. Home info (banner, icons, phone
 * settings) is requested again on every onResume, depending on the cached login state. A call goes
 * from the header button to the dialog, then to call(), then to a CALL_PHONE request under code
 * 161, and on grant to callWhenPermissionSuccess. initView must finish before any presenter
 * callback arrives, because the callbacks use the adapters, the dialog and the icon list it
 * creates.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ApartmentListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.HomePresenter;
import com.lannovia.hippocommune_android.presenter.imp.HousesListPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IHouseListView;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.ApartmentAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HousingAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.NotLoginHomeIconAdapter;
import com.lannovia.hippocommune_android.util.GlideImageLoader;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
    推荐公寓
 */
public class RecommendApartmentFragmentV2 extends BaseFragment implements IRecommendApartmentView, CallManagerDialog.CallPhone
        , IListView<ApartmentListInfo.DataBean>, IHouseListView<HousingListInfo.DataBean>, IDetailsView<HomeInfo> {

    /**
     * Inflated in initView and added to the apartment list as its header; the banner, icon grid,
     * housing strip, call button and tips text are all found inside it, so the init helpers must
     * run after it is inflated.
     */
    private View headerView;
    private Banner mBanner;
    /**
     * Rebuilt from scratch on each initBanner call, one URL per slider and in slider order.
     */
    private List<String> mListImage;
    private RecyclerView recycler_icon;
    /**
     * Horizontal featured-housing strip inside the header; it pages on its own, separately from
     * the apartment list.
     */
    RecyclerView housingRecycler;
    /**
     * Assigned by the ButterKnife binding in onCreateView, so it is null before ButterKnife.bind
     * runs.
     */
    @BindView(R.id.recycler_apartment)
    XRecyclerView apartmentRecycler;

    private HomePresenter homePresenter;//首页banner
    private ApartmentListPresenter apartmentListPresenter;
    private HousesListPresenter housesListPresenter;
    private ApartmentAdapterV2 apartmentAdapterV2;
    private HousingAdapterV2 housingAdapterV2;
    /**
     * Handed to ApartmentAdapterV2 in initView; the callbacks only clear, fill and append to this
     * same instance and then notify, and never replace it.
     */
    private List<ApartmentListInfo.DataBean> apartmentList = new ArrayList<>();
    private List<HousingListInfo.DataBean> housingList = new ArrayList<>();
    /**
     * Last apartment page received; starts at 1 and rises only in onUpdateData, after a page has
     * arrived.
     */
    private int apartmentPage = 1;
    private String limit = "10";

    /**
     * Unlike apartmentPage, this rises in the scroll listener before the next housing page is
     * requested.
     */
    private int housePage = 1;

    //导航
    private List<HomeInfo.DataBean.NavigationBean> navigationBeanList;
    private NotLoginHomeIconAdapter notLoginHomeIconAdapter;

    //客服选择
    private CallManagerDialog callManagerDialog;
    /**
     * Set by call() before the permission request so the grant handler can dial it later.
     */
    private String mPhoneNumber;
    /**
     * False until getHomeData runs, so call() does nothing until home info with the phone flag has
     * loaded.
     */
    private boolean isPhone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_apartment_v2, container, false);
        // Binding must come before initView, which uses apartmentRecycler at once.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        // Page 1 of each list is requested at creation; which callback delivers it is up to the
        // presenter.
        loadApartmentData(apartmentPage);
        loadHouseData(housePage);
        return view;
    }

    /**
     * Reloads home info on every resume. With no cached token it loads; with a token it skips if
     * the stored user has an empty token or has is_occu "1", and loads otherwise. For example,
     * token "abc" with is_occu "0" loads, while is_occu "1" does not.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = AppCacheModel.getValue("token");
        // The user record is looked up with the token even in the branch where the token is empty;
        // it is only read in the else branch.
        UserInfo userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
        if (TextUtils.isEmpty(token)) {
            Log.d("getHomeInfo", "未登录");
            homePresenter.getHomeInfo();
        } else {
            if (TextUtils.isEmpty(userInfo.getToken())) {
                // 无状态用户不加载
            } else {
                if ("1".equals(userInfo.getIs_occu())) {
                    // 游客不加载
                } else {
                    Log.d("getHomeInfo", "未登录");
                    homePresenter.getHomeInfo();
                }
            }
        }
    }

    private void initPresenter() {
        // Each presenter holds this fragment as its view, so they must exist before
        // loadApartmentData, loadHouseData or onResume use them.
        apartmentListPresenter = new ApartmentListPresenter(this);
        housesListPresenter = new HousesListPresenter(this);
        homePresenter = new HomePresenter(this);
    }


    /**
     * Each call requests one apartment page of `limit` items; onLoadMore asks for the page after
     * apartmentPage, which advances only when that page arrives, so pages go 1, 2, 3 and so on.
     */
    private void loadApartmentData(int page) {
        apartmentListPresenter.getProjectsList(page, limit, "1", "");
    }

    private void loadHouseData(int page) {
        housesListPresenter.getFeaturedHouses(page);
    }

    private void initView() {
        callManagerDialog = new CallManagerDialog(getContext(), this);
        //公寓滚动加载
        apartmentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        apartmentAdapterV2 = new ApartmentAdapterV2(getActivity(), apartmentList);
        // Pull-to-refresh is turned off, so only onLoadMore below ever fires and onRefresh stays
        // empty.
        apartmentRecycler.setPullRefreshEnabled(false);
        apartmentRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received without advancing the counter.
                // With apartmentPage 1 it requests 2, and only onUpdateData moves the counter to
                // 2. If that request never delivers, the next scroll asks for page 2 again.
                loadApartmentData(apartmentPage + 1);
            }
        });
        apartmentRecycler.setAdapter(apartmentAdapterV2);

        // Inflated without a parent; its children are wired by the helpers below before it is
        // attached as the list header.
        headerView = View.inflate(getActivity(), R.layout.header_home_v2, null);
        TextView tv_tips = (TextView) headerView.findViewById(R.id.tv_tips);
        // Bold HTML tags render part of the tip text in bold.
        tv_tips.setText(Html.fromHtml("为您提供<b>快而准</b>的<br>客户服务</br>"));
        initCall();
        initIconList();
        initHousing();
        apartmentRecycler.addHeaderView(headerView);
        //列表点击
        apartmentAdapterV2.setOnItemClickListener(new ApartmentAdapterV2.OnItemClick() {
            @Override
            public void onHeaderClick(String projectID) {
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectID", projectID);
                startActivity(intent);
            }

            @Override
            public void onChildClick(String modelID) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                intent.putExtra("modelID", modelID);
                startActivity(intent);
            }
        });
        // The apartment section of the header switches to the search tab with type 0.
        headerView.findViewById(R.id.linear_apartment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入公寓搜索
                initTabClick(0);
            }
        });
    }

    /**
     * Starts with an empty list in a 4-column grid; getHomeData fills it in place later, so this
     * must run before home data arrives.
     */
    private void initIconList() {
        navigationBeanList = new ArrayList<>();
        recycler_icon = (RecyclerView) headerView.findViewById(R.id.recycler_icon);
        recycler_icon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        notLoginHomeIconAdapter = new NotLoginHomeIconAdapter(getActivity(), navigationBeanList);
        recycler_icon.setAdapter(notLoginHomeIconAdapter);
        notLoginHomeIconAdapter.setOnItemClickListener(new NotLoginHomeIconAdapter.OnIconClick() {
            @Override
            public void onIconClick(HomeInfo.DataBean.NavigationBean navigationBean) {
                // A non-empty URL opens a web page titled with the icon's name. Otherwise the mark
                // chooses a search type from 1 to 4, and an unknown mark does nothing.
                if (!TextUtils.isEmpty(navigationBean.getNavigation_url())) {
                    //跳转webview
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", navigationBean.getNavigation_name());
                    intent.putExtra("url", navigationBean.getNavigation_url());
                    startActivity(intent);
                } else {
                    //跳转进搜索
                    switch (navigationBean.getMark()) {
                        case "long_rent":
                            initTabClick(1);
                            break;
                        case "short_rent":
                            initTabClick(2);
                            break;
                        case "daily_rent":
                            initTabClick(3);
                            break;
                        case "dormitory":
                            initTabClick(4);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Casts the host activity to MainActivity and switches it to page 1 with the given type: 0
     * from the apartment header, 1 to 4 from icon marks.
     */
    private void initTabClick(int type) {
        ((MainActivity) getActivity()).setCurrentItem(1, type);
    }


    /**
     * Called again on every getHomeData, so the banner is reconfigured each time the screen
     * resumes. Banner position i maps to sliderListsBeen.get(i) because the images are added in
     * the same order.
     */
    private void initBanner(final List<HomeInfo.DataBean.SliderListsBean> sliderListsBeen) {
        mBanner = (Banner) headerView.findViewById(R.id.banner);
        mBanner.setImageLoader(new GlideImageLoader());
        mListImage = new ArrayList<>();
        for (int i = 0; i < sliderListsBeen.size(); i++) {
            mListImage.add(sliderListsBeen.get(i).getAdv_imgurl());
        }
        mBanner.setImages(mListImage);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Five seconds between slides.
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        // The offscreen limit equals the image count, so with 3 sliders all 3 pages stay loaded.
        mBanner.setOffscreenPageLimit(mListImage.size());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeInfo.DataBean.SliderListsBean advertisingEO = sliderListsBeen.get(position);
                String skipType = advertisingEO.getStatus();
                // Sliders with a null or blank status do nothing when clicked; unknown status
                // values also fall through the switch.
                if (skipType == null || skipType.trim().length() <= 0)
                    return;

                // Codes 1 to 3 open a link, a project or a house model, and only when the matching
                // id or URL is non-empty. Codes 4 to 9 first require login and call needLogin
                // otherwise. Codes 4 to 6 all open the same URL_JD page, 7 and 8 open the
                // breakfast screen with type "4" or "5", and 9 opens washing.
                switch (skipType) {
                    case "1": {
                        // 跳webView
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        String url = advertisingEO.getAdv_imglink();
                        if (!TextUtils.isEmpty(url)) {
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                    break;
                    case "2": {
                        // 跳项目详情
                        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                        String projectID = advertisingEO.getProjects_id();
                        if (!TextUtils.isEmpty(projectID)) {
                            intent.putExtra("projectID", projectID);
                            startActivity(intent);
                        }
                    }
                    break;
                    case "3": {
                        // 跳房型详情
                        Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                        String modelID = advertisingEO.getHouse_id();
                        if (!TextUtils.isEmpty(modelID)) {
                            intent.putExtra("modelID", modelID);
                            startActivity(intent);
                        }
                    }
                    break;
                    case "4":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        }
                        break;
                    case "5":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        }
                        break;
                    case "6":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        }
                        break;
                    case "7":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            //定制早餐
                            Intent intent = new Intent(getActivity(), FunctionBreakfastActivity.class);
                            intent.putExtra("type", "4");
                            startActivity(intent);
                        }
                        break;
                    case "8":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            Intent intent = new Intent(getActivity(), FunctionBreakfastActivity.class);
                            intent.putExtra("type", "5");
                            startActivity(intent);
                        }
                        break;
                    case "9":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            //我要洗衣
                            Intent intent = new Intent(getActivity(), FunctionWashActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Started only after images, animation, delay and click listener are set.
        mBanner.start();
    }


    @Override
    public void call(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        if (isPhone) {
            AndPermission.with(this)
                    .requestCode(161)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int i, final Rationale rationale) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }).send();
        }
    }

    private void initCall() {
        headerView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callManagerDialog.show();
            }
        });
    }

    /**
     * Sets up the header's horizontal housing strip, its scroll-driven paging and its item clicks.
     */
    private void initHousing() {
        housingRecycler = (RecyclerView) headerView.findViewById(R.id.recycler_housing);
        housingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        housingAdapterV2 = new HousingAdapterV2(getActivity(), housingList);
        housingRecycler.setAdapter(housingAdapterV2);
        housingRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Loads more only when the last item is fully visible and the latest scroll
                    // moved rightwards. With 10 items, index 9 fully visible and the last dx
                    // greater than 0, housePage goes from 1 to 2 and page 2 is requested. Reaching
                    // the end by a leftward fling does not load.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        // 滑到末尾时加载下一页
                        housePage++;
                        loadHouseData(housePage);
                    }
                }
            }

            // Kept in the listener and overwritten on every onScrolled, so it reflects only the
            // most recent scroll step.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当前列表滚动的方向
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        housingAdapterV2.setOnItemClickListener(new HousingAdapterV2.OnItemClick() {
            @Override
            public void onItemClick(HousingListInfo.DataBean dataBean) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                intent.putExtra("modelID", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Closes the dialog, then dials mPhoneNumber directly with ACTION_CALL, which needs the
     * CALL_PHONE grant obtained in call().
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }


    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only a permanent denial shows the settings dialog (code 176); an ordinary denial
        // silently leaves the call dialog open.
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
    public void getHomeData(HomeInfo data) {
        HomeInfo.DataBean dataBean = data.getData();
        isPhone = dataBean.isIs_phone();
        initBanner(dataBean.getSlider_lists());
        callManagerDialog.setServiceTime(dataBean.getService_phone_time());
        callManagerDialog.setPhoneNumber(dataBean.getService_phone());
        navigationBeanList.clear();
        navigationBeanList.addAll(dataBean.getNavigation());
        notLoginHomeIconAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRefreshData(@NonNull List<ApartmentListInfo.DataBean> data, String lastID) {
        apartmentList.clear();
        apartmentList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ApartmentListInfo.DataBean> data, String lastID) {
        // The page counter rises here, on arrival, which is what lets onLoadMore always request
        // apartmentPage + 1.
        apartmentPage++;
        apartmentList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
        apartmentRecycler.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        // Stops further load-more requests on the apartment list.
        apartmentRecycler.setNoMore(true);
    }

    @Override
    public void onComplete() {
        // Ends both the refresh and the load-more states regardless of which one was running.
        apartmentRecycler.refreshComplete();
        apartmentRecycler.loadMoreComplete();
    }

    @Override
    public void onUpdateRecommendProject(@NonNull List<Project> recommendList) {

    }

    @Override
    public void onUpdateProjectList(@NonNull List<Project> projectList) {

    }

    @Override
    public void onHouseRefresh(@NonNull List<HousingListInfo.DataBean> data) {
        housingList.clear();
        housingList.addAll(data);
        housingAdapterV2.notifyDataSetChanged();

    }

    @Override
    public void onHouseUpdate(@NonNull List<HousingListInfo.DataBean> data) {
        housingList.addAll(data);
        housingAdapterV2.notifyDataSetChanged();

    }

    @Override
    public void onHouseNoMore() {

    }

    @Override
    public void onHouseComplete() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
