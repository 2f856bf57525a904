/*
 * Shows a goods catalogue for one pickup address: a category list, an advertisement banner and one
 * child GoodsListFragment per category, and tracks how many of each goods the user has picked from
 * those lists and from search results. refreshAddress asks GoodsPresenter for categories, and
 * onRequestCategorySuccess rebuilds fragmentMap and goodsListMap, which holds each child's own
 * data list. Child lists report quantity changes through onItemAmountChanged, which updates the
 * goods and the TotalCardView. initOrderData gathers every goods with a positive amount, plus the
 * search selections, into preCommitGoodsList. ShoppingCartPop and the order confirmation screen
 * both receive that list. isNeedRefresh defers the category request while the fragment is hidden.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsCategoryAdapter;
import com.lannovia.hippocommune_android.adapter.GoodsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.anim.BezierTypeEvaluator;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.GoodsPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.ISearchMarketView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.ImageViewPool;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the view for GoodsPresenter callbacks and as the parent that child goods lists and the
 * cart popup call back into for amounts, totals and height adjustment.
 */
public class GoodsFragment extends BaseFragment implements IGoodsView, IAdjustFragmentView, ISearchMarketView {

    /**
     * Length in milliseconds of each flight animation from a list item to the cart counter.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * Passed with TEXT_HEIGHT to the ImageViewPool as the size of each pooled flying image.
     */
    private static final int TEXT_WIDTH = 40;
    private static final int TEXT_HEIGHT = 40;
    /**
     * Passed to the banner's setInterval for auto-scrolling.
     */
    private static final int ADVERTISEMENT_INTERVAL = 5000;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.relative_banner_advertisement)
    RelativeLayout bannerRelative;

    @BindView(R.id.view_pager_banner_advertisement)
    AutoScrollHorizontalViewPager advertisementBanner;

    @BindView(R.id.indicator_banner_advertisement)
    PointIndicator advertisementIndicator;

    @BindView(R.id.linear_category_list)
    LinearLayout categoryLinear;

    @BindView(R.id.recycler_category_list)
    RecyclerView categoryRecycler;

    @BindView(R.id.text_tips_fragment_goods)
    TextView tipsText;

    @BindView(R.id.scroll_fragment_goods)
    NestedParentScrollView scrollView;

    @BindView(R.id.frame_goods_list)
    FrameLayout goodsListFrame;

    @BindView(R.id.total_card)
    TotalCardView totalCard;

    @BindView(R.id.fragment_goods)
    RelativeLayout rootRelative;

    @BindView(R.id.relative_touch_fragment_goods)
    RelativeLayout touchRelative;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private ShoppingCartPop shoppingCartPop;

    /**
     * Created in onCreateView and detached in onDestroy, so any call to it must come between the
     * two.
     */
    private GoodsPresenter presenter;

    private List<GoodsCategory> mCategoryList;
    private List<GoodsAds> mAdvertisementData;

    private GoodsCategoryAdapter mCategoryAdapter;
    private GoodsDisplayViewPagerAdapter mAdvertisementAdapter;

    /**
     * The child list now on screen; turnToFragment hides it when another child is shown.
     */
    private GoodsListFragment currentFragment;

    /**
     * Keyed by category id, or by "" when the server returns no categories.
     */
    private Map<String, GoodsListFragment> fragmentMap;
    /**
     * Values are the child fragments' own data lists, so amounts a child sets on its goods are
     * read here without copying.
     */
    private Map<GoodsCategory, List<Goods>> goodsListMap;
    /**
     * Goods chosen from search, keyed by goods id; a second goods with the same id replaces the
     * first.
     */
    private Map<String, Goods> searchSelectGoodsMap;

    private FetchAddress mSelectAddress;
    /**
     * Rebuilt in place by initOrderData; the same instance is handed to ShoppingCartPop and to the
     * confirmation intent, so it must be cleared rather than reassigned.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;

    private ImageViewPool mImageViewPool;
    /**
     * Filled with the cart counter's window position just before each animation starts.
     */
    private int[] mAnimEndLocation;

    /**
     * Scroll offset saved when the fragment is hidden and restored when it is shown again.
     */
    private float restoreScrollY;
    /**
     * True while the category data is stale for mSelectAddress and must be requested the next time
     * the fragment is visible.
     */
    private boolean isNeedRefresh = true;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean adjustHeight = false;
    /**
     * Category id whose child list is shown first after categories load; empty means the first
     * category.
     */
    private String mCurrentCateID;

    /**
     * Stores the address, type and category id in the arguments so they are still there when the
     * view is created, possibly later.
     */
    public static GoodsFragment newInstance(FetchAddress address, String type, String cateID) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        bundle.putString("type", type);
        bundle.putString("cateID", cateID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before the fragment is added, the address is only stored in the arguments for onCreateView
     * to use. Once the fragment is added, an address with an empty project id is rejected with a
     * toast and the old one is kept. A hidden fragment only marks itself stale, and
     * onHiddenChanged makes the request when it is shown.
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
                    // The request is made right away, so the flag is cleared to stop
                    // onHiddenChanged or onCreateView from requesting again.
                    presenter.getCategory(mSelectAddress, getType());
                    isNeedRefresh = false;
                }
            }
        } else {
            getArguments().putParcelable("address", address);
        }
    }

    public String getType() {
        return getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        ButterKnife.bind(this, view);
        presenter = new GoodsPresenter(this);
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        searchSelectGoodsMap = new HashMap<>();
        FetchAddress address = getArguments().getParcelable("address");
        mCurrentCateID = getArguments().getString("cateID");
        if (address == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initView();
            refreshAddress(address);
            // If refreshAddress already requested, the flag is false and nothing repeats. If it
            // skipped because the fragment was hidden, this requests anyway, so a new view always
            // loads once. A rejected address leaves mSelectAddress null and no request is made.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress, getType());
                isNeedRefresh = false;
            }
        }
        return view;
    }

    /**
     * initAnim runs first so the pool and end-location array exist before any list item can
     * trigger an animation.
     */
    private void initView() {
        initAnim();
        initTotalCard();
        initAdvertisementBanner();
        initCategory();
    }

    private void initAnim() {
        // Pooled images are attached to rootRelative, which is why startAnimation works in
        // coordinates relative to its top.
        mImageViewPool = new ImageViewPool(getContext(), rootRelative, TEXT_WIDTH, TEXT_HEIGHT, R.mipmap.amount_add);
        mAnimEndLocation = new int[2];
    }

    private void initTotalCard() {
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setShoppingCartVisibility(View.VISIBLE);
        totalCard.setCutOffText(0.0);
        if (preCommitGoodsList == null) {
            preCommitGoodsList = new ArrayList<>();
        }
        // The host activity must implement IShoppingCardView, or this cast throws a
        // ClassCastException.
        shoppingCartPop = new ShoppingCartPop(getActivity(), getType(), (IShoppingCardView) getActivity(), this, totalCard, preCommitGoodsList, fragmentMap);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while the cart counter is zero.
                if (totalCard.getAmount() > 0) {
                    if (shoppingCartPop.isShowing()) {
                        shoppingCartPop.dismiss();
                    } else {
                        // The list is rebuilt so the popup shows current amounts.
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

                    // A live-in status of "0" blocks ordering with a toast. A status of "2" only
                    // shows a warning toast and the order still goes ahead.
                    if ("0".equals(PandaApp.getLiveInStatus())) {
                        MakeToast.create(getContext(), R.string.text_blank_hint_activity_my_rent);
                    } else {
                        if (!"1".equals(PandaApp.getLiveInStatus()) && "2".equals(PandaApp.getLiveInStatus())) {
                            MakeToast.create(getContext(), "房租已逾期，请您及时缴纳房租。");
                        }
                        // When the popup is open, the list was built as it opened and is kept as
                        // the popup left it; otherwise it is rebuilt now.
                        if (!shoppingCartPop.isShowing()) {
                            initOrderData();
                        }
                        Intent intent = new Intent(getContext(), ConfirmGoodsOrderActivity.class);
                        intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                        intent.putExtra("type", getType());
                        // Total and cut-off are boxed as Double so the extras are stored as
                        // Serializable doubles.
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
        updateTotalCard();
    }


    /**
     * For each category with at least one goods whose amount is positive, adds one bean of just
     * those goods. Search selections are then appended to the first bean. goodsListMap is a
     * HashMap, so which category counts as first is not fixed. Example: category A holds goods
     * with amounts 2 and 0, category B holds only zeros, and one search goods S is selected; the
     * result is one bean for A holding the first goods and S.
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
        Collection<Goods> searchGoods = searchSelectGoodsMap.values();
        if (preCommitGoodsList.size() > 0) {
            GoodsBean goodsBean = preCommitGoodsList.get(0);
            List<Goods> goodsList = goodsBean.getDataList();
            for (Goods goods : searchGoods) {
                if (goods != null) {
                    goodsList.add(goods);
                }
            }
        } else {
            List<Goods> goodsList = new ArrayList<>();
            // Search-only selections are grouped under a placeholder category whose id is empty.
            GoodsCategory category = new GoodsCategory();
            category.setId("");
            GoodsBean goodsBean = new GoodsBean(category, goodsList);
            for (Goods goods : searchGoods) {
                if (goods != null) {
                    goodsList.add(goods);
                }
            }
            // the search-selected goods share one bean, added only once
            if (!searchGoods.isEmpty()) {
                preCommitGoodsList.add(goodsBean);
            }
        }

        // Lets the popup redraw from the rebuilt list.
        shoppingCartPop.updateView();
    }

    /**
     * The same mAdvertisementData list is given to the adapter and the indicator, so
     * onRequestCategorySuccess refills it in place and notifies both.
     */
    private void initAdvertisementBanner() {
        mAdvertisementData = new ArrayList<>();
        mAdvertisementAdapter = new GoodsDisplayViewPagerAdapter(getContext(), mAdvertisementData);
        advertisementBanner.setAdapter(mAdvertisementAdapter);
        advertisementBanner.setInterval(ADVERTISEMENT_INTERVAL);
        advertisementIndicator.setupWithViewPager(advertisementBanner, mAdvertisementData);
    }

    private void initCategory() {
        mCategoryList = new ArrayList<>();
        // Selecting a category shows that category's child from fragmentMap, so the map must
        // already hold every listed category id.
        mCategoryAdapter = new GoodsCategoryAdapter(getContext(), mCategoryList, new GoodsCategoryAdapter.OnSelectPositionChangedListener() {
            @Override
            public void onSelectPositionChanged(int position, GoodsCategory category) {
                GoodsListFragment toFragment = fragmentMap.get(category.getId());
                turnToFragment(toFragment);
            }
        });
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        categoryRecycler.setLayoutManager(manager);
        categoryRecycler.setAdapter(mCategoryAdapter);
    }

    /**
     * Flies a pooled image along a cubic Bezier path from the tapped item to the cart counter.
     * Window y values are shifted by rootRelative's top so they match the pooled view's parent,
     * and x values are used as they are. The first control point is 100dp left of and 50dp above
     * the start, and the second sits at the end's x and the start's y. mAnimEndLocation must be
     * filled before this call.
     */
    public void startAnimation(int[] startLocation, String originPrice, String promotePrice) {
        final ImageView view = mImageViewPool.pop();
        int[] topLocation = new int[2];
        rootRelative.getLocationInWindow(topLocation);
        int[] controlLocation1 = new int[]{startLocation[0] - (int) DisplayUtils.dip2px(getContext(), 100), startLocation[1] - (int) DisplayUtils.dip2px(getContext(), 50)};
        int[] controlLocation2 = new int[]{mAnimEndLocation[0], startLocation[1]};
        PointF startF = new PointF(startLocation[0], startLocation[1] - topLocation[1]);
        PointF endF = new PointF(mAnimEndLocation[0], mAnimEndLocation[1] - topLocation[1]);
        PointF firstControlF = new PointF(controlLocation1[0], controlLocation1[1] - topLocation[1]);
        PointF secondControlF = new PointF(controlLocation2[0], controlLocation2[1] - topLocation[1]);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(firstControlF, secondControlF), startF, endF);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The amount and prices are added when the flight starts, not when it lands, so
                // the totals update at once.
                addAmount(originPrice, promotePrice);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image goes back to the pool at the end so the next tap can reuse it.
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
    public void addAmount(String originPrice, String promotePrice) {
        totalCard.add();
        totalCard.addTotal(promotePrice);
        totalCard.addCutOff(originPrice, promotePrice);
    }

    @Override
    public void minusAmount(String originPrice, String promotePrice) {
        totalCard.minus();
        totalCard.minusTotal(promotePrice);
        totalCard.minusCutOff(originPrice, promotePrice);
    }

    @Override
    public void updateView(String categoryID) {
        // Looks up the child by category id; an id missing from fragmentMap throws a
        // NullPointerException here.
        fragmentMap.get(categoryID).updateView();
    }

    @Override
    public void onItemAmountChanged(Goods bean, int status, int amount, View view, int[] location, int radius) {
        bean.setAmount(amount <= 0 ? 0 : amount);
        if (status == 1) {
            totalCard.getAmountPointLocationInWindow(mAnimEndLocation);
            startAnimation(location, bean.getGood_price(), bean.getPromote_price());
        } else if (status == 0) {
            minusAmount(bean.getGood_price(), bean.getPromote_price());
        }
    }

    @NonNull
    @Override
    public Map<String, Goods> getSearchSelectMap() {
        return searchSelectGoodsMap;
    }

    /**
     * Skips null goods and goods with an empty id. It only ever turns the amount display on.
     * Children whose type is "1" are asked to refresh against the search selections, and then the
     * card totals are recomputed from scratch.
     */
    public void setSearchSelectGoods(ArrayList<Goods> selectGoods) {
        if (selectGoods.size() > 0) {
            totalCard.setAmountVisibility(View.VISIBLE);
        }
        for (Goods goods : selectGoods) {
            if (goods != null) {
                String goodsID = goods.getId();
                if (!TextUtils.isEmpty(goodsID)) {
                    searchSelectGoodsMap.put(goodsID, goods);
                }
            }
        }
        Collection<GoodsListFragment> collections = fragmentMap.values();
        for (GoodsListFragment fragment : collections) {
            if ("1".equals(fragment.getType())) {
                fragment.updateSearchSelectData();
            }
        }
        updateTotalCard();
    }

    /**
     * Recomputes the card from preCommitGoodsList rather than adding up deltas. count is the
     * number of goods entries, not the sum of their amounts. Example: one goods with price "10",
     * promote "8" and amount 3 gives total 24, cut-off 6 and count 1. Prices must be numeric
     * strings, or Double.valueOf throws a NumberFormatException.
     */
    private void updateTotalCard() {
        initOrderData();
        double total = 0;
        double origin = 0;
        int count = 0;
        for (GoodsBean goodsBean : preCommitGoodsList) {
            if (goodsBean != null) {
                List<Goods> currentList = goodsBean.getDataList();
                if (currentList != null) {
                    for (Goods goods : currentList) {
                        if (goods != null) {
                            count++;
                            double originPrice = Double.valueOf(goods.getGood_price());
                            double promotePrice = Double.valueOf(goods.getPromote_price());
                            total += promotePrice * goods.getAmount();
                            origin += (originPrice - promotePrice) * goods.getAmount();
                        }
                    }
                }
            }
        }
        if (count == 0) {
            totalCard.clear();
        } else {
            totalCard.setTotal(total);
            totalCard.setCutOffText(origin);
            totalCard.setShoppingAmount(count);
        }
    }

    /**
     * Returns a new flat list of all selected goods, search selections included, built from a
     * fresh initOrderData.
     */
    public ArrayList<Goods> getSelectData() {
        initOrderData();
        ArrayList<Goods> selectGoodsList = new ArrayList<>();
        for (GoodsBean goodsBean : preCommitGoodsList) {
            if (goodsBean != null) {
                selectGoodsList.addAll(goodsBean.getDataList());
            }
        }
        return selectGoodsList;
    }

    @Override
    public final void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList, List<GoodsAds> advertisementList) {

        mCategoryList.clear();
        clearFragment();
        goodsListMap.clear();
        int defaultPosition = 0;
        mCategoryList.addAll(categoryList);
        int size = mCategoryList.size();

        if (!TextUtils.isEmpty(mCurrentCateID)) {
            // The loop does not stop at a match, so with duplicate ids the last matching position
            // wins.
            for (int i = 0; i < mCategoryList.size(); i++) {
                GoodsCategory category = mCategoryList.get(i);
                if (mCurrentCateID.equals(category.getId())) {
                    defaultPosition = i;
                }
            }
        }

        if (size <= 0) {
            categoryLinear.setVisibility(View.GONE);
            // With no categories, the side list is hidden and a single child for the empty
            // category id is shown.
            GoodsListFragment singleFragment = GoodsListFragment.newInstance(mSelectAddress.getProjects_id(), getType(), "");
            turnToFragment(singleFragment);
            // The key is a new, empty GoodsCategory, which only serves to list this child's goods
            // in initOrderData.
            goodsListMap.put(new GoodsCategory(), singleFragment.getDataList());
            fragmentMap.put("", singleFragment);
        } else {
            for (int i = 0; i < mCategoryList.size(); i++) {
                GoodsCategory category = mCategoryList.get(i);
                GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(mSelectAddress.getProjects_id(), getType(), category.getId());
                fragmentMap.put(category.getId(), goodsListFragment);
                if (i == defaultPosition) {
                    turnToFragment(goodsListFragment);
                }
                goodsListMap.put(category, goodsListFragment.getDataList());
            }
            categoryLinear.setVisibility(View.VISIBLE);
            // The adapter gets the requested id so it can mark the matching row as selected.
            mCategoryAdapter.setCateID(mCurrentCateID);
            mCategoryAdapter.notifyDataSetChanged();
        }

        // The banner is shown only when at least one ad arrives; otherwise it is hidden and the
        // old ad data is left as it was.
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
    }

    //当二级类变化后清除所有fragment
    private void clearFragment() {
        // Hides and removes every child in one transaction, then empties the map so the next load
        // starts fresh.
        if (fragmentMap.size() > 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Map.Entry<String, GoodsListFragment> entry : fragmentMap.entrySet()) {
                GoodsListFragment fragment = entry.getValue();
                transaction.hide(fragment);
                transaction.remove(entry.getValue());
            }
            transaction.commit();
            fragmentMap.clear();
        }
    }

    @Override
    public void onUpdateDescription(String desc) {
        tipsText.setText(desc);
    }

    /**
     * The first call only adds the child. Switching adds a new child or shows an existing one, and
     * hides the current child in the same transaction. Passing the current child commits an empty
     * transaction. The argument always becomes currentFragment.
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

    @Override
    public void adjustFragmentHeight() {
        // Sets the list frame to the screen height minus 86dp minus the card height. Example: a
        // 1920px screen at density 3 with a 150px card gives 1920 − 258 − 150 = 1512px. It runs
        // only once, even if the card height changes later.
        if (!adjustHeight) {
            int borderHeight = (int) (DisplayUtils.dip2px(getContext(), 86) + totalCard.getHeight());
            int viewpagerFragmentHeight = DisplayUtils.getScreenHeight(getContext()) - borderHeight;
            ViewGroup.LayoutParams params = goodsListFrame.getLayoutParams();
            params.height = viewpagerFragmentHeight;
            goodsListFrame.setLayoutParams(params);
            adjustHeight = true;
        }
    }

    /**
     * Clears all selections. When the pre-commit list has entries the popup clears them, otherwise
     * every goods amount in goodsListMap is set to 0. Then the card and the search selections are
     * reset. The null checks allow calling this before the view exists.
     */
    public void clear() {
        if (shoppingCartPop != null) {
            if (preCommitGoodsList.size() > 0) {
                shoppingCartPop.clearData();
            } else {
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
        if (searchSelectGoodsMap != null) {
            searchSelectGoodsMap.clear();
        }
    }

    @Override
    public void showDetailsDialog(Goods bean, String cateID) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(bean, cateID);
    }

    @Override
    public void showLoading() {
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }


    /**
     * When hidden, stops the banner and saves the scroll offset. When shown again, makes any
     * deferred category request, restores the offset and restarts the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            advertisementBanner.stopAutoScroll();
            restoreScrollY = scrollView.getScrollY();
        } else {
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress, getType());
                isNeedRefresh = false;
            }
            scrollView.scrollTo(0, (int) restoreScrollY);
            advertisementBanner.startAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from calling back into this fragment once it is destroyed.
        super.onDestroy();
        presenter.detachView(this);
    }
}
