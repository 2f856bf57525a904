/*
 * Lists the user's appointment records with pull-to-refresh and cursor-style paging, and leads
 * from a record to its details or to the reserve screen. The presenter is created in onCreate and
 * asked for the first page in onResume and on every refresh; load-more passes the lastID saved
 * from the previous answer. Answers come back through IMyAppointmentView: onRefreshData replaces
 * the list, onUpdateData appends, onNoMoreData ends paging, and onComplete drops the refresh
 * indicator. A room picker popup is prepared as well; updateRoomList fills and opens it, and its
 * choice starts the last reserve intent. The presenter is detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AppointmentListAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MyAppointmentPresenter;
import com.lannovia.hippocommune_android.ui.IMyAppointmentView;
import com.lannovia.hippocommune_android.ui.imp.AppointmentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约的/看房的界面
 */

public class MyAppointmentActivity extends LoadingActivity implements IMyAppointmentView {


  @BindView(R.id.top_layout_activity_list)
  TopLayout topLayout;

  @BindView(R.id.recycler_activity_list)
  SwipeRecyclerView rcAppointmentList;


  private MyAppointmentPresenter presenter;

  private ArrayList<MyAppointmentRes.AppointmentRecord> appointmentList;
  private AppointmentListAdapter appointmentListAdapter;

  private ArrayList<GetModelMessageRes.RoomMessage> roomList;
  private RoomListPop roomListPop;
  private NormalDialog normalDialog;

  /**
   * Cursor returned with the latest page; null means start from the first page, which is what
   * onResume and onRefresh both pass.
   */
  private String lastID;

  /**
   * Built in onReserve and reused by the room picker, which overwrites its "houseId" extra before
   * starting it.
   */
  private Intent skipIntent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    ButterKnife.bind(this);

    presenter = new MyAppointmentPresenter(this);

    initView();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to this screen, not only the first, so the list is reloaded from the
    // start after the details or reserve screens close.
    presenter.getMyAppointmentList(null);
  }

  private void initView() {
    initTopLayout();
    initSwipe();
    initRentList();
    initRoomList();

  }

  private void initTopLayout() {

    topLayout.init(this);
    topLayout.setTitle(R.string.text_title_activity_my_appointment);

  }

  private void initSwipe() {
    rcAppointmentList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
  }

  private void initRentList() {
    appointmentList = new ArrayList<>();

    RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    rcAppointmentList.getRecyclerView().setLayoutManager(manager);
    appointmentListAdapter = new AppointmentListAdapter(this, appointmentList);
    rcAppointmentList.setAdapter(appointmentListAdapter);
    appointmentListAdapter.setOnItemClickListener(new AppointmentListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, MyAppointmentRes.AppointmentRecord appointmentRecord) {
        // 跳转至看房预约详情界面
        Intent intent = new Intent(MyAppointmentActivity.this, AppointmentDetailsActivity.class);
        // Passes both the appointment's own id and its house id to the details screen.
        intent.putExtra("orderID", appointmentRecord.getId());
        intent.putExtra("modelID", appointmentRecord.getHouse_id());
        startActivity(intent);
      }

      @Override
      public void onReserve(int position, MyAppointmentRes.AppointmentRecord appointmentRecord) {
        // Signed-out users are sent to login instead of the reserve screen.
        if (PandaApp.isLogin()) {
          // the certification result is not used; all users go to the reserve screen
          "1".equals(UserInfoModel.getUserInfo().getIs_bind_cert());
          skipIntent = new Intent(MyAppointmentActivity.this, ReserveActivity.class);
          skipIntent.putExtra("houseId", appointmentRecord.getHouse_id());
          startActivity(skipIntent);
        } else {
          needLogin();
        }
      }
    });

    rcAppointmentList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
      @Override
      public void onRefresh() {
        presenter.getMyAppointmentList(null);
      }

      @Override
      public void onLoadMore() {
        // Uses the cursor of the last page received; before any page has arrived it is still null
        // and asks for the first page.
        presenter.getMyAppointmentList(lastID);
      }
    });

    rcAppointmentList.setRefreshing(true);

    ItemDivider itemDivider = new ItemDivider();
    itemDivider.setDividerColor(getResources().getColor(R.color.transparent));
    // DisplayUtils turns 22 into a pixel width for this screen; the divider is transparent, so it
    // only adds spacing between items.
    float dividerWidth = DisplayUtils.convertPixel(this, 22.0F);
    itemDivider.setDividerWidth((int) dividerWidth);
    rcAppointmentList.getRecyclerView().addItemDecoration(itemDivider);

    View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
    TextView emptyListText = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
    emptyListText.setText(R.string.text_blank_hint_activity_my_appointment);
    // Shown by the list view in place of the items when there are no records.
    rcAppointmentList.setEmptyView(emptyListView);
  }

  private void initRoomList() {
    roomList = new ArrayList<>();
    roomListPop = new RoomListPop(this, roomList);
    roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
      @Override
      public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage selectedItem) {
        // With no selection the picker closes without opening any screen.
        if (selectedItem != null) {
          String houseId = selectedItem.getId();
          skipIntent.putExtra("houseId", houseId);
          startActivity(skipIntent);
        }
      }
    });
  }


  @Override
  public void onRefreshData(List<MyAppointmentRes.AppointmentRecord> dataList, String lastID) {
    appointmentList.clear();
    appointmentList.addAll(dataList);
    appointmentListAdapter.notifyDataSetChanged();
    // Saved so the next load-more continues after this page.
    this.lastID = lastID;
  }

  @Override
  public void onUpdateData(List<MyAppointmentRes.AppointmentRecord> dataList, String lastID) {
    appointmentList.addAll(dataList);
    appointmentListAdapter.notifyDataSetChanged();
    this.lastID = lastID;
    // Only the load-more spinner is stopped here; the refresh indicator is left to onComplete.
    rcAppointmentList.stopLoadingMore();
  }

  @Override
  public void onNoMoreData() {
    rcAppointmentList.stopLoadingMore();
    rcAppointmentList.onNoMore("-- 无更多数据 --");
  }

  @Override
  public void onComplete() {
    if (rcAppointmentList.getSwipeRefreshLayout().isRefreshing()) {
      rcAppointmentList.getSwipeRefreshLayout().setRefreshing(false);
    }
  }

  @Override
  public void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> list) {
    roomList.clear();
    // roomList is the list given to the popup at creation; it is refilled, then updateView and
    // showPicker are called in that order.
    roomList.addAll(list);

    roomListPop.updateView();
    roomListPop.showPicker();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView(this);
  }
}
