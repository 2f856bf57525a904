/*
 * Shows a market screen with three tabs, each a GoodsFragment for one goods type, for a pickup
 * address the user chooses. onCreate reads the start tab, project and category from the intent and
 * asks GoodsFetchAddressPresenter for addresses. Only the success callback builds the fragments
 * and shows the start tab; the failure callback closes the screen. Tab taps, the address dialog,
 * the goods details dialog and the search result all act on currentFragment, the fragment now
 * shown. The search screen is started for a result, and its picks go back to the first tab.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsFetchAddressPresenter;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用超市
 */
public class FunctionMarketActivity extends LoadingActivity implements IShoppingCardView, IChooseAddressView {

    private static final String TAG = "FunctionMarketActivity";
    /**
     * Request code checked in onActivityResult to tell the search screen's result apart from the
     * others.
     */
    private static final int REQUEST_CODE_SEARCH = 0x81;

    @BindView(R.id.tab_select_title)
    TabSelectButton selectButton;
    @BindView(R.id.image_search_market)
    ImageView searchImage;
    @BindView(R.id.text_store_name)
    TextView storeNameText;

    private List<GoodsFragment> fragments;
    /**
     * Goods type of the tab shown first. It is "1" unless the intent's "type" extra overrides it,
     * and initFragment maps it to a tab position.
     */
    private String defaultType = "1";
    /**
     * Category id from the intent, passed unchanged to all three fragments. It is null when the
     * extra is absent.
     */
    private String mCateID;

    private GoodsFetchAddressPresenter presenter;
    /**
     * The chosen address. The fetch success callback sets it, and it is replaced whenever the user
     * picks another address in addressDialog.
     */
    private FetchAddress mSelectAddress;
    private ChooseAddressDialog addressDialog;

    private GoodsDetailsDialog goodsDetailsDialog;

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.image_search_market)
    public void onSearchClick() {
        // mSelectAddress and currentFragment are set only after the fetch-address callback
        // succeeds; until then the tap does nothing.
        if (mSelectAddress == null || currentFragment == null) {
            return;
        }
        Intent intent = new Intent(this, SearchGoodsActivity.class);
        intent.putExtra("projectID", mSelectAddress.getProjects_id());
        // The current fragment's selection is sent along with the project id. The picks come back
        // under "SelectGoods" in onActivityResult.
        intent.putParcelableArrayListExtra("selectList",
                currentFragment.getSelectData());
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        // Uses a vertical enter animation, and no exit animation, in place of the default
        // transition.
        overridePendingTransition(R.anim.open_enter_vertical, 0);
    }

    @OnClick(R.id.text_store_name)
    public void onSwitchStoreClick() {
        // addressDialog exists from onCreate onward, but it is only filled with addresses in
        // onGetInitAddressSuccess.
        addressDialog.show();
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_market);
        ButterKnife.bind(this);
        // type, projectID and cateID are read before initView. A missing projectID is passed to
        // the presenter as null.
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            defaultType = type;
        }
        String defaultProjectID = getIntent().getStringExtra("projectID");
        mCateID = getIntent().getStringExtra("cateID");

        initView();

        // The address fetch starts last, so the views and dialogs its callbacks use are already
        // bound and built.
        presenter = new GoodsFetchAddressPresenter(this);
        presenter.getFetchAddress(defaultProjectID);
    }

    private void initView() {
        initTopLayout();
        initDialog();
    }

    private void initTopLayout() {
        // The title order sets tab positions 0 to 2, and this order must match the order in which
        // initFragment adds the fragments.
        String[] tabTitles = {
                getString(R.string.function_text_market),
                getString(R.string.function_text_fruit),
                getString(R.string.function_text_midnight)
        };

        selectButton.setTexts(tabTitles);
    }

    /**
     * 初始化商品页面并显示默认分类
     */
    private void initFragment(FetchAddress address) {
        fragments = new ArrayList<>();
        // fragments is indexed by tab position: types "1", "2" and "3".
        fragments.add(GoodsFragment.newInstance(address, "1", mCateID));
        fragments.add(GoodsFragment.newInstance(address, "2", mCateID));
        fragments.add(GoodsFragment.newInstance(address, "3", mCateID));
        // After a recreate the fragment manager has restored the old fragments under these tags.
        // They are removed so the new ones are not added over them.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (GoodsFragment fragment : fragments) {
            // Each fragment's type is also its tag, the same tag showFragment adds it under, which
            // is how this lookup finds a restored fragment.
            if (getSupportFragmentManager().findFragmentByTag(fragment.getType()) != null) {
                removal.remove(getSupportFragmentManager().findFragmentByTag(fragment.getType()));
            }
        }
        // The removals are committed before any showFragment transaction, so they are queued ahead
        // of the new adds.
        removal.commit();

        selectButton.setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                showFragment(fragments.get(position));
                // The search icon shows only on the first tab, the only type whose search picks
                // onActivityResult applies.
                searchImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });

        int defaultPosition;
        // Maps the type to a tab position, and any other value, such as "4", falls back to
        // position 0. Example: type "3" selects position 2, hides the search icon and shows the
        // third fragment.
        switch (defaultType) {
            case "1":
                defaultPosition = 0;
                break;
            case "2":
                defaultPosition = 1;
                break;
            case "3":
                defaultPosition = 2;
                break;
            default:
                defaultPosition = 0;
                break;
        }
        // Search icon visibility and the shown fragment are set here too, the same way the tab
        // listener sets them.
        selectButton.setSelectPosition(defaultPosition);
        searchImage.setVisibility(defaultPosition == 0 ? View.VISIBLE : View.GONE);
        showFragment(fragments.get(defaultPosition));
    }

    private void initDialog() {
        addressDialog = new ChooseAddressDialog(this);

        // Applies amount changes from the details dialog to currentFragment. The fragment's view
        // for the category is refreshed in every case. Status 1 calls addAmount with the goods
        // price and promote price, status 0 calls minusAmount with them, and any other status
        // calls neither.
        goodsDetailsDialog = new GoodsDetailsDialog(this, new GoodsDetailsDialog.OnItemAmountChangedListener() {
            @Override
            public void onItemAmountChanged(Goods goods, String cateID, int status, View view, int[] location, int radius) {
                currentFragment.updateView(cateID);
                if (status == 1) {
                    currentFragment.addAmount(goods.getGood_price(), goods.getPromote_price());
                } else if (status == 0) {
                    currentFragment.minusAmount(goods.getGood_price(), goods.getPromote_price());
                }
            }
        });
    }

    @Override
    public void showDetailsDialog(Goods goods, String cateID) {
        // Opens the one shared details dialog. Amount changes made in it come back through the
        // listener built in initDialog.
        goodsDetailsDialog.show(goods, cateID);
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList,
                                        @NonNull FetchAddress defaultAddress) {
        // The default address becomes the selection before any fragment exists. initFragment,
        // called at the end of this method, builds the fragments from it.
        mSelectAddress = defaultAddress;
        addressDialog.initData(addressList, defaultAddress);
        // This listener only runs after the user picks in the dialog, and by then initFragment at
        // the end of this method has filled fragments.
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress address) {
                mSelectAddress = address;
                storeNameText.setText(address.getProjects_title());
                // projectID变换后，商品信息列表也需要变更
                for (GoodsFragment fragment : fragments) {
                    fragment.refreshAddress(address);
                    fragment.clear();
                }
                // 缓存默认projectID
                presenter.storageLocalDefaultID(address.getProjects_id());
                addressDialog.dismiss();
            }
        });
        storeNameText.setText(defaultAddress.getProjects_title());
        initFragment(defaultAddress);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String message) {
        // No fragment can be built without an address, so the screen closes after showing the
        // message.
        MakeToast.create(this, message);
        finish();
    }

    private GoodsFragment currentFragment;

    /**
     * Keeps one shown fragment in the container. The first call adds the fragment. Later calls
     * hide the current fragment and then either add the new one under its type tag or show it if
     * it was added before. Re-selecting the fragment already shown does nothing. Example: tabs 0,
     * 1, 0 add fragment 0, then hide it and add fragment 1, then hide fragment 1 and show fragment
     * 0 again.
     */
    private void showFragment(@NonNull GoodsFragment fragment) {
        if (fragment.equals(currentFragment)) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.frame_fragment_activity_market,
                        fragment, fragment.getType());
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
        } else {
            transaction.add(R.id.frame_fragment_activity_market, fragment, fragment.getType());
        }
        // currentFragment is updated before commit. The transaction itself runs later, but callers
        // see the new fragment at once.
        currentFragment = fragment;
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Any request code other than the search one calls
        // clear() on the current fragment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH) {
                ArrayList<Goods> selectList = data.getParcelableArrayListExtra("SelectGoods");
                // The search picks are dropped if the first tab is no longer the one shown.
                if ("1".equals(currentFragment.getType())) {
                    currentFragment.setSearchSelectGoods(selectList);
                }
            } else {
                currentFragment.clear();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this view from the presenter created in onCreate.
        presenter.detachView(this);
    }
}
