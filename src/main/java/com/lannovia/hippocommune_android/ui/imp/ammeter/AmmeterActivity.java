/*
 * Shows the user's electricity meters in a list and leads on to payment or record screens.
 * onCreate binds the views and builds the presenter with this activity as its view. initView then
 * sets up the top bar and the list, shows the loading indicator and calls ammeterList(). The
 * IDetailsView callbacks getHomeData and onError both close the indicator. getHomeData keeps the
 * whole response for the top-bar menu and refills the list the adapter already holds. onDestroy
 * detaches the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.AmmeterListPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 函数说明：电表
 */

public class AmmeterActivity extends LoadingActivity implements IDetailsView<AmmeterListInfo> {

    @BindView(R.id.top_layout_activity_function_ammeter)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_ammeter)
    SwipeRecyclerView recyclerView;

    /**
     * Last full response. It stays null until the first getHomeData, and the menu click does
     * nothing while it is null.
     */
    private AmmeterListInfo ammeterListInfo;
    private AmmeterListPresenter ammeterListPresenter;
    /**
     * This is the same list instance handed to the adapter in initList. getHomeData changes it in
     * place rather than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<AmmeterListInfo.DataBean> dataBeanList;
    private AmmeterAdapter ammeterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ammeter);
        ButterKnife.bind(this);
        // Built after ButterKnife.bind and before initView, because initView calls ammeterList()
        // on it.
        ammeterListPresenter = new AmmeterListPresenter(this);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // initList must run before the request so that dataBeanList and ammeterAdapter exist by
        // the time getHomeData fills them.
        initTop();
        initList();
        showLoading();
        ammeterListPresenter.ammeterList();
    }

    /**
     * 初始化top
     */
    private void initTop() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.record, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the list has loaded there is nothing to pass to RoomListActivity, so a
                // tap is ignored.
                if (ammeterListInfo != null) {
                    startActivity(new Intent(AmmeterActivity.this, RoomListActivity.class)
                            .putExtra("ammeterListInfo", ammeterListInfo));
                }
            }
        });
    }

    /**
     * 初始化list
     */
    private void initList() {
        dataBeanList = new ArrayList<>();
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request in initView.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
        ammeterAdapter = new AmmeterAdapter(this, dataBeanList);
        recyclerView.setAdapter(ammeterAdapter);

        ammeterAdapter.setOnBtnClickListener(new AmmeterAdapter.OnBtnClick() {
            @Override
            public void onBtnClick(AmmeterListInfo.DataBean dataBean) {
                // Each row's button opens PayForElectricity with that row's bean under "info",
                // which PayForElectricity reads back with getSerializableExtra.
                startActivity(new Intent(AmmeterActivity.this, PayForElectricity.class)
                        .putExtra("info", dataBean));
            }
        });
    }

    /**
     * 为他人代缴
     */
    @OnClick(R.id.tv_pay)
    public void payForOtherClick() {
        // When not logged in, the user sees a toast and is sent to LoginActivity instead of the
        // bill screen.
        if (PandaApp.isLogin()) {
            Intent intent = new Intent(this, FunctionOtherLiveBillActivity.class);
            startActivity(intent);
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取数据
     *
     * @param data
     */
    @Override
    public void getHomeData(AmmeterListInfo data) {
        closeLoading();
        this.ammeterListInfo = data;
        // Clearing and then calling addAll replaces the rows. data.getData() must not be null, or
        // ArrayList.addAll throws NullPointerException.
        dataBeanList.clear();
        dataBeanList.addAll(data.getData());
        ammeterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        closeLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter built in onCreate and passes this activity as the view to
        // release.
        ammeterListPresenter.detachView(this);
    }
}
