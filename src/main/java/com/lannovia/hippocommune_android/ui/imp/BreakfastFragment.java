/*
 * Runs a breakfast ordering screen with a rotating ad banner, a category list in two sections, one
 * child GoodsListFragment per category swapped into a frame, and a TotalCardView that tracks item
 * count, total and savings. BreakfastPresenter loads categories for the selected address and
 * reports back through onRequestCategorySuccess. That callback rebuilds fragmentMap and
 * goodsListMap and opens a default category. Item changes arrive through onItemAmountChanged: an
 * increase flies an icon along a Bezier curve to the card, and a decrease subtracts at once.
 * Before the cart popup or the order screen opens, initOrderData collects every item with a
 * positive amount into preCommitGoodsList.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedParentScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.BreakfastCategoryAdapter;
import com.lannovia.hippocommune_android.adapter.GoodsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.anim.BezierTypeEvaluator;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IBreakfastView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.ImageViewPool;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BreakfastFragment extends BaseFragment implements IBreakfastView, IAdjustFragmentView, IGoodsView {
    public static final String TAG = "BreakfastFragment";
    private static final int ADVERTISEMENT_INTERVAL = 5000;
    /**
     * Length of the fly-to-cart animation in milliseconds, passed to ValueAnimator.setDuration.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * Width and height handed to ImageViewPool for the ImageViews it creates for the flying icon.
     */
    private static final int TEXT_WIDTH = 40;
    private static final int TEXT_HEIGHT = 40;
    private static final String ANIM_TEXT = "1";
    @BindView(R.id.fragment_breakfast)
    RelativeLayout rootRelative;
    @BindView(R.id.scroll_fragment_breakfast)
    NestedParentScrollView scrollView;
    @BindView(R.id.relative_banner_advertisement)
    RelativeLayout bannerRelative;
    @BindView(R.id.view_pager_banner_advertisement)
    AutoScrollHorizontalViewPager advertisementBanner;
    @BindView(R.id.indicator_banner_advertisement)
    PointIndicator advertisementIndicator;
    @BindView(R.id.total_card)
    TotalCardView totalCard;
    @BindView(R.id.pinned_category_list)
    PinnedHeaderListView categoryPinned;
    @BindView(R.id.text_list_title_fragment_breakfast)
    TextView listTitleText;
    @BindView(R.id.text_tips_fragment_breakfast)
    TextView tipsText;
    @BindView(R.id.frame_goods_list)
    FrameLayout goodsListFrame;
    /**
     * Scroll offset saved when the fragment is hidden and scrolled back to when it is shown again.
     */
    private float restoreScrollY;
    /**
     * Set when a new address arrives while the fragment is hidden, and cleared once categories are
     * requested, so a pending load runs exactly once on the next show.
     */
    private boolean isNeedRefresh = true;
    /**
     * Guards adjustFragmentHeight so the goods frame height is set only on its first call.
     */
    private boolean adjustHeight = false;
    /**
     * Category id from the arguments that picks the default category after loading, and is also
     * passed to the category adapter.
     */
    private String mCurrentCateID;

    private BreakfastPresenter presenter;

    private ShoppingCartPop shoppingCartPop;

    /**
     * The same list object is passed to ShoppingCartPop and sent to the confirm screen, so
     * initOrderData clears and refills it rather than replacing it.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;

    /**
     * Supplies the flying icon views: one is popped per animation and pushed back when that
     * animation ends.
     */
    private ImageViewPool mImageViewPool;
    /**
     * Window coordinates of the card's amount point, refilled by totalCard just before each
     * animation starts.
     */
    private int[] mAnimEndLocation;

    private FetchAddress mSelectAddress;
    private List<GoodsAds> mAdvertisementData;
    private GoodsDisplayViewPagerAdapter mAdvertisementAdapter;
    private BreakfastCategoryAdapter mCategoryAdapter;

    /**
     * Index 0 holds this week's categories and index 1 holds next week's, as filled by
     * onRequestCategorySuccess.
     */
    private List<List<GoodsCategory>> mCategoryList;

    /**
     * Keyed by category id; also passed to ShoppingCartPop when it is built.
     */
    private Map<String, GoodsListFragment> fragmentMap;
    private GoodsListFragment currentFragment;
    /**
     * Maps each category to the list returned by its fragment's getDataList(), and is the source
     * scanned by initOrderData and clear.
     */
    private Map<GoodsCategory, List<Goods>> goodsListMap;

    /**
     * The "address" and "cateID" argument keys written here are the ones read back in
     * onCreateView.
     */
    public static BreakfastFragment newInstance(FetchAddress address, String cateID) {
        BreakfastFragment fragment = new BreakfastFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        bundle.putString("cateID",cateID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before the fragment is added, the address is only written into the arguments for
     * onCreateView to read. With an empty project id, a toast is shown and the previous address is
     * kept. When the fragment is visible, categories load at once. When it is hidden,
     * isNeedRefresh stays true and onHiddenChanged loads them on the next show.
     */
    public void refreshAddress(@NonNull FetchAddress address) {
        if (isAdded()) {
            String projectID = address.getProjects_id();
            if (TextUtils.isEmpty(projectID)) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = address;
                isNeedRefresh = true;
                if (!isHidden()) {
                    presenter.getCategory(mSelectAddress);
                    isNeedRefresh = false;
                }
            }
        } else {
            getArguments().putParcelable("address", address);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breakfast, container, false);
        ButterKnife.bind(this, view);
        presenter = new BreakfastPresenter(this);
        // Both maps must exist before initView, because initTotalCard passes fragmentMap to the
        // ShoppingCartPop constructor.
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        FetchAddress address = getArguments().getParcelable("address");
        mCurrentCateID = getArguments().getString("cateID");
        if (address == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initView();
            refreshAddress(address);
            // Loads only if refreshAddress did not. For example, a hidden fragment leaves
            // isNeedRefresh true, so the load happens here. An empty project id leaves
            // mSelectAddress null, so nothing loads but the flag is still cleared.
            if (isNeedRefresh) {
                if (mSelectAddress != null) {
                    presenter.getCategory(mSelectAddress);
                }
                isNeedRefresh = false;
            }
        }
        return view;
    }

    private void initView() {
        initAnim();
        initTotalCard();
        initAdvertisementBanner();
        initCategory();
    }

    private void initAnim() {
        mImageViewPool = new ImageViewPool(getContext(), rootRelative,
                TEXT_WIDTH, TEXT_HEIGHT, R.mipmap.amount_add);
        mAnimEndLocation = new int[2];
    }

    private void initTotalCard() {
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setShoppingCartVisibility(View.VISIBLE);
        totalCard.setCutOffText(0.0);
        // Keeps an existing list when the view is recreated, so the object shared with the popup
        // stays the same.
        if (preCommitGoodsList == null) {
            preCommitGoodsList = new ArrayList<>();
        }
        shoppingCartPop = new ShoppingCartPop(getActivity(), "4",
                (IShoppingCardView) getActivity(), this, totalCard, preCommitGoodsList, fragmentMap);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while the card count is zero. Otherwise the click toggles the popup,
                // rebuilding its list just before showing it.
                if (totalCard.getAmount() > 0) {
                    if (shoppingCartPop.isShowing()) {
                        shoppingCartPop.dismiss();
                    } else {
                        initOrderData();
                        shoppingCartPop.showPicker();
                    }
                }
            }
        });
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCard.getAmount() > 0) {
                    // A live-in status of "0" blocks submission with a toast.
                    if ("0".equals(PandaApp.getLiveInStatus())) {
                        MakeToast.create(getContext(), R.string.text_blank_hint_activity_my_rent);
                    } else {
                        // With status "2", a toast is shown but the order still goes ahead.
                        if (!"1".equals(PandaApp.getLiveInStatus()) && "2".equals(PandaApp.getLiveInStatus())) {
                            MakeToast.create(getContext(), "房租已逾期，请您及时缴纳房租。");
                        }
                        // An open popup already has a list built when it opened, so the list is
                        // rebuilt here only when the popup is closed.
                        if (!shoppingCartPop.isShowing()) {
                            initOrderData();
                        }
                        Intent intent = new Intent(getContext(), ConfirmBreakfastOrderActivity.class);
                        intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                        intent.putExtra("total", Double.valueOf(totalCard.getTotal()));
                        intent.putExtra("cutOff", Double.valueOf(totalCard.getCutOff()));
                        intent.putExtra("projectID", mSelectAddress.getProjects_id());
                        startActivityForResult(intent, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onUpdateTotalCard() {

    }

    /**
     * Builds one GoodsBean per category that has selected items, holding only the items whose
     * amount is above zero. For example, category A with amounts 2 and 0 and category B with 0 and
     * 0 yields one bean for A containing the first item. Order follows HashMap iteration, not the
     * order in which categories are displayed.
     */
    private void initOrderData() {
        preCommitGoodsList.clear();

        Set<Map.Entry<GoodsCategory, List<Goods>>> entrySet = goodsListMap.entrySet();
        for (Map.Entry<GoodsCategory, List<Goods>> entry : entrySet) {
            boolean addCategory = false;
            List<Goods> selectGoodsList = new ArrayList<>();
            for (Goods goods : entry.getValue()) {
                if (goods.getAmount() > 0) {
                    addCategory = true;
                    selectGoodsList.add(goods);
                }
            }
            if (addCategory) {
                preCommitGoodsList.add(new GoodsBean(entry.getKey(), selectGoodsList));
            }
        }
        shoppingCartPop.updateView();
    }

    /**
     * The adapter and the indicator both hold mAdvertisementData, which onRequestCategorySuccess
     * refills in place.
     */
    private void initAdvertisementBanner() {
        mAdvertisementData = new ArrayList<>();
        mAdvertisementAdapter = new GoodsDisplayViewPagerAdapter(getContext(), mAdvertisementData);
        advertisementBanner.setAdapter(mAdvertisementAdapter);
        advertisementBanner.setInterval(ADVERTISEMENT_INTERVAL);
        advertisementIndicator.setupWithViewPager(advertisementBanner, mAdvertisementData);
    }

    /**
     * Two empty sections are created up front so that mCategoryList.get(0) and get(1) exist before
     * any data arrives. Selecting a category swaps in its child fragment and sets the list title.
     */
    private void initCategory() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add(new ArrayList<GoodsCategory>());
        mCategoryList.add(new ArrayList<GoodsCategory>());

        mCategoryAdapter = new BreakfastCategoryAdapter(getContext(), mCategoryList, new BreakfastCategoryAdapter.OnSelectPositionChangedListener() {
            @Override
            public void onSelectPositionChanged(int position, GoodsCategory category) {
                GoodsListFragment toFragment = fragmentMap.get(category.getId());
                turnToFragment(toFragment);
                listTitleText.setText(category.getTitle() + " " + category.getDesc());
            }
        });
        categoryPinned.setAdapter(mCategoryAdapter);
        categoryPinned.setDividerHeight(0);
    }

    /**
     * Window coordinates are shifted by the root layout's top y so the icon moves inside
     * rootRelative; x is not shifted. The first control point sits 100dp left of and 50dp above
     * the tap, and the second sits at the end x and the start y. For example, at 3x density with a
     * tap at (500,800), a root top of 100 and an end of (60,1700), the points are start (500,700),
     * c1 (200,550), c2 (60,700) and end (60,1600).
     */
    public void startAnimation(int[] startLocation, final String originPrice,final String promotePrice) {
        final ImageView view = mImageViewPool.pop();

        int[] topLocation = new int[2];
        rootRelative.getLocationInWindow(topLocation);

        int[] controlLocation1 = new int[]{
                startLocation[0] - (int) DisplayUtils.dip2px(getContext(), 100.0F),
                startLocation[1] - (int) DisplayUtils.dip2px(getContext(), 50.0F)};
        int[] controlLocation2 = new int[]{mAnimEndLocation[0], startLocation[1]};

        PointF startF = new PointF(startLocation[0], startLocation[1] - topLocation[1]);
        PointF endF = new PointF(mAnimEndLocation[0], mAnimEndLocation[1] - topLocation[1]);
        PointF firstControlF = new PointF(controlLocation1[0], controlLocation1[1] - topLocation[1]);
        PointF secondControlF = new PointF(controlLocation2[0], controlLocation2[1] - topLocation[1]);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new
                BezierTypeEvaluator(firstControlF, secondControlF), startF, endF);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Totals are added when the flight starts, so the card updates without waiting for
                // the animation.
                addAmount(originPrice,promotePrice);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view goes back to the pool and is hidden once the flight finishes.
                mImageViewPool.push(view);
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                view.setX(point.x);
                view.setY(point.y);
            }
        });

        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    @Override
    public void addAmount(String originPrice,String promotePrice) {
        totalCard.add();
        totalCard.addTotal(promotePrice);
        totalCard.addCutOff(originPrice, promotePrice);
    }

    @Override
    public void minusAmount(String originPrice,String promotePrice) {
        totalCard.minus();
        totalCard.minusTotal(promotePrice);
        totalCard.minusCutOff(originPrice, promotePrice);
    }

    @Override
    public void updateView(String categoryID) {
        if (TextUtils.isEmpty(categoryID)) {
            Set<Map.Entry<String, GoodsListFragment>> entrySet = fragmentMap.entrySet();
            for (Map.Entry<String, GoodsListFragment> entry : entrySet) {
                entry.getValue().updateView();
            }
        } else {
            fragmentMap.get(categoryID).updateView();
        }
    }

    @Override
    public void onItemAmountChanged(Goods bean, int status, int amount, View view, int[] location, int radius) {
        // Negative amounts are stored as 0. Status 1 animates and adds at animation start, status
        // 0 subtracts at once, and any other status only stores the amount. The end point is read
        // from the card before each flight.
        bean.setAmount(amount <= 0 ? 0 : amount);
        if (status == 1) {
            totalCard.getAmountPointLocationInWindow(mAnimEndLocation);
            startAnimation(location,bean.getGood_price(),bean.getPromote_price());
        } else if (status == 0) {
            minusAmount(bean.getGood_price(),bean.getPromote_price());
        }
    }

    @Override
    public void adjustFragmentHeight() {
        if (!adjustHeight) {
            int borderHeight = (int) (DisplayUtils.dip2px(getContext(), 86) + totalCard.getHeight());
            int viewpagerFragmentHeight = DisplayUtils.getScreenHeight(getContext()) - borderHeight;
            ViewGroup.LayoutParams params = goodsListFrame.getLayoutParams();
            params.height = viewpagerFragmentHeight;
            goodsListFrame.setLayoutParams(params);
            adjustHeight = true;
        }
    }

    @Override
    public void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList, List<GoodsAds> advertisements) {

    }

    @Override
    public final void onRequestCategorySuccess(@NonNull List<GoodsCategory> thisWeek,
                                               @NonNull List<GoodsCategory> nextWeek, List<GoodsAds> advertisementList) {
        // The whole banner is hidden when there are no ads.
        if (advertisementList != null && advertisementList.size() > 0) {
            bannerRelative.setVisibility(View.VISIBLE);
            mAdvertisementData.clear();
            mAdvertisementData.addAll(advertisementList);
            mAdvertisementAdapter.notifyDataSetChanged();
            advertisementIndicator.setVisibility(View.VISIBLE);
            advertisementIndicator.notifyDataSetChanged();
        } else {
            bannerRelative.setVisibility(View.GONE);
        }

        // Sections are cleared and refilled in place because the category adapter holds
        // mCategoryList.
        List<GoodsCategory> thisWeekList = mCategoryList.get(0);
        thisWeekList.clear();
        thisWeekList.addAll(thisWeek);
        List<GoodsCategory> nextWeekList = mCategoryList.get(1);
        nextWeekList.clear();
        nextWeekList.addAll(nextWeek);
        // Old child fragments are removed and both maps are cleared. currentFragment becomes null
        // so the next turnToFragment adds rather than hides, and the card is cleared because
        // earlier selections belonged to the removed fragments.
        FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
        for (GoodsListFragment oldFragment : fragmentMap.values()) {
            removeTransaction.remove(oldFragment);
        }
        removeTransaction.commit();
        fragmentMap.clear();
        goodsListMap.clear();
        currentFragment = null;
        totalCard.clear();
        // An id present in both weeks ends up mapped to the next-week fragment, because the second
        // loop overwrites it.
        for (GoodsCategory category : thisWeekList) {
            GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(mSelectAddress.getProjects_id(),
                    "4", category.getId());
            fragmentMap.put(category.getId(), goodsListFragment);
            goodsListMap.put(category, goodsListFragment.getDataList());
        }
        for (GoodsCategory category : nextWeekList) {
            GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(mSelectAddress.getProjects_id(),
                    "4", category.getId());
            fragmentMap.put(category.getId(), goodsListFragment);
            goodsListMap.put(category, goodsListFragment.getDataList());
        }
        // This week is preferred, then next week. The last index whose id equals mCurrentCateID
        // wins, otherwise index 0. For example, with ids [a,b,c] and mCurrentCateID "b", position
        // 1 opens.
        if (thisWeek.size() > 0) {
            int defaultPosition = 0;
            if (!TextUtils.isEmpty(mCurrentCateID)){
                for (int i = 0;i < thisWeek.size();i++){
                    if (mCurrentCateID.equals(thisWeek.get(i).getId())){
                        defaultPosition = i;
                    }
                }
            }
            turnToFragment(fragmentMap.get(thisWeekList.get(defaultPosition).getId()));
        } else if (nextWeek.size() > 0) {
            int defaultPosition = 0;
            if (!TextUtils.isEmpty(mCurrentCateID)){
                for (int i = 0;i < nextWeek.size();i++){
                    if (mCurrentCateID.equals(nextWeek.get(i).getId())){
                        defaultPosition = i;
                    }
                }
            }
            turnToFragment(fragmentMap.get(nextWeekList.get(defaultPosition).getId()));
        }
        categoryPinned.setVisibility(View.VISIBLE);
        mCategoryAdapter.setCateID(mCurrentCateID);
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateDescription(String desc) {
        tipsText.setText(desc);
    }

    /**
     * The first call adds the fragment. Switching to a new fragment adds it and hides the current
     * one, while switching to an added fragment shows it and hides the current one. Choosing the
     * current fragment commits an empty transaction.
     */
    private void turnToFragment(@NonNull GoodsListFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment != fragment) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.frame_goods_list, fragment).hide(currentFragment);
                } else {
                    transaction.show(fragment).hide(currentFragment);
                }
            }
        } else {
            transaction.add(R.id.frame_goods_list, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * 主页面清空购物车数据
     */
    public void clear() {
        if (shoppingCartPop != null) {
            if(preCommitGoodsList.size() > 0){
                shoppingCartPop.clearData();
            }else {
                Set<Map.Entry<GoodsCategory, List<Goods>>> entrySet = goodsListMap.entrySet();
                for (Map.Entry<GoodsCategory, List<Goods>> entry : entrySet) {
                    for (Goods goods : entry.getValue()) {
                        goods.setAmount(0);
                    }
                }
            }
        }
        if (totalCard != null) {
            totalCard.clear();
        }
    }

    @Override
    public void showDetailsDialog(Goods bean, String cateID) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(bean, cateID);
    }

    @Override
    public void showLoading() {
        // The whole layout is hidden while loading. The host activity must be a LoadingActivity or
        // the cast throws ClassCastException.
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll follows both the resume/pause cycle and the hidden state handled in
        // onHiddenChanged.
        advertisementBanner.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        advertisementBanner.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so later results are not delivered to a destroyed
        // fragment.
        presenter.detachView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            advertisementBanner.stopAutoScroll();
            restoreScrollY = scrollView.getScrollY();
        } else {
            if (isNeedRefresh) {
                presenter.getCategory(mSelectAddress);
                isNeedRefresh = false;
            }
            scrollView.scrollTo(0, (int) restoreScrollY);
            advertisementBanner.startAutoScroll();
        }
    }
}
