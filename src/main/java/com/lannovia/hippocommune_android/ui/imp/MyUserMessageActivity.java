/*
 * Shows a paged, pull-to-refresh list of user messages and lets the user pay for the order behind
 * a message. Refresh asks the presenter for 10 items with no cursor, and load-more passes lastID,
 * the cursor that came with the previous page. The presenter answers through onRefreshData,
 * onUpdateData or onNoMoreData. A row's pay action requests the order, and payOrdersSuccess then
 * either opens an offline-payment dialog leading to credential upload or starts PayActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.MyUserMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.MyUserMessagePresenter;
import com.lannovia.hippocommune_android.ui.MyIListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.util.ArrayList;
import java.util.List;

public class MyUserMessageActivity extends LoadingActivity implements MyIListView<UserMessage> {

    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.view)
    RelativeLayout relativeLayout;


    private ArrayList<UserMessage> dataList;
    private MyUserMessagePresenter presenter;
    private MyUserMessageAdapter adapter;
    /**
     * lastID stays null until the first page arrives; refresh ignores it and always sends null.
     */
    private String lastID;//上次加载到的位置
    private OfflineDialog offlineDialog;
    /**
     * credentialsInfo is kept as a field so the dialog listener, which is created only once, reads
     * the most recent order when it is clicked.
     */
    private CredentialsInfo credentialsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ButterKnife.bind(this);
        // The presenter is created before initView, because the list's load listener calls it once
        // refreshing is started there.
        presenter = new MyUserMessagePresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initMessageList();
        // Tapping this header area opens UserMessageActivity, independently of the list.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyUserMessageActivity.this, UserMessageActivity.class));
            }
        });
    }

    /**
     * 初始化TopLayout
     */
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_user_message);
    }

    /**
     * 初始化消息列表
     */
    private void initMessageList() {
        dataList = new ArrayList<>();
        rcMessageList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(layoutManager);
        adapter = new MyUserMessageAdapter(this, dataList);
        rcMessageList.setAdapter(adapter);
        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Page size is sent as the string "10", and the null cursor requests the list from
                // its start.
                presenter.getPayMsgList("10", null);
            }

            @Override
            public void onLoadMore() {
                // The cursor comes from the latest onRefreshData or onUpdateData call.
                presenter.getPayMsgList("10", lastID);
            }
        });
        //手动触发加载
        rcMessageList.setRefreshing(true);
        // The adapter shows this placeholder, with its own hint text, when the list has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvHint.setText(R.string.text_blank_hint_activity_manager_message);
        rcMessageList.setEmptyView(emptyView);
        adapter.setListener(new MyUserMessageAdapter.onPayListener() {
            @Override
            public void click(UserMessage userMessage) {
                // Only the message's payid is sent, with an empty string as the second argument.
                presenter.getpayOrders(userMessage.getPayid(), "");
            }
        });
    }

    @Override
    public void onComplete() {
        // Only the pull-to-refresh spinner is stopped here; the load-more state is ended
        // separately in onUpdateData and onNoMoreData.
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void payOrdersSuccess(BillCommitRes billCommitRes) {
        // Only "1" selects the offline path; null or any other value starts online payment in
        // PayActivity.
        if ("1".equals(billCommitRes.getData().getOfflinepay())) {
            // A fresh CredentialsInfo is built for each success by copying the order and payment
            // fields from the response.
            credentialsInfo = new CredentialsInfo();
            credentialsInfo.setO_sn(billCommitRes.getData().getO_sn());
            credentialsInfo.setDeposit(billCommitRes.getData().getTotal_amount());
            credentialsInfo.setOfflinepay(billCommitRes.getData().getOfflinepay());
            credentialsInfo.setBankname(billCommitRes.getData().getBankname());
            credentialsInfo.setOpenbank(billCommitRes.getData().getOpenbank());
            credentialsInfo.setZfbpic(billCommitRes.getData().getZfbpic());
            credentialsInfo.setWxpic(billCommitRes.getData().getWxpic());
            credentialsInfo.setYhpic(billCommitRes.getData().getYhpic());
            credentialsInfo.setBankcode(billCommitRes.getData().getBankcode());
            credentialsInfo.setNote(billCommitRes.getData().getNote());

            // The dialog and its listener are built on first use; later orders reuse the same
            // dialog but pass the new credentialsInfo to show.
            if (offlineDialog==null){
                offlineDialog = new OfflineDialog(this);
                offlineDialog.setOnConfirmListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyUserMessageActivity.this, UploadCredentialsActivity.class).putExtra("Reserve",credentialsInfo));
                    }
                });
            }
            offlineDialog.show(credentialsInfo);
        }else {
            Intent intent= new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber",billCommitRes.getData().getO_sn());
            // The order type "5" is fixed for every payment started from this screen; the subtype
            // comes from the response.
            intent.putExtra("orderType","5");
            intent.putExtra("subType",billCommitRes.getData().getO_type());
            intent.putExtra("total",billCommitRes.getData().getTotal_amount());
            startActivity(intent);
        }

    }

    @Override
    public void payOrdersError(String msg) {

    }

    @Override
    public void onRefreshData(@NonNull List<UserMessage> list, String lastID) {
        // Refresh replaces the whole list and the cursor, while onUpdateData appends to the list.
        dataList.clear();
        dataList.addAll(list);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<UserMessage> list, String lastID) {
        dataList.addAll(list);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        // The load-more footer is stopped after appending, so the next scroll to the end can
        // trigger another page.
        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcMessageList.stopLoadingMore();
        // The footer shows the fixed end-of-list text once the presenter reports no further pages.
        rcMessageList.onNoMore("-- 无更多数据 --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base teardown, so no later result reaches this
        // destroyed activity.
        presenter.detachView(this);
    }
}
