/*
 * Shows the housekeepers that HousekeeperPresenter returns in a pull-to-refresh list, and lets the
 * user phone one through CallManagerDialog once CALL_PHONE is granted. onCreate binds the views,
 * wires the list, adapter and dialog, shows the loading view and asks for the list. The presenter
 * answers through getListInfo, which refills the shared list, and through onComplete, which stops
 * the swipe spinner. A row's call button fills the dialog and records isPhone. The dialog's call
 * callback stores the number and requests the permission under code 161. AndPermission routes the
 * answer to the annotated success or failure method.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.presenter.imp.HousekeeperPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HousekeeperAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：管家列表
 */

public class HousekeeperActivity extends LoadingActivity implements ISimpleListView<List<HousekeeperListinfo.DataBean>> ,CallManagerDialog.CallPhone{

    /**
     * Filled by ButterKnife.bind in onCreate and null before it, so nothing may touch these views
     * earlier.
     */
    @BindView(R.id.top_layout_activity_housekeeper)
    TopLayout topLayout;
    @BindView(R.id.recycler_housekeeper)
    SwipeRecyclerView housekeeperRecycler;

    private HousekeeperAdapter housekeeperAdapter;                              //适配器
    private HousekeeperPresenter housekeeperPresenter;                          //管家列表接口
    /**
     * The adapter holds this same instance, so updates change its contents in place and never
     * reassign the field.
     */
    private List<HousekeeperListinfo.DataBean> housekeeperList;                 //管家列表数据
    private CallManagerDialog callManagerDialog;                                //拨打管家电话dialog
    /**
     * Written by call() before the permission request and read later by callWhenPermissionSuccess,
     * which may run after the grant comes back.
     */
    private String mPhoneNumber;
    /**
     * Holds the is_phone flag of the row tapped most recently and decides in call() whether
     * dialing goes ahead.
     */
    private boolean isPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeper);
        // Must come before initView, which reads topLayout and housekeeperRecycler.
        ButterKnife.bind(this);

        initPresenter();
        initView();

        // The full-screen loading view is closed by closeLoading in getListInfo, while onComplete
        // only clears the swipe spinner.
        showLoading();
        housekeeperPresenter.houseList();
    }

    // 创建接口对象
    private void initPresenter() {
        housekeeperPresenter = new HousekeeperPresenter(this);
    }

    // 初始化View
    private void initView() {

        topLayout.init(this);                                                                   // 头部
        housekeeperRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        housekeeperList = new ArrayList<>();

        // 列表加载
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        housekeeperRecycler.getRecyclerView().setLayoutManager(manager);
        // Paging is off, so onLoadMore stays empty and every refresh fetches the whole list again.
        housekeeperRecycler.setLoadMoreEnable(false);

        // 初始化适配器
        housekeeperAdapter = new HousekeeperAdapter(this, housekeeperList);
        housekeeperRecycler.setAdapter(housekeeperAdapter);

        callManagerDialog = new CallManagerDialog(this,this);
        callManagerDialog.setPhoneTitle("呼叫管家");


        // 加载
        housekeeperRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

                // A pull-to-refresh repeats the full request, and getListInfo then replaces the
                // rows.
                housekeeperPresenter.houseList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // 呼叫管家
        housekeeperAdapter.setOnCallClickListener(new HousekeeperAdapter.OnCallClick() {
            @Override
            public void onCallClick(HousekeeperListinfo.DataBean dataBean) {
                // Stored so that call(), which the dialog invokes later, knows which kind of
                // number was chosen.
                isPhone = dataBean.getService_phone().isIs_phone();
                callManagerDialog.setServiceTime(dataBean.getService_phone().getService_phone_time());
                // A true is_phone shows the housekeeper's own mobile; otherwise the dialog shows
                // the service phone from the same row.
                if(dataBean.getService_phone().isIs_phone()) {
                    callManagerDialog.setPhoneNumber(dataBean.getMobile());
                }
                else {
                    callManagerDialog.setPhoneNumber(dataBean.getService_phone().getService_phone());
                }
                callManagerDialog.show();
            }
        });
    }


    @Override
    public void getListInfo(List<HousekeeperListinfo.DataBean> list) {
        closeLoading();
        // Clearing and refilling the list keeps the adapter's reference valid. For example, 3 old
        // rows and 5 new ones leave exactly 5 rows.
        housekeeperList.clear();
        housekeeperList.addAll(list);
        housekeeperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Checked first because the first load uses showLoading, not the swipe spinner, so the
        // spinner may not be running.
        if (housekeeperRecycler.getSwipeRefreshLayout().isRefreshing()) {
            housekeeperRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    /**
     * 当有拨打电话的权限时调用
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE is
        // requested first. An mPhoneNumber of "123" becomes "tel:123".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    /**
     * 成功授权后,拨打电话
     *
     * @param grantedPermissions 成功的权限
     */
    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        // AndPermission calls this because 161 matches the request code used in call().
        callWhenPermissionSuccess();
    }

    /**
     * 授权失败,弹出提示框
     *
     * @param deniedPermissions 失败的权限
     */
    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // The settings dialog appears only when the user has refused for good; any other denial
        // ends silently and leaves the call dialog open.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission
                    .defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void call(String phoneNumber) {
        // When the tapped row's is_phone was false, nothing is stored or requested and the dialog
        // stays as it was.
        if(isPhone) {
            mPhoneNumber = phoneNumber;
            AndPermission.with(this)
                    .requestCode(161)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // Shows the library's explanation dialog when the system reports that
                            // a rationale should be given before asking again.
                            AndPermission.rationaleDialog(HousekeeperActivity.this, rationale).show();
                        }
                    })
                    .send();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, AndPermission never sees the result and neither annotated
        // method runs.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
