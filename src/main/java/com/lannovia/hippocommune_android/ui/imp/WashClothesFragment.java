/*
 * Runs the laundry ordering screen: it loads the clothes categories of the selected address, gives
 * each category its own WashClothesListFragment in one frame, and tallies every piece the user
 * adds on the bottom card. onCreateView reads the arguments, builds the card, the cart popup and
 * the category list, then asks the presenter for categories; onRequestCategorySuccess rebuilds the
 * children, fragmentMap and goodsListMap from that result. Grid taps come back through
 * onItemAmountChanged and update the card, and initOrderData turns the amounts held in
 * goodsListMap into preCommitGoodsList, the one list shared by the popup and the order intent.
 * isNeedRefresh postpones a category load until the fragment is visible.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsCategoryAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.ClothesPresenter;
import com.lannovia.hippocommune_android.ui.IClothesView;
import com.lannovia.hippocommune_android.ui.IShoppingAnimView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.WashClothesShoppingCartPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 洗衣：左侧衣物分类，右侧衣物宫格（WashClothesListFragment），底部合计与购物车
 *
 * type 0 is the charged service and 1 the free one: free clothes are counted but add nothing to
 * the total, so the order screen books them without payment. The host activity must implement
 * IShoppingCardView and extend LoadingActivity, because it is cast to both.
 */
public class WashClothesFragment extends BaseFragment implements IClothesView, IShoppingView, IShoppingAnimView {

    /**
     * Compared with mType: CHARGE pieces change the total and the cut-off, FREE pieces only change
     * the piece count.
     */
    private static final int CHARGE = 0;
    private static final int FREE = 1;
    /**
     * Matched in onActivityResult to tell a finished order from other results.
     */
    private static final int REQUEST_CONFIRM_ORDER = 0;

    @BindView(R.id.relative_root_fragment_wash)
    RelativeLayout rootRelative;
    @BindView(R.id.recycler_category_fragment_wash)
    RecyclerView categoryRecycler;
    @BindView(R.id.frame_clothes_list_fragment_wash)
    FrameLayout clothesFragment;
    @BindView(R.id.total_card_fragment_wash)
    TotalCardView totalCard;

    /**
     * Created in onCreateView and detached in onDestroy.
     */
    private ClothesPresenter presenter;
    /**
     * Built with the same preCommitGoodsList and fragmentMap instances this fragment keeps, so
     * both sides see the same data.
     */
    private WashClothesShoppingCartPop shoppingCartPop;

    private int mType;
    /**
     * Set only by refreshAddress, once the fragment is added and the address has a non-empty
     * project id.
     */
    private FetchAddress mSelectAddress;
    /**
     * True while a category load is pending; starts true and is cleared each time getCategory is
     * called.
     */
    private boolean isNeedRefresh = true;

    /**
     * The same list is given to the category adapter, so it is changed in place and then notified,
     * never replaced.
     */
    private List<GoodsCategory> mCategoryList;
    private GoodsCategoryAdapter mCategoryAdapter;
    /**
     * The child shown in the frame; null after clearFragment, so the next turnToFragment adds
     * without hiding anything.
     */
    private WashClothesListFragment currentFragment;
    /**
     * Keyed by category id ("" when the project has no categories), shared with the cart popup.
     */
    private Map<String, WashClothesListFragment> fragmentMap;
    /**
     * For each category, the list returned by its child's getDataList; initOrderData and clear
     * read the amounts from these lists.
     */
    private Map<GoodsCategory, List<Goods>> goodsListMap;
    /**
     * Created once and kept across view re-creation, because the popup holds this instance.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;

    /**
     * onCreateView reads "type" with getInt, so a missing type counts as 0, the charged service.
     */
    public static WashClothesFragment newInstance(FetchAddress address, int type) {
        WashClothesFragment fragment = new WashClothesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before the fragment is added, only the argument is replaced. Once added, the categories are
     * loaded now if visible, or on the next show.
     */
    public void refreshAddress(@NonNull FetchAddress address) {
        if (isAdded()) {
            String projectID = address.getProjects_id();
            // An empty project id only shows a toast; the previous address and the refresh flag
            // stay as they were.
            if (TextUtils.isEmpty(projectID)) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = address;
                isNeedRefresh = true;
                // While hidden, the load waits for onHiddenChanged.
                if (!isHidden()) {
                    presenter.getCategory(mSelectAddress);
                    isNeedRefresh = false;
                }
            }
        } else {
            // onCreateView reads this argument when the view is built.
            getArguments().putParcelable("address", address);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wash_clothes, container, false);
        ButterKnife.bind(this, view);
        presenter = new ClothesPresenter(this);
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        mType = getArguments().getInt("type");
        FetchAddress address = getArguments().getParcelable("address");
        // Without an address nothing else is set up and the bare view is returned.
        if (address == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initTotalCard();
            initCategory();
            // The fragment is already added here, so refreshAddress takes its added branch.
            refreshAddress(address);
            // Loads now when refreshAddress did not, for example while the fragment is hidden.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress);
                isNeedRefresh = false;
            }
        }
        return view;
    }

    private void initTotalCard() {
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setShoppingCartVisibility(View.VISIBLE);
        totalCard.setCutOffText(0.0);
        // addAmount never changes the cut-off for FREE, so its row is hidden.
        if (mType == FREE) {
            totalCard.setCutOffVisibility(View.GONE);
        }
        if (preCommitGoodsList == null) {
            preCommitGoodsList = new ArrayList<>();
        }
        shoppingCartPop = new WashClothesShoppingCartPop(getActivity(), (IShoppingCardView) getActivity(),
                this, totalCard, preCommitGoodsList, fragmentMap);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero pieces both buttons do nothing; opening the popup first rebuilds the
                // list from the current amounts.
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
                    // The same live-in rules as the breakfast and goods screens.
                    if ("0".equals(PandaApp.getLiveInStatus())) {
                        // Status "0" blocks the order with a hint; "2" only warns and goes on; any
                        // other value goes straight on.
                        MakeToast.create(getContext(), R.string.text_blank_hint_activity_my_rent);
                    } else {
                        if ("2".equals(PandaApp.getLiveInStatus())) {
                            MakeToast.create(getContext(), "房租已逾期，请您及时缴纳房租。");
                        }
                        // An open popup already shows a list built when it opened, and that list
                        // is sent as it is; otherwise it is rebuilt now.
                        if (!shoppingCartPop.isShowing()) {
                            initOrderData();
                        }
                        Intent intent = new Intent(getContext(), ConfirmClothesOrderActivity.class);
                        intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                        intent.putExtra("total", Double.valueOf(totalCard.getTotal()));
                        intent.putExtra("cutOff", Double.valueOf(totalCard.getCutOff()));
                        intent.putExtra("projectID", mSelectAddress.getProjects_id());
                        intent.putExtra("type", mType);
                        startActivityForResult(intent, REQUEST_CONFIRM_ORDER);
                    }
                }
            }
        });
    }

    private void initCategory() {
        mCategoryList = new ArrayList<>();
        // A tapped category shows the child stored under its id in fragmentMap.
        mCategoryAdapter = new GoodsCategoryAdapter(getContext(), mCategoryList, new GoodsCategoryAdapter.OnSelectPositionChangedListener() {
            @Override
            public void onSelectPositionChanged(int position, GoodsCategory category) {
                turnToFragment(fragmentMap.get(category.getId()));
            }
        });
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoryRecycler.setAdapter(mCategoryAdapter);
    }

    /**
     * Rebuilds preCommitGoodsList in place (the cart popup holds the same list): one GoodsBean per
     * category with the clothes whose amount is above zero.
     */
    private void initOrderData() {
        // Example: category A has shirts at 2 and trousers at 0, and category B is all zero; the
        // result is one GoodsBean for A holding only the shirts. Categories come out in HashMap
        // order, not in list order.
        preCommitGoodsList.clear();
        Set<Map.Entry<GoodsCategory, List<Goods>>> entrySet = goodsListMap.entrySet();
        for (Map.Entry<GoodsCategory, List<Goods>> entry : entrySet) {
            List<Goods> selectGoodsList = new ArrayList<>();
            for (Goods goods : entry.getValue()) {
                if (goods.getAmount() > 0) {
                    selectGoodsList.add(goods);
                }
            }
            if (selectGoodsList.size() > 0) {
                preCommitGoodsList.add(new GoodsBean(entry.getKey(), selectGoodsList));
            }
        }
        // The popup is redrawn after each rebuild.
        shoppingCartPop.updateView();
    }

    /**
     * Old child fragments are removed before new ones are created, so fragmentMap holds only the
     * current categories. With no categories, one list under the key "" shows all clothes.
     */
    @Override
    public void onRequestCategorySuccess(List<GoodsCategory> categoryList) {
        // Old children are removed and currentFragment reset before new children are made, so the
        // first turnToFragment below adds without hiding a removed child.
        mCategoryList.clear();
        clearFragment();
        goodsListMap.clear();
        mCategoryList.addAll(categoryList);
        String projectID = mSelectAddress.getProjects_id();
        if (mCategoryList.size() <= 0) {
            categoryRecycler.setVisibility(View.GONE);
            // The empty category id is passed to the single child, which then shows the clothes of
            // every category.
            WashClothesListFragment singleFragment = WashClothesListFragment.newInstance(projectID, "", mType);
            fragmentMap.put("", singleFragment);
            // A blank GoodsCategory is the key, so the single GoodsBean built from it carries an
            // empty category.
            goodsListMap.put(new GoodsCategory(), singleFragment.getDataList());
            turnToFragment(singleFragment);
        } else {
            // Every category gets a child now, but only the first is added; each of the others is
            // added the first time its row is tapped.
            for (int i = 0; i < mCategoryList.size(); i++) {
                GoodsCategory category = mCategoryList.get(i);
                WashClothesListFragment listFragment = WashClothesListFragment.newInstance(projectID, category.getId(), mType);
                fragmentMap.put(category.getId(), listFragment);
                goodsListMap.put(category, listFragment.getDataList());
                if (i == 0) {
                    turnToFragment(listFragment);
                }
            }
            categoryRecycler.setVisibility(View.VISIBLE);
            // The highlighted row follows the list shown, the first category.
            mCategoryAdapter.setCateID(mCategoryList.get(0).getId());
        }
        // One notify covers both branches once mCategoryList has been refilled.
        mCategoryAdapter.notifyDataSetChanged();
    }

    private void clearFragment() {
        if (fragmentMap.size() > 0) {
            // All old children go in one transaction; commit runs it later on the main thread, not
            // at once.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (WashClothesListFragment fragment : fragmentMap.values()) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fragmentMap.clear();
        }
        currentFragment = null;
    }

    /**
     * No current child: add. Same child: empty commit. A new child: add it and hide the current
     * one. An added child: show it and hide the current one. Hidden children stay alive, so their
     * grids keep their state.
     */
    private void turnToFragment(@NonNull WashClothesListFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment != fragment) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.frame_clothes_list_fragment_wash, fragment).hide(currentFragment);
                } else {
                    transaction.show(fragment).hide(currentFragment);
                }
            }
        } else {
            transaction.add(R.id.frame_clothes_list_fragment_wash, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    @Override
    public void addAmount(String originPrice, String promotePrice) {
        // Every piece adds one to the count; for CHARGE the promoted price goes to the total and
        // both prices go to the cut-off.
        totalCard.add();
        if (mType == CHARGE) {
            totalCard.addTotal(promotePrice);
            totalCard.addCutOff(originPrice, promotePrice);
        }
    }

    @Override
    public void minusAmount(String originPrice, String promotePrice) {
        // The mirror of addAmount, also gated on CHARGE.
        totalCard.minus();
        if (mType == CHARGE) {
            totalCard.minusTotal(promotePrice);
            totalCard.minusCutOff(originPrice, promotePrice);
        }
    }

    @Override
    public void updateView(String categoryID) {
        // An unknown id, or a child that has not been added yet, is skipped.
        WashClothesListFragment fragment = fragmentMap.get(categoryID);
        if (fragment != null && fragment.isAdded()) {
            fragment.updateView();
        }
    }

    @Override
    public void onUpdateTotalCard() {

    }

    /**
     * Called by the clothes grid: status 1 adds one piece, status 0 removes one.
     */
    @Override
    public void onItemAmountChanged(Goods bean, int status, int amount, View view, int[] location, int radius) {
        // A negative amount is stored as 0; a status other than 1 or 0 only stores the amount and
        // leaves the card alone.
        bean.setAmount(amount <= 0 ? 0 : amount);
        if (status == 1) {
            addAmount(bean.getGood_price(), bean.getPromote_price());
        } else if (status == 0) {
            minusAmount(bean.getGood_price(), bean.getPromote_price());
        }
    }

    @Override
    public void showDetailsDialog(Goods bean, String cateID) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(bean, cateID);
    }

    /**
     * 清空购物车
     */
    public void clear() {
        // shoppingCartPop is null before initTotalCard has run. If the order list has entries, the
        // reset is left to the popup's clearData; otherwise every amount is set to 0 here.
        if (shoppingCartPop != null) {
            if (preCommitGoodsList.size() > 0) {
                shoppingCartPop.clearData();
            } else {
                for (List<Goods> goodsList : goodsListMap.values()) {
                    for (Goods goods : goodsList) {
                        goods.setAmount(0);
                    }
                }
            }
        }
        // totalCard is null when no view has been bound.
        if (totalCard != null) {
            totalCard.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished order empties the cart and the grid shows the cleared amounts.
        if (requestCode == REQUEST_CONFIRM_ORDER && resultCode == Activity.RESULT_OK) {
            clear();
            // Only the visible child is redrawn at this point.
            if (currentFragment != null && currentFragment.isAdded()) {
                currentFragment.updateView();
            }
        }
    }

    @Override
    public void showLoading() {
        // The content is hidden while the host LoadingActivity shows its loading state.
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs a load postponed while hidden, or one flagged by refreshAddress.
        if (!hidden && isNeedRefresh && mSelectAddress != null) {
            presenter.getCategory(mSelectAddress);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
