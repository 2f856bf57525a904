/*
 * Hosts a two-tab screen whose pages are each a WashClothesFragment tied to one pickup address,
 * plus a store name and an address-picker dialog. onCreate binds the views, builds the tabs and
 * the dialog, then asks GoodsFetchAddressPresenter for the addresses of the project id passed in
 * the intent. The presenter answers through onGetInitAddressSuccess, which fills the dialog and
 * only then creates the fragments, or through onGetInitAddressFail, which shows the message and
 * closes the screen. Choosing another address in the dialog later pushes it into every fragment
 * and has the presenter store its id.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsFetchAddressPresenter;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IChooseAddressView to receive the presenter's address results. The IShoppingCardView
 * callback is left empty here.
 */
public class FunctionWashActivity extends LoadingActivity implements IChooseAddressView, IShoppingCardView {

    @BindView(R.id.text_store_name)
    TextView storeNameText;

    @BindView(R.id.tab_title_activity_function_wash)
    TabLayout tabLayout;
    @BindView(R.id.indicator_tab_charge_activity_function_wash)
    View chargeIndicator;
    @BindView(R.id.indicator_tab_free_activity_function_wash)
    View freeIndicator;
    @BindView(R.id.view_pager_fragment_activity_function_wash)
    ViewPager fragmentViewPager;

    /**
     * Tab captions. initTab fills them, and initFragment reuses their count, so initTab must run
     * first.
     */
    private List<String> titles;
    /**
     * Stays null until the first address result arrives, so the dialog listener can only iterate
     * it after initFragment has run.
     */
    private List<WashClothesFragment> fragments;
    private ChooseAddressDialog addressDialog;
    private GoodsFetchAddressPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_function_wash);
        ButterKnife.bind(this);

        // May be null if the intent carries no extra. It is handed to the presenter unchanged.
        String defaultProjectID = getIntent().getStringExtra("projectID");
        initView();
        presenter = new GoodsFetchAddressPresenter(this);
        presenter.getFetchAddress(defaultProjectID);
    }

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.linear_store_location)
    public void onSwitchStoreClick() {
        // The dialog exists from onCreate, but it only gets its list and listener in
        // onGetInitAddressSuccess.
        addressDialog.show();
    }

    private void initView() {
        initTab();
        addressDialog = new ChooseAddressDialog(this);
    }

    private void initTab() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_charge_activity_function_wash));
        titles.add(getString(R.string.text_tab_free_activity_function_wash));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A height of zero hides the built-in underline. The two indicator views below stand in
        // for it.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(fragmentViewPager);

        // Indexed by tab position, so the order must match the order of titles (0 is charge, 1 is
        // free).
        final View[] indicators = new View[]{
                chargeIndicator,
                freeIndicator
        };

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
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    private void initFragment(final FetchAddress address) {
        fragments = new ArrayList<>();

        // The second argument, 0 or 1, matches the tab position of the caption with the same
        // index.
        fragments.add(WashClothesFragment.newInstance(address, 0));
        fragments.add(WashClothesFragment.newInstance(address, 1));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), titles, fragments);
        fragmentViewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the neighbour page alive, so both fragments stay
        // attached and can receive address changes.
        fragmentViewPager.setOffscreenPageLimit(1);

        // setAdapter makes the TabLayout rebuild its tabs from the adapter, so custom tab views
        // must be set after it. getTabAt returns null for a missing index, hence the check.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress defaultAddress) {
        addressDialog.initData(addressList, defaultAddress);
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress address) {
                // Each new selection updates the header, re-targets and empties both fragments,
                // saves the id as the local default, and closes the dialog.
                storeNameText.setText(address.getProjects_title());
                for (WashClothesFragment fragment: fragments) {
                    fragment.refreshAddress(address);
                    fragment.clear();
                }
                presenter.storageLocalDefaultID(address.getProjects_id());
                addressDialog.dismiss();
            }
        });

        storeNameText.setText(defaultAddress.getProjects_title());

        // Runs after the dialog and header are set, and passes the default address to both new
        // fragments.
        initFragment(defaultAddress);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String message) {
        MakeToast.create(this, message);
        // The screen cannot work without an address, so it closes instead of showing empty tabs.
        finish();
    }

    @Override
    public void showDetailsDialog(Goods goods, String cateID) {

    }
}
