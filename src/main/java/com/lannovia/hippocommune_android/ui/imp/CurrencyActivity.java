/*
 * Shows the user's currency balance on a card above three tabbed record lists in a ViewPager, with
 * buttons that lead to the top-up and withdrawal screens. onCreate binds the views, creates a
 * RefreshUserInfoPresenter with this activity as its view, and builds the top bar, swipe refresh,
 * balance text and tabs in that order. A swipe asks the presenter for fresh user info and tells
 * every record fragment to reload, while the IUserInfoView callbacks update the balance text and
 * stop the spinner. Record fragments call adjustFragmentHeight when a load completes, and that
 * method and lockFragmentHeight clear each other's flag so that each applies once until the other
 * runs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.RefreshUserInfoPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IUserInfoView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import java.util.ArrayList;

public class CurrencyActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener,
        IUserInfoView, IAdjustFragmentView {

    @BindView(R.id.activity_currency)
    LinearLayout llRoot;

    @BindView(R.id.top_layout_activity_currency)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_currency)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scroll_activity_currency)
    NestedParentScrollView scroll;
    @BindView(R.id.linear_content_activity_currency)
    LinearLayout contentLinear;
    @BindView(R.id.text_currency)
    TextView cardCurrency;

    @BindView(R.id.indicator_tab_all_activity_currency)
    View allRecordIndicator;
    @BindView(R.id.indicator_tab_top_up_activity_currency)
    View topUpIndicator;
    @BindView(R.id.indicator_tab_consumption_activity_currency)
    View consumptionIndicator;
    @BindView(R.id.view_pager_trading)
    ViewPager tradingViewPager;
    @BindView(R.id.tab_trading)
    TabLayout recordTabLayout;

    private ArrayList<CurrencyRecordFragment> currencyFragments;
    private NormalDialog normalDialog;

    /**
     * True once adjustFragmentHeight has sized the pager; lockFragmentHeight sets it back to
     * false.
     */
    private boolean isAdjustHeight;
    /**
     * True once lockFragmentHeight has applied; adjustFragmentHeight sets it back to false.
     */
    private boolean isLockedHeight;
    /**
     * Base height used by lockFragmentHeight, which only acts while this is positive.
     */
    private int lockedHeight;

    private RefreshUserInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        // Must come after setContentView so the views exist, and before initView, which uses the
        // bound fields.
        ButterKnife.bind(this);

        // The presenter reports back through initUserInfo and onRefreshComplete, and is detached
        // in onDestroy.
        presenter = new RefreshUserInfoPresenter(this);
        initView();
    }

    private void initView() {
        // 初始化TopLayout
        initTopLayout();
        // 初始化SwipeRefreshLayout
        initSwipe();
        // 初始化消息条目
        initMessage();
        // 获取账户交易记录数据并绑定到ViewPager
        initRecord();
    }

    /**
     * 初始化TopLayout
     */
    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * 初始化SwipeRefreshLayout控件
     */
    private void initSwipe() {
        swipe.setColorSchemeResources(R.color.colorPrimary);
        swipe.setOnRefreshListener(this);
    }

    /**
     * 初始化卡片信息
     */
    private void initMessage() {
        // The intent's amount takes priority; a missing or blank value such as "  " falls back to
        // the stored account's qc_coin.
        String amount = getIntent().getStringExtra("amount"); // 卡内积分
        if (amount == null || amount.trim().length() <= 0) {
            amount = UserInfoModel.getUserInfo().getQc_coin(); // 账户积分
        }
        cardCurrency.setText(amount);
    }

    /**
     * 根据View的高度，设置其布局位置
     */
    @Override
    public void adjustFragmentHeight() {
        // Only the first call after a lock (or ever) has an effect, because every fragment's
        // onComplete calls this on each load.
        if (!isAdjustHeight) {
            // For example, with a 1920 px screen, a 150 px top bar and a 120 px tab strip, the
            // pager gets 1920 - 270 = 1650 px.
            int borderHeight = topLayout.getHeight() + recordTabLayout.getHeight();// Activity边框高度
            int viewpagerFragmentHeight = DisplayUtils.getScreenHeight(this) - borderHeight; // ViewPager fragment高度
            ViewGroup.LayoutParams params = tradingViewPager.getLayoutParams();
            params.height = viewpagerFragmentHeight;
            tradingViewPager.setLayoutParams(params);
            // isAdjustHeight置为true，确保此方法只被成功调用一次
            isAdjustHeight = true;
            isLockedHeight = false;
        }
    }

    /**
     * 加载更多时，锁定高度
     */
    public void lockFragmentHeight() {
        if (lockedHeight > 0 && !isLockedHeight) {
            ViewGroup.LayoutParams params = tradingViewPager.getLayoutParams();
            // The current scroll offset is added, so with lockedHeight 1650 and scrollY 300 the
            // pager is fixed at 1950 px.
            params.height = lockedHeight + scroll.getScrollY();
            tradingViewPager.setLayoutParams(params);
            isLockedHeight = true;
            isAdjustHeight = false;
        }
    }

    /**
     * 初始化交易记录Fragment
     */
    private void initRecord() {
        // 创建并设置Tab选项标题
        ArrayList<String> messageTitles = new ArrayList<>();
        messageTitles.add(getString(R.string.text_tab_all_record_activity_currency));
        messageTitles.add(getString(R.string.text_tab_trading_record_activity_currency));
        messageTitles.add(getString(R.string.text_tab_consumption_record_activity_currency));

        // Page order must match messageTitles and the indicators array below; a null type asks for
        // all records, and "1" and "2" are passed to the presenter as the query type.
        currencyFragments = new ArrayList<>();
        currencyFragments.add(CurrencyRecordFragment.newInstance(null));
        currencyFragments.add(CurrencyRecordFragment.newInstance("1"));
        currencyFragments.add(CurrencyRecordFragment.newInstance("2"));
        // 获取Adapter对象，并设置为viewPager的Adapter
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), messageTitles, currencyFragments);
        tradingViewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every fragment alive, so the loop in onRefresh
        // always reaches fragments whose views still exist.
        tradingViewPager.setOffscreenPageLimit(2); // 设置缓存，防止因Fragment销毁导致的初始化工作重复执行
        // 设置TabLayout的显示模式并隐藏默认指示器
        recordTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A zero height hides the built-in indicator; the three indicator views stand in for it.
        recordTabLayout.setSelectedTabIndicatorHeight(0);
        // 将TabLayout与ViewPager绑定在一起
        recordTabLayout.setupWithViewPager(tradingViewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter's titles.
        for (int i = 0; i < recordTabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = recordTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // Indexed by tab position, so this array needs exactly one entry per page; a fourth tab
        // would index past its end.
        final View[] indicators = new View[]{
                allRecordIndicator, topUpIndicator, consumptionIndicator
        };
        recordTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The listener fires only on changes, so at startup the first tab's indicator
                // keeps whatever visibility it already had.
                indicators[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 充值
     */
    @OnClick(R.id.relative_top_up)
    public void onTopUpClick() {
        startActivity(new Intent(this, TopUpActivity.class));
    }

    /**
     * 提现
     */
    @OnClick(R.id.relative_withdrawal)
    public void onWithdrawalClick() {
        UserInfo userInfo = UserInfoModel.getUserInfo();
        boolean isBindCert = "1".equals(userInfo.getIs_bind_cert());
        boolean isBindBank = "1".equals(userInfo.getIs_bind_bank());
        // Only the bank-card flag decides the path: an unbound card shows a prompt whose confirm
        // button opens BindBankCardActivity, and a bound card goes straight to withdrawal.
        if (!isBindBank) {
            // The dialog is created on the first need and reused on later clicks.
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }
            normalDialog.show(R.string.text_tip_dialog_bank, R.string.text_message_dialog_bank, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CurrencyActivity.this, BindBankCardActivity.class));
                }
            });
        } else {
            startActivity(new Intent(this, WithdrawalActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        // The balance and all three record lists are reloaded together; the spinner stops in
        // onRefreshComplete.
        presenter.getUserInfo();

        for (CurrencyRecordFragment fragment : currencyFragments) {
            fragment.refreshData();
        }
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {
        String currency = userInfo.getQc_coin();
        // A null or blank value leaves the current balance text on screen.
        if (currency != null && currency.trim().length() > 0) {
            cardCurrency.setText(currency);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Stops the spinner only if it is showing, so a call that did not start from a swipe
        // changes nothing.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView(this);
    }
}
