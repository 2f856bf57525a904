/*
 * Hosts a two-tab screen that switches between a breakfast fragment and a dinner fragment for a
 * chosen pickup address. onCreate reads the required "type" extra and the optional category and
 * project IDs, binds views, builds the dialogs, then asks GoodsFetchAddressPresenter for the
 * address list. The fragments are only created in onGetInitAddressSuccess, so tab switching,
 * detail dialogs and result handling rely on that callback having run. Picking another address in
 * the address dialog pushes it into both fragments, clears the breakfast one and stores it as the
 * local default. currentFragment tracks the visible tab and decides which details dialog opens.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannovia.hippocommune_android.ui.imp.BreakfastFragment;
import com.lannovia.hippocommune_android.ui.imp.DinnerFragment;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;

import java.util.List;

/**
 * 早餐/正餐界面
 */
public class FunctionBreakfastActivity extends LoadingActivity implements IShoppingCardView, IChooseAddressView {

    private static final String TAG = "BreakfastActivity";

    /**
     * Built in initDialog and filled in onGetInitAddressSuccess; the store-location click shows
     * it.
     */
    private ChooseAddressDialog addressDialog;
    private GoodsDetailsDialog dinnerDetailsDialog;
    private GoodsDetailsDialog breakfastDetailsDialog;

    /**
     * Null until the first showFragment call, which is how showFragment knows to add without
     * hiding anything.
     */
    private BaseFragment currentFragment;
    private BreakfastFragment breakfastFragment;
    private DinnerFragment dinnerFragment;

    private GoodsFetchAddressPresenter presenter;

    private String mCateID;

    @BindView(R.id.image_search_market)
    ImageView searchImage;
    @BindView(R.id.text_store_name)
    TextView storeNameText;
    @BindView(R.id.tab_select_title)
    TabSelectButton selectButton;

    /**
     * Chooses the initial tab: "5" opens dinner, while "4" or any other value opens breakfast.
     * onCreate replaces it with the intent extra.
     */
    private String defaultType = "4";

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.linear_store_location)
    public void onSwitchStore() {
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

        // A missing or empty type aborts with a RuntimeException, so callers must pass it; cateID
        // may be null and is only handed to the breakfast fragment.
        defaultType = getIntent().getStringExtra("type");
        mCateID = getIntent().getStringExtra("cateID");
        if (TextUtils.isEmpty(defaultType)) {
            throw new RuntimeException("type is empty");
        }

        String defaultProjectID = getIntent().getStringExtra("projectID");

        // Views and dialogs must exist before the presenter call, because its callbacks use
        // storeNameText and addressDialog.
        initView();

        presenter = new GoodsFetchAddressPresenter(this);
        // The outcome comes back through onGetInitAddressSuccess or onGetInitAddressFail.
        presenter.getFetchAddress(defaultProjectID);
    }

    /**
     * 初始化View
     */
    private void initView() {
        initTopLayout();
        initDialog();
    }

    /**
     * 初始化上方布局
     */
    private void initTopLayout() {
        String[] tabTitles = {getString(R.string.function_text_breakfast), getString(R.string.function_text_dinner)};
        // The tab control is sized in dp converted to pixels, 109 by 27, so it keeps its size
        // across screen densities.
        int width = (int) DisplayUtils.dip2px(this, 109.f);
        int height = (int) DisplayUtils.dip2px(this, 27.f);

        // Two tabs, matching the two titles and the positions 0 (breakfast) and 1 (dinner) used by
        // showFragment(int).
        selectButton.setTabCount(2);
        ViewGroup.LayoutParams layoutParams = selectButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        selectButton.setLayoutParams(layoutParams);
        selectButton.setTexts(tabTitles);

        searchImage.setVisibility(View.GONE);
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList,
                                        @NonNull FetchAddress defaultAddress) {
        addressDialog.initData(addressList, defaultAddress);
        // On a new selection both fragments receive the address, the breakfast fragment is
        // cleared, the dialog closes and the project ID is stored through the presenter as the
        // local default.
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress bean) {
                storeNameText.setText(bean.getProjects_title());

                // 通知数据变化
                breakfastFragment.refreshAddress(bean);
                dinnerFragment.refreshAddress(bean);

                breakfastFragment.clear();
                addressDialog.dismiss();
                // 本地更改默认项目为选中的
                presenter.storageLocalDefaultID(bean.getProjects_id());
            }
        });

        // The header shows the default address until the user picks another one.
        storeNameText.setText(defaultAddress.getProjects_title());

        // 初始化Fragment
        initFragment(defaultAddress);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String message) {
        // Without an address list there is nothing to show, so the message is toasted and the
        // screen closes.
        MakeToast.create(this, message);
        finish();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(FetchAddress address) {
        // Fresh fragments are built for the given address; only the breakfast one also receives
        // the category ID.
        if (address != null) {
            breakfastFragment = BreakfastFragment.newInstance(address, mCateID);
            dinnerFragment = DinnerFragment.newInstance(address);
        }
        // After a recreate the fragment manager has restored the old fragments under these tags.
        // They are removed so the new ones are not added over them.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction removal = manager.beginTransaction();
        for (String tag : new String[]{BreakfastFragment.class.getSimpleName(), DinnerFragment.class.getSimpleName()}) {
            if (manager.findFragmentByTag(tag) != null) {
                removal.remove(manager.findFragmentByTag(tag));
            }
        }
        // The removal is committed before any add, so the tags are free when showFragment adds the
        // new fragments under the same names.
        removal.commit();

        // Tab clicks map the position to a fragment; clicking the tab already shown does nothing.
        selectButton.setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                showFragment(position);
            }
        });

        int position;
        // Example: type "5" gives position 1 (dinner); "4", or any unknown value, gives position 0
        // (breakfast).
        switch (defaultType) {
            case "5":
                position = 1;
                break;
            case "4":
            default:
                position = 0;
        }

        selectButton.setSelectPosition(position);
        // Only the breakfast fragment is shown directly here; for position 1 this method adds no
        // fragment itself.
        if (position == 0)
            showFragment(breakfastFragment);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        // Dialogs are created before the address request, so the presenter callbacks can use them.
        addressDialog = new ChooseAddressDialog(this);

        breakfastDetailsDialog = new GoodsDetailsDialog(this);

        /* 早餐商品点击加减后回调 */
        breakfastDetailsDialog = new GoodsDetailsDialog(this,
                new GoodsDetailsDialog.OnItemAmountChangedListener() {
                    @Override
                    public void onItemAmountChanged(Goods details, String cateID, int position,
                                                    View v, int[] location, int animationStartViewWidth) {
                        // 直接调用Fragment的刷新方法
                        breakfastFragment.updateView(cateID);

                        // A position of 1 adds the item's price and promotional price to the
                        // breakfast total, 0 subtracts them; any other value only refreshes the
                        // view.
                        if (position == 1) {
                            breakfastFragment.addAmount(details.getGood_price(), details.getPromote_price());
                        } else if (position == 0) {
                            breakfastFragment.minusAmount(details.getGood_price(), details.getPromote_price());
                        }
                    }
                });

        /* 正餐商品点击配置不可购买 */
        dinnerDetailsDialog = new GoodsDetailsDialog(this);
        // Dinner goods open in a view-only dialog with buying disabled.
        dinnerDetailsDialog.setCanBuy(false);
    }

    /**
     * 根据标签切换Fragment        0为早餐 1为正餐
     */
    private void showFragment(int type) {
        // Needs the fragments from onGetInitAddressSuccess; returns early when the tab is already
        // visible, so no empty transaction is committed, and positions other than 0 and 1 are
        // ignored.
        switch (type) {
            case 0: // 切换到早餐
                if (breakfastFragment.equals(currentFragment))
                    return;
                showFragment(breakfastFragment);
                break;
            case 1: // 切换到正餐
                if (dinnerFragment.equals(currentFragment))
                    return;
                showFragment(dinnerFragment);
                break;
        }
    }

    /**
     * 显示fragment
     *
     * @param fragment 要显示的fragment
     */
    private void showFragment(BaseFragment fragment) {
        // The first call just adds the fragment; later calls hide the current one and add the
        // target on its first visit or show it if already added, so a hidden fragment keeps its
        // state. The tag is the class simple name, matching the tags initFragment removes.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.frame_fragment_activity_market, fragment, fragment.getClass().getSimpleName());
            } else {
                transaction.hide(currentFragment)
                        .show(fragment);
            }
        } else {
            transaction.add(R.id.frame_fragment_activity_market, fragment, fragment.getClass().getSimpleName());
        }
        // Updated before commit, so the tab check and showDetailsDialog see the new tab at once.
        currentFragment = fragment;
        transaction.commit();
    }

    @Override
    public void showDetailsDialog(Goods bean, String cateID) {
        // Ignored before any fragment is shown; otherwise the visible tab picks the dialog, and
        // only the breakfast dialog allows amount changes.
        if (currentFragment == null)
            return;
        if (breakfastFragment.equals(currentFragment)) {
            breakfastDetailsDialog.show(bean, cateID);
        } else {
            dinnerDetailsDialog.show(bean, cateID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, clears the breakfast fragment.
        if (resultCode == RESULT_OK) {
            breakfastFragment.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter when it is destroyed.
        presenter.detachView(this);
    }
}
