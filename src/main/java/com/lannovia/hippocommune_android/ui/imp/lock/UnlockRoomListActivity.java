/*
 * Lists the rooms with door locks that DoorLockListPresenter returns, and lets the user unlock
 * one, change its password or set a password. The "type" intent extra picks the title and is
 * passed to UnLockRoomAdapter. The adapter's button callbacks read the room at the clicked
 * position in mList. Locks with status 0 are unlocked directly through LockPresenter.remoteUnlock,
 * which reports back in getHomeData. Other locks open UnLockActivity for password entry, while the
 * two password buttons open ChangePwdOneActivity or SetPwdActivity. A loading indicator covers the
 * list request and each remote unlock.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.DoorLockListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.adapter.UnLockRoomAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 门锁房间列表
 */
public class UnlockRoomListActivity extends LoadingActivity implements ISimpleListView<List<DoorLockListRes.DataBean>>, IDetailsView<BaseResponse> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView recyclerView;

    private DoorLockListPresenter doorLockListPresenter;
    private List<DoorLockListRes.DataBean> mList = new ArrayList<>();
    private UnLockRoomAdapter unLockRoomAdapter;
    private String type;
    private LockPresenter lockPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // initView runs first so that mList and its adapter exist before the list request started
        // in initPresenter can deliver getListInfo.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        doorLockListPresenter = new DoorLockListPresenter(this);
        lockPresenter = new LockPresenter(this);

        showLoading();
        doorLockListPresenter.doorLockList();
    }


    private void initView() {
        type = getIntent().getStringExtra("type");

        topLayout.init(this);
        // The literal is on the left, so a missing "type" extra (null) falls through to the second
        // title instead of throwing.
        if ("1".equals(type)) {
            topLayout.setTitle("解锁");
        } else {
            topLayout.setTitle("选择房间");
        }

        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Both refresh and load-more are switched off, because the whole list is loaded once, in
        // initPresenter.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);

        unLockRoomAdapter = new UnLockRoomAdapter(this, mList, type);
        recyclerView.setAdapter(unLockRoomAdapter);
        unLockRoomAdapter.setOnItemClickListener(new UnLockRoomAdapter.OnBtnClick() {
            @Override
            public void onUnLockClick(int position) {
                // Reads the room from mList, the same list object the adapter was built with, so
                // the position matches the row that was tapped.
                DoorLockListRes.DataBean room = mList.get(position);
                if (room.getStatus() == 0) {
                    /* 如果是远程解锁 */
                    showLoading();
                    lockPresenter.remoteUnlock(room.getRooms_id());
                } else {
                    /* 密码解锁 */
                    startActivity(new Intent(UnlockRoomListActivity.this, UnLockActivity.class).putExtra("room_id", room.getRooms_id()));
                }
            }

            @Override
            public void onUpdatePwdClick(int position) {
                DoorLockListRes.DataBean room = mList.get(position);
                startActivity(new Intent(UnlockRoomListActivity.this, ChangePwdOneActivity.class)
                        .putExtra("room_id", room.getRooms_id()));
            }

            @Override
            public void onSetPwdClick(int position) {
                DoorLockListRes.DataBean room = mList.get(position);
                // SetPwdActivity gets the room's mobile and showMobile values along with room_id,
                // while the other screens get room_id only.
                startActivity(new Intent(UnlockRoomListActivity.this, SetPwdActivity.class)
                        .putExtra("room_id", room.getRooms_id())
                        .putExtra("mobile", room.getMobile())
                        .putExtra("showMobile", room.getShowMobile()));
            }
        });
    }

    @Override
    public void getListInfo(List<DoorLockListRes.DataBean> list) {
        // Refilled in place because the adapter holds this exact list object.
        mList.clear();
        mList.addAll(list);
        unLockRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        closeLoading();
    }

    @Override
    public void getHomeData(BaseResponse data) {
        closeLoading();
        // Only retcode "0" shows the success dialog. Any other code just closes the loading
        // indicator, without showing a message here.
        if ("0".equals(data.getRetcode())) {
            new SuccessDialog(UnlockRoomListActivity.this).show(data.getSussmsg(), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UnlockRoomListActivity.this, FunctionOpenDoorActivity.class);
                    // If FunctionOpenDoorActivity is already in the task, CLEAR_TOP finishes the
                    // activities above it, this list included, instead of stacking a new copy on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError() {
        // Closes the indicator opened by showLoading, so the list can be used again after a failed
        // request.
        closeLoading();
    }
}
