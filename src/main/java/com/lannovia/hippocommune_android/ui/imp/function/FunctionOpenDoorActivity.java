/*
 * Door lock screen for a tenant. On create it asks DoorLockListPresenter for the lock list, which
 * arrives in getListInfo and is kept in dataBeanList, and every lock or password tap branches on
 * the size of that list. With no entries it shows a "no lease yet" toast, with one entry it acts
 * on that entry directly, and with more it opens UnlockRoomListActivity with a type extra naming
 * the chosen action. A remote unlock goes through LockPresenter; getHomeData and onError both
 * close the loading indicator opened before the call. Until the list arrives, every tap behaves as
 * if the list were empty.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.DoorLockListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdOneActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.SetPwdActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnlockRoomListActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class FunctionOpenDoorActivity extends LoadingActivity implements ISimpleListView<List<DoorLockListRes.DataBean>>, IDetailsView<BaseResponse> {

    private DoorLockListPresenter doorLockListPresenter;
    private LockPresenter lockPresenter;
    /**
     * Lock entries from the last list response; it starts empty and is refilled in place, so a tap
     * before the response sees size 0.
     */
    private List<DoorLockListRes.DataBean> dataBeanList;

    @BindView(R.id.top_layout_activity_door_lock)
    TopLayout topLayout;

    public FunctionOpenDoorActivity() {
        dataBeanList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_open_door);
        ButterKnife.bind(this);

        // Both presenters take this activity as their view, so results come back through the
        // ISimpleListView and IDetailsView methods below.
        doorLockListPresenter = new DoorLockListPresenter(this);
        lockPresenter = new LockPresenter(this);

        // Requested once per creation; nothing in this class refreshes the list afterwards.
        doorLockListPresenter.doorLockList();
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_menu_unlock_record,getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unlock record is offered only after at least one lock entry has arrived.
                if (dataBeanList.size() == 0) {
                    showToast("您还没有租约");
                } else {
                    startActivity(new Intent(FunctionOpenDoorActivity.this, UnLockRecordActivity.class));
                }
            }
        });
    }

    @OnClick({R.id.iv_lock, R.id.tv_unlock, R.id.tv_modify, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lock:
            case R.id.tv_unlock:
                // Example: with exactly one entry, status 0 starts a remote unlock in place and
                // any other status opens UnLockActivity for that room; with two or more entries
                // the room list opens with type "1".
                switch (dataBeanList.size()) {
                    case 0:
                        showToast("您还没有租约");
                        break;
                    case 1:
                        DoorLockListRes.DataBean dataBean = dataBeanList.get(0);
                        if (dataBean.getStatus() == 0) {
                            // The loader shown here must be closed by getHomeData or onError.
                            showLoading();
                            lockPresenter.remoteUnlock(dataBean.getRooms_id());
                        } else {
                            startActivity(new Intent(this, UnLockActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id()));
                        }
                        break;
                    default:
                        // Type "1" marks the unlock action for the room list; the password branch
                        // below sends "2".
                        startActivity(new Intent(this, UnlockRoomListActivity.class)
                                .putExtra("type", "1"));
                        break;
                }
                break;
            case R.id.tv_modify:
                switch (dataBeanList.size()) {
                    case 0:
                        showToast("您还没有租约");
                        break;
                    case 1:
                        DoorLockListRes.DataBean dataBean = dataBeanList.get(0);
                        // The same status test as for unlocking: status 0 opens SetPwdActivity
                        // with the mobile details, and any other status opens ChangePwdOneActivity
                        // with only the room id.
                        if (dataBean.getStatus() == 0) {
                            startActivity(new Intent(this, SetPwdActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id())
                                    .putExtra("mobile", dataBean.getMobile())
                                    .putExtra("showMobile", dataBean.getShowMobile()));
                        } else {
                            startActivity(new Intent(this, ChangePwdOneActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id()));
                        }
                        break;
                    default:
                        startActivity(new Intent(this, UnlockRoomListActivity.class)
                                .putExtra("type", "2"));
                        break;
                }
                break;
            case R.id.tv_explain:
                // Opens the smart lock instructions page in the in-app web view.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "智能锁使用说明");
                intent.putExtra("url", "http://www.app-host.example/apiv4.php?s=/DoorLock/gate_lock_instruction.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getListInfo(List<DoorLockListRes.DataBean> list) {
        // Replaces the contents but keeps the same list object, so the menu listener and the click
        // handler always read current data.
        dataBeanList.clear();
        dataBeanList.addAll(list);
    }

    /**
     * Nothing to finish here; the list is already stored by getListInfo.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Closes the loader opened before the unlock request and shows the server's success message;
     * the dialog's button does nothing further.
     */
    @Override
    public void getHomeData(BaseResponse data) {
        closeLoading();
        new SuccessDialog(this).show(data.getSussmsg(), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onError() {
        closeLoading();
    }
}
