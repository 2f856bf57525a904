/*
 * Shows the rooms of an AmmeterListInfo passed in the launching intent and opens RecordActivity
 * for the room whose button is tapped. onCreate sets the layout before ButterKnife.bind so the
 * topLayout and recyclerView fields can be found. initView then builds the list with
 * AmmeterAdapter in room-list mode.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RoomListActivity extends LoadingActivity {
    @BindView(R.id.top_layout_activity_simple_text_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_simple_text_list)
    RecyclerView recyclerView;

    private AmmeterAdapter ammeterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_text_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The caller must put the info under "ammeterListInfo". Without it this is null and the
        // getData call below throws.
        AmmeterListInfo ammeterListInfo = (AmmeterListInfo) getIntent().getSerializableExtra("ammeterListInfo");

        topLayout.init(this);
        topLayout.setTitle("房间列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the data list straight from getData.
        ammeterAdapter = new AmmeterAdapter(this, ammeterListInfo.getData());
        recyclerView.setAdapter(ammeterAdapter);
        ammeterAdapter.setIsRoomList(true);
        ammeterAdapter.setOnBtnClickListener(new AmmeterAdapter.OnBtnClick() {
            @Override
            public void onBtnClick(AmmeterListInfo.DataBean dataBean) {
                // Passes only the room's id, under the "room_id" key, to the RecordActivity it
                // starts.
                startActivity(new Intent(RoomListActivity.this, RecordActivity.class).putExtra("room_id", dataBean.getRooms_id()));
            }
        });
    }
}
