/*
 * Builds the home screen and routes taps on it to other activities. The screen has a slide banner,
 * three fixed promo images, a grid of service shortcuts, a scrolling message strip, pending bills
 * and a grid of recommended goods. onCreateView binds the views, creates a HomePresenter and runs
 * initView, which creates empty backing lists and builds each adapter on its own list. Data
 * arrives later through getHomeData, after an onResume load or a pull-to-refresh. getHomeData
 * clears and refills those same lists in place and calls notifyDataSetChanged, so no adapter is
 * ever replaced. onResume and onPause start and stop the message strip's auto-scroll, and onError
 * only stops the refresh spinner.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.NavigationBean;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.HomePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.BillAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.FunctionSimpleListAdapter;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HomeMessageAdapter;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.RecommendAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.GlideImageLoader;
import com.lannovia.hippocommune_android.util.ImageManage;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页fragment
 */
public class RecommendMarketFragmentV2 extends BaseFragment implements IRecommendMarketView, IDetailsView<HomeInfo> {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.goods_banner)
    ImageView goods_banner;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.functionL_list)
    RecyclerView viewFunctionList;
    @BindView(R.id.scroll_viewPager)
    AutoScrollVerticalViewPager vpMessage;
    @BindView(R.id.recycler_bill)
    RecyclerView billRecycler;
    @BindView(R.id.recycler_recommend)
    XRecyclerView recommendRecycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.linear_shadow)
    LinearLayout linear_shadow;
    @BindView(R.id.relative_shadow)
    RelativeLayout relative_shadow;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.linear_bill)
    LinearLayout linear_bill;

    /**
     * Image URLs handed to the banner; rebuilt from scratch on each initBanner call, in the same
     * order as the slide list.
     */
    private List<String> mListImage; //轮播图list
    /**
     * Backing list of the function grid adapter; after a load it holds the server navigation
     * entries plus one trailing synthetic entry with mark "z".
     */
    private List<HomeInfo.DataBean.NavigationBean> navigationBeanList;
    private List<HomeInfo.DataBean.NeedPayBean> billList;
    /**
     * Shared with the message adapter; getHomeData clears it early and refills it near the end of
     * the same call.
     */
    private ArrayList<HomeInfo.DataBean.MessagesBean> messageList;
    private List<HomeInfo.DataBean.GoodsBean> recommendList;

    private FunctionSimpleListAdapter functionSimpleListAdapter;
    private HomeMessageAdapter pushMessageAdapter;
    private BillAdapterV2 billAdapterV2;
    private RecommendAdapterV2 recommendAdapterV2;
    /**
     * Created in onCreateView with this fragment as its view; results come back through
     * getHomeData or onError.
     */
    private HomePresenter homePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommennd_market_v2, container, false);
        // Binding must happen before initView, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this, view);

        // The presenter has to exist before the swipe listener or onResume can call getHomeInfo.
        homePresenter = new HomePresenter(this);

        initView();

        return view;
    }

    private void initView() {
        tv_tips.setText(Html.fromHtml("为您提供<b>快而准</b>的<br>客户服务</br>"));
        /* 定义阴影view邦定helper ViewOutlineProvider */
        ViewOutlineProvider vop = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
                outline.setAlpha(0.1f);
            }
        };
        // Elevation makes the shadow appear, and the provider gives it the rounded shape.
        relative_shadow.setElevation(15f);//为控件设置阴影
        relative_shadow.setOutlineProvider(vop);// 为控件设置阴影裁剪
        // Each init step creates its list and adapter; all of them must run before getHomeData,
        // which assumes the lists and adapters already exist.
        initFunctionList();
        initMessages();
        initBill();
        initRecommend();
        initSwipe();
    }

    private void initSwipe(){
        swipe.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh requests the whole home payload again; the spinner is stopped in
        // getHomeData or onError.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homePresenter.getHomeInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = AppCacheModel.getValue("token");
        UserInfo userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
        // Data is loaded on every resume, but only when a token is cached and the user's is_occu
        // is "1"; otherwise the screen keeps what it last showed, or stays empty on first display.
        if (!TextUtils.isEmpty(token) && "1".equals(userInfo.getIs_occu())) {
            homePresenter.getHomeInfo();
        }
        // Restarted on each resume to pair with the stop in onPause; getHomeData may stop it again
        // when there are fewer than two messages.
        vpMessage.startAutoScroll();
    }


    @OnClick(R.id.linear_ma)
    public void onCallManager() {
        startActivity(new Intent(getActivity(), HousekeeperActivity.class));
    }

    @OnClick(R.id.linear_message)
    public void onMessageClick() {
        startActivity(new Intent(getActivity(), ManagerMessageActivity.class));

    }

    @OnClick(R.id.linear_go_bill)
    public void onAllBill() {
        startActivity(new Intent(getActivity(), PendPaymentActivity.class));
    }


    @OnClick(R.id.linear_recommend)
    public void onRecommend() {
        // The market list is opened with the type extra "1".
        startActivity(new Intent(getActivity(), FunctionMarketActivity.class).putExtra("type", "1"));
    }

    /**
     * 轮播图
     **/
    private void initBanner(final List<HomeInfo.DataBean.SliderListsBean> sliderListsBeen) {
        // Runs on every getHomeData, so the loader, images, settings and click listener are all
        // set again on each refresh, and the listener captures the new slide list.
        mBanner.setImageLoader(new GlideImageLoader());
        mListImage = new ArrayList<>();
        for (int i = 0; i < sliderListsBeen.size(); i++) {
            mListImage.add(sliderListsBeen.get(i).getAdv_imgurl());
        }
        mBanner.setImages(mListImage);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Each slide stays on screen for 5000 ms, that is five seconds.
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        // The offscreen limit equals the slide count, e.g. 4 images give a limit of 4, so every
        // slide page is kept alive.
        mBanner.setOffscreenPageLimit(mListImage.size());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the slide list directly; this works because mListImage was
                // filled from the same list in the same order.
                HomeInfo.DataBean.SliderListsBean advertisingEO = sliderListsBeen.get(position);
                String skipType = advertisingEO.getStatus();
                // A null, empty or whitespace-only status leaves the slide unclickable, and any
                // status not listed below falls through the switch and does nothing.
                if (skipType == null || skipType.trim().length() <= 0)
                    return;
                switch (skipType) {
                    // Statuses "1" to "3" each need a link or id from the slide; if it is empty no
                    // screen opens, e.g. status "2" with an empty projects_id does nothing.
                    case "1":
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        String url = advertisingEO.getAdv_imglink();
                        if (!TextUtils.isEmpty(url)) {
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                        break;
                    case "2":
                        intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                        String projectID = advertisingEO.getProjects_id();
                        if (!TextUtils.isEmpty(projectID)) {
                            intent.putExtra("projectID", projectID);
                            startActivity(intent);
                        }
                        break;
                    case "3":
                        intent = new Intent(getActivity(), ModelDetailsActivity.class);
                        String modelID = advertisingEO.getHouse_id();
                        if (!TextUtils.isEmpty(modelID)) {
                            intent.putExtra("modelID", modelID);
                            startActivity(intent);
                        }
                        break;
                    // Statuses "4" to "9" all require login; when logged out, needLogin is called
                    // and the click ends there. "4" to "6" open Constant.URL_JD.
                    case "4":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    case "5":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    case "6":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    // "7" and "8" open the same FunctionBreakfastActivity, told apart only by the
                    // type extra "4" or "5".
                    case "7":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        intent = new Intent(getActivity(), FunctionBreakfastActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                        break;
                    case "8":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        intent = new Intent(getActivity(), FunctionBreakfastActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        break;
                    case "9":
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        intent = new Intent(getActivity(), FunctionWashActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        mBanner.start();
    }

    private void initFunctionList() {
        navigationBeanList = new ArrayList<>();
        // Five columns; e.g. 9 server entries plus the trailing "More" entry fill two full rows.
        viewFunctionList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        functionSimpleListAdapter = new FunctionSimpleListAdapter(getActivity(), navigationBeanList);
        viewFunctionList.setAdapter(functionSimpleListAdapter);
        functionSimpleListAdapter.setOnItemClickListener(new FunctionSimpleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeInfo.DataBean.NavigationBean data, NavigationBean navigationBean) {
                // A non-empty navigation_url wins over any native screen: the entry opens in
                // WebActivity with its name as the title.
                if (!TextUtils.isEmpty(data.getNavigation_url())) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", data.getNavigation_name());
                    intent.putExtra("url", data.getNavigation_url());
                    startActivity(intent);
                } else {
                    // Otherwise the target class comes from the adapter's third callback argument,
                    // not from the server entry; it is checked against specific activities in
                    // order, and the first match decides.
                    Class<?> className = navigationBean.getFunctionActivity();
                    if (className.equals(FunctionListActivity.class)) {
                        Intent intent = new Intent(getActivity(), FunctionListActivity.class);
                        ArrayList<String> myServiceCodeList = new ArrayList<>();
                        // The list screen receives the mark of every current entry except the
                        // synthetic "z" one, e.g. marks a, b, z become ["a", "b"].
                        for (HomeInfo.DataBean.NavigationBean navigationBean1 : navigationBeanList) {
                            if (!"z".equals(navigationBean1.getMark())) {
                                myServiceCodeList.add(navigationBean1.getMark());
                            }
                        }
                        intent.putStringArrayListExtra("MyService", myServiceCodeList);
                        startActivity(intent);
                    } else if (className.equals(FunctionMarketActivity.class)) {
                        // This shortcut does not start FunctionMarketActivity; it opens
                        // Constant.URL_JD in HtmlActivity.
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    } else if (className.equals(FunctionOpenDoorActivity.class)) {
                        // Door opening only shows a "敬请期待" (coming soon) dialog; nothing is
                        // launched.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("敬请期待");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (className.equals(AmmeterActivity.class)) {
                        // An occupant is a user whose is_occu is "1"; occupants go to
                        // AmmeterActivity and everyone else to FunctionOtherLiveBillActivity.
                        Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());
                        Intent intent = null;
                        if (isLiveIn) {
                            intent = new Intent(getContext(), AmmeterActivity.class);
                        } else {
                            intent = new Intent(getContext(), FunctionOtherLiveBillActivity.class);
                        }
                        startActivity(intent);
                    } else {
                        Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());
                        // Non-occupants are blocked only from the cleaning and fix screens, with a
                        // dialog saying they have no lease in its rental period; every other class
                        // is launched directly.
                        if ((!isLiveIn) && (className.equals(FunctionCleanActivity.class) || className.equals(FunctionFixActivity.class))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("您没有正在租期中的租约");
                            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            Intent intent = new Intent(getContext(), className);
                            if (className.equals(FunctionBreakfastActivity.class)) {
                                intent.putExtra("type", "4");
                            }
                            if (className.equals(FunctionBreakfastActivity.class)) {
                                intent.putExtra("type", "5");
                            }
                            if (className.equals(FunctionMarketActivity.class)) {
                                intent.putExtra("type", "1");
                            }
                            if (className.equals(FunctionMarketActivity.class)) {
                                intent.putExtra("type", "2");
                            }
                            if (className.equals(FunctionMarketActivity.class)) {
                                intent.putExtra("type", "3");
                            }
                            // MyRentActivity is opened with chooseRoom set to true.
                            if (className.equals(MyRentActivity.class)) {
                                intent.putExtra("chooseRoom", true);
                            }
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
    private void initMessages() {
        messageList = new ArrayList<>();
        pushMessageAdapter = new HomeMessageAdapter(getContext(), messageList);
        vpMessage.setAdapter(pushMessageAdapter);
        // Tapping any message opens the message list; which message was tapped is not passed on.
        pushMessageAdapter.setOnItemClickListener(new HomeMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeInfo.DataBean.MessagesBean item) {
                startActivity(new Intent(getContext(), ManagerMessageActivity.class));
            }
        });
        // The strip advances every 3000 ms while auto-scroll is running.
        vpMessage.setInterval(3000);
    }

    private void initBill() {
        billList = new ArrayList<>();
        billRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapterV2 = new BillAdapterV2(getActivity(), billList);
        billRecycler.setAdapter(billAdapterV2);
        billAdapterV2.setOnRentBtnClick(new BillAdapterV2.OnRentBtnClick() {
            @Override
            public void onRentBtnClick(HomeInfo.DataBean.NeedPayBean needPayBean) {
                // Type "3" is a renewal: it opens RenewalActivity with the order and room ids
                // instead of payment details.
                if ("3".equals(needPayBean.getType())) {//续租时间
                    Intent intent = new Intent(getActivity(), RenewalActivity.class);
                    intent.putExtra("order_id", needPayBean.getOid());
                    intent.putExtra("room_id", needPayBean.getRooms_id());
                    startActivity(intent);
                } else {
                    // Any other type is repacked into the header and order shapes that
                    // PendPaymentDetailsActivity reads as "headerData" and "childData", and the
                    // raw type is passed as well.
                    PendPaymentListInfo.DataBean dataBean = new PendPaymentListInfo.DataBean();
                    dataBean.setProject_title(needPayBean.getProject_title());
                    dataBean.setHouse_title(needPayBean.getHouse_title());
                    dataBean.setRoom_num(needPayBean.getRoom_num());

                    PendPaymentListInfo.DataBean.OrdersBean ordersBean = new PendPaymentListInfo.DataBean.OrdersBean();
                    ordersBean.setOid(needPayBean.getOid());
                    ordersBean.setDesc(needPayBean.getDesc());
                    // Type "42" gets the fixed label "短租订单" (short-term rental order) in place of
                    // the server type_name.
                    if ("42".equals(needPayBean.getType())) {
                        ordersBean.setType_name("短租订单");
                    } else {
                        ordersBean.setType_name(needPayBean.getType_name());
                    }
                    ordersBean.setCount(needPayBean.getCount());

                    Intent intent = new Intent(getActivity(), PendPaymentDetailsActivity.class);
                    intent.putExtra("headerData", dataBean);
                    intent.putExtra("childData", ordersBean);
                    intent.putExtra("type", needPayBean.getType());
                    startActivity(intent);
                }
            }
        });
    }

    private void initRecommend() {
        recommendList = new ArrayList<>();
        // Two columns, and the list's own pull refresh is turned off, so refreshing comes only
        // from the SwipeRefreshLayout.
        recommendRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendRecycler.setPullRefreshEnabled(false);
        recommendAdapterV2 = new RecommendAdapterV2(getActivity(), recommendList);
        recommendRecycler.setAdapter(recommendAdapterV2);
        recommendAdapterV2.setOnItemClickListener(new RecommendAdapterV2.OnItemClick() {
            @Override
            public void onItemClick(HomeInfo.DataBean.GoodsBean goodsBean) {
                String projectID = goodsBean.getProjects_id();
                String type = goodsBean.getType();
                String cateID = goodsBean.getCateid();
                String linkUrl = goodsBean.getLink_url();
                // Same routing as initImageClick. A non-empty link_url opens first. Otherwise a
                // projects_id is required, and the type picks the screen: "4" and "5" open
                // FunctionBreakfastActivity, "12" opens FunctionMarketActivity (each with type,
                // projectID and cateID), and any other type opens Constant.URL_JD. Example: empty
                // link, projects_id "8" and type "12" open FunctionMarketActivity. An item with
                // neither a link nor a project id does nothing.
                if (!TextUtils.isEmpty(linkUrl)) {// 链接不为空 进入H5
                    HtmlActivity.Start(getActivity(), linkUrl);
                } else {
                    if (!TextUtils.isEmpty(projectID)) {
                        if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        } else if ("4".equals(type) || "5".equals(type)) {
                            Intent intent = new Intent(getActivity(), FunctionBreakfastActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("projectID", projectID);
                            intent.putExtra("cateID", cateID);
                            getActivity().startActivity(intent);
                        } else if ("12".equals(type)) {
                            Intent intent = new Intent(getActivity(), FunctionMarketActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("projectID", projectID);
                            intent.putExtra("cateID", cateID);
                            getActivity().startActivity(intent);
                        } else {
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start in onResume, so the strip does not scroll while the fragment is
        // paused.
        vpMessage.stopAutoScroll();
    }

    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> oneWeekEOList) {
    }

    @Override
    public void onUpdateBanner(@NonNull String url) {
    }

    @Override
    public void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> mainPageGoodsBeanList) {
    }

    @Override
    public void getHomeData(HomeInfo data) {
        // The spinner is cleared only if it is running, since data can also arrive from an
        // onResume load.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        HomeInfo.DataBean dataBean = data.getData();
        // Only the first three one_week entries are used, one per fixed image slot, and any extra
        // entries are ignored. With fewer than three entries, the unused slots keep their earlier
        // image and click state. Each slot passes its own set of four boolean flags to
        // loadRoundImage.
        for (int i = 0; i < dataBean.getOne_week().size(); i++) {
            HomeInfo.DataBean.OneWeekBean oneWeekBean = dataBean.getOne_week().get(i);
            switch (i) {
                case 0:
                    initImageClick(iv_one, oneWeekBean);
                    ImageManage.loadRoundImage(getActivity(), 5, false, true, false, true, oneWeekBean.getImg_url(), iv_one);
                    break;
                case 1:
                    initImageClick(iv_two, oneWeekBean);
                    ImageManage.loadRoundImage(getActivity(), 5, true, false, true, true, oneWeekBean.getImg_url(), iv_two);
                    break;
                case 2:
                    // The third slot ignores its entry's routing fields and always opens
                    // FunctionWashActivity; only its image comes from the data.
                    iv_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), FunctionWashActivity.class);
                            startActivity(intent);
                        }
                    });
                    ImageManage.loadRoundImage(getActivity(), 5, true, true, true, false, oneWeekBean.getImg_url(), iv_three);
                    break;
            }
        }
        ImageManage.loadRoundImage(getActivity(), 5, false, false, false, false, dataBean.getGoods_banner(), goods_banner);
        initBanner(dataBean.getSlider_lists());

        // Cleared here but refilled only after the bills and shadow are set, so the message
        // adapter is notified once, with the new content.
        messageList.clear();
        // The app-wide map of function marks is reset and re-marked. Every existing key is set to
        // false, then each mark in the navigation list is set to true, e.g. {a:true, b:true} with
        // navigation [b, c] becomes {a:false, b:true, c:true}.
        Map<String, Boolean> map = PandaApp.getFunctionChooseMap();
        for (String code : map.keySet()) {
            map.put(code, false);
        }
        for (int i = 0; i < dataBean.getNavigation().size(); i++) {
            String mark = dataBean.getNavigation().get(i).getMark();
            map.put(mark, true);
        }
        //功能列表
        navigationBeanList.clear();
        navigationBeanList.addAll(dataBean.getNavigation());
        // A synthetic "更多" (More) entry with mark "z" and empty image and url is appended. Its
        // empty url sends clicks to the class-based branch, and its "z" mark is what the
        // list-screen filter skips.
        HomeInfo.DataBean.NavigationBean navigationBean = new HomeInfo.DataBean.NavigationBean();
        navigationBean.setMark("z");
        navigationBean.setNavigation_name("更多");
        navigationBean.setNavigation_img("");
        navigationBean.setNavigation_url("");
        navigationBeanList.add(navigationBean);
        functionSimpleListAdapter.notifyDataSetChanged();

        //更新账单
        if (dataBean.getNeed_pay().size() > 0) {
            linear_bill.setVisibility(View.VISIBLE);
            billList.clear();
            billList.addAll(dataBean.getNeed_pay());
            billAdapterV2.notifyDataSetChanged();
        } else {
            linear_bill.setVisibility(View.GONE);
        }
        /* 定义阴影view邦定helper ViewOutlineProvider */
        ViewOutlineProvider vop = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
                outline.setAlpha(0.1f);
            }
        };
        linear_shadow.setElevation(10f);//为控件设置阴影
        linear_shadow.setOutlineProvider(vop);// 为控件设置阴影裁剪
        messageList.addAll(dataBean.getMessages());
        pushMessageAdapter.notifyDataSetChanged();
        // Auto-scroll runs only with two or more messages; with zero or one there is no other page
        // to scroll to.
        if (dataBean.getMessages().size() < 2) {
            vpMessage.stopAutoScroll();
        } else {
            vpMessage.startAutoScroll();
        }
        //热销商品
        recommendList.clear();
        recommendList.addAll(dataBean.getGoods());
        recommendAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // A failed load only stops the spinner; whatever the screen already shows stays in place.
        swipe.setRefreshing(false);
    }

    /**
     * Attaches a listener that captures this one_week entry, so each slot routes by its own
     * entry's link, project id, type and category.
     */
    private void initImageClick(ImageView imageView, final HomeInfo.DataBean.OneWeekBean oneWeekBean) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String projectID = oneWeekBean.getProjects_id();
                String type = oneWeekBean.getType();
                String cateID = oneWeekBean.getCateid();
                String linkUrl = oneWeekBean.getLink_url();

                if (!TextUtils.isEmpty(linkUrl)) {// 链接不为空 进入H5
                    HtmlActivity.Start(getActivity(), linkUrl);
                } else {
                    if (!TextUtils.isEmpty(projectID)) {
                        if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
                            HtmlActivity.Start(getContext(), Constant.URL_JD);
                        } else if ("4".equals(type) || "5".equals(type)) {
                            Intent intent = new Intent(getContext(), FunctionBreakfastActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("projectID", projectID);
                            intent.putExtra("cateID", cateID);
                            getContext().startActivity(intent);
                        } else if ("12".equals(type)) {
                            Intent intent = new Intent(getActivity(), FunctionMarketActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("projectID", projectID);
                            intent.putExtra("cateID", cateID);
                            getActivity().startActivity(intent);
                        } else {
                            HtmlActivity.Start(getContext(), Constant.URL_JD);
                        }

                    }
                }
            }
        });
    }
}
