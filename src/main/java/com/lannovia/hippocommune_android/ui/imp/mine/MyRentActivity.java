/*
 * Shows lease records in a swipe-refresh list that loads in pages, and sends each row action to
 * another screen. MyRentPresenter fetches pages and answers through the IListView callbacks; these
 * replace or extend rentList and store lastID as the cursor for the next load-more.
 * OrderDetailsPresenter answers contract requests through IOrderDetailsView. The list reloads on
 * every onResume. A rent or deposit refund first checks the cached UserInfo, certification before
 * bank card, and one shared NormalDialog prompts for whichever step is missing.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.RentListAdapter;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MyRentPresenter;
import com.lannovia.hippocommune_android.presenter.imp.OrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnEarnestActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.OrderDetailsActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.PaymentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.jelly.mango.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的租约
 */
public class MyRentActivity extends LoadingActivity implements IListView<MyRentRes.RentRecord>,
    IOrderDetailsView {

  @BindView(R.id.top_layout_activity_list)
  TopLayout topLayout;
  @BindView(R.id.recycler_activity_list)
  SwipeRecyclerView rcRentList;

  private MyRentPresenter presenter;
  private OrderDetailsPresenter orderDetailsPresenter;
  /**
   * Backing list handed to RentListAdapter: it is changed in place and the adapter is notified,
   * and it is never replaced.
   */
  private ArrayList<MyRentRes.RentRecord> rentList;
  private RentListAdapter rentListAdapter;
  /**
   * Cursor from the latest page received; load-more sends it, and both the refresh and the update
   * callbacks overwrite it.
   */
  private String lastID;
  /**
   * Created on first need, then reused by both refund flows for their certification and bank
   * prompts.
   */
  private NormalDialog normalDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    // Must run before initView, which reads topLayout and rcRentList.
    ButterKnife.bind(this);
    presenter = new MyRentPresenter(this);
    orderDetailsPresenter = new OrderDetailsPresenter(this);
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Makes the same null-ID request as a swipe refresh. This also runs right after onCreate, so
    // it gives the first load, and changes made on screens opened from here appear on return.
    presenter.getMyRentList(null);
  }

  private void initView() {
    initTopLayout();
    initSwipe();
    initRentList();
  }

  private void initTopLayout() {
    topLayout.init(this);
    topLayout.setTitle(R.string.text_title_activity_my_rent);
  }

  private void initSwipe() {
    rcRentList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
  }

  private void initRentList() {
    rentList = new ArrayList<>();
    RecyclerView.LayoutManager manager = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    rcRentList.getRecyclerView().setLayoutManager(manager);
    rentListAdapter = new RentListAdapter(this, rentList);
    rcRentList.setAdapter(rentListAdapter);
    rentListAdapter.setOnItemClickListener(new RentListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, MyRentRes.RentRecord rentRecord) {
        Intent intent = new Intent(MyRentActivity.this, OrderDetailsActivityV2.class);
        intent.putExtra("orderID", rentRecord.getId());
        intent.putExtra("order_sn", rentRecord.getO_sn());
        startActivity(intent);
      }

      @Override
      public void onPayRent(int po, MyRentRes.RentRecord rentRecord) {
        Intent intent;
        // Only the exact string "1" leads to tenant-info entry; "0", any other value or null goes
        // to renewal. Calling equals on the literal avoids a null dereference.
        if ("1".equals(rentRecord.getIs_first_rent())) {
          intent = new Intent(MyRentActivity.this, WriteTenantInfoActivity.class);
        } else {
          intent = new Intent(MyRentActivity.this, RenewalActivity.class);
        }
        intent.putExtra("order_id", rentRecord.getId());
        intent.putExtra("room_id", rentRecord.getRooms_id());
        startActivity(intent);
      }

      @Override
      public void onReturnRent(int po, MyRentRes.RentRecord rentRecord) {
        returnRentBack(rentRecord);
      }

      @Override
      public void onReturnEarnest(int po, MyRentRes.RentRecord rentRecord) {
        returnEarnestBack(rentRecord);
      }

      @Override
      public void onContractClick(int po, MyRentRes.RentRecord rentRecord) {
        // The result comes back through getContractSuccess or getContractError.
        orderDetailsPresenter.getContract(rentRecord.getO_sn());
      }

      @Override
      public void onPaymentRecordClick(int po, MyRentRes.RentRecord rentRecord) {
        Intent i = new Intent(MyRentActivity.this, PaymentRecordActivity.class);
        i.putExtra("order_sn",rentRecord.getO_sn());
        startActivity(i);
      }
    });
    // A transparent divider, so items are separated only by blank space: 22, scaled by
    // DisplayUtils for this context.
    ItemDivider divider = new ItemDivider();
    divider.setDividerColor(getResources().getColor(R.color.transparent));
    divider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22f));
    rcRentList.getRecyclerView().addItemDecoration(divider);
    rcRentList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
      @Override
      public void onRefresh() {
        presenter.getMyRentList(null);
      }

      @Override
      public void onLoadMore() {
        // Sends the cursor saved by the latest onRefreshData or onUpdateData; before any result
        // arrives it is null, the same as a refresh.
        presenter.getMyRentList(lastID);
      }
    });
    // The spinner stays on until onComplete turns it off.
    rcRentList.setRefreshing(true);
    // Inflated without a parent, then handed to rcRentList as its empty view.
    View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
    TextView tvHint = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
    tvHint.setText(R.string.text_blank_hint_activity_my_rent);
    rcRentList.setEmptyView(emptyListView);
  }


  /**
   * 点击退租
   */
  private void returnRentBack(MyRentRes.RentRecord rentRecord) {
    UserInfo userInfo = UserInfoModel.getUserInfo();
    // The flags are strings and only "1" counts as set, so null or "0" is treated as missing.
    // Certification is checked before the bank card. Example: cert "1" and bank "0" shows the bank
    // dialog, while both "1" opens ReturnRentActivity.
    boolean isCertification = "1".equals(userInfo.getIs_bind_cert());
    boolean isBindBank = "1".equals(userInfo.getIs_bind_bank());
    if (!isCertification) {
      if (normalDialog == null) {
        normalDialog = new NormalDialog(this);
      }
      // Confirming opens IndefyActivity with IntentType "1"; the refund itself is not resumed from
      // here.
      normalDialog.show(R.string.text_tip_dialog_certification,
          R.string.text_message_dialog_certification,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(MyRentActivity.this, IndefyActivity.class);
              intent.putExtra("IntentType", "1");
              startActivity(intent);
            }
          });
    } else if (!isBindBank) {
      if (normalDialog == null) {
        normalDialog = new NormalDialog(this);
      }
      normalDialog.show(R.string.text_tip_dialog_bank,
          R.string.text_message_dialog_bank,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(MyRentActivity.this, BindBankCardActivity.class));
            }
          });
    } else {
      startReturnRentActivity(rentRecord);
    }
  }

  private void startReturnRentActivity(MyRentRes.RentRecord rentRecord) {
    Intent intent = new Intent(this, ReturnRentActivity.class);
    intent.putExtra("orderID", rentRecord.getId());
    // The project label joins the title and house number with one space: title "Block A" and
    // number "12" give "Block A 12".
    intent.putExtra("project", rentRecord.getProjects_title() + " " + rentRecord.getHouse_number());
    intent.putExtra("room", rentRecord.getRoom_num());
    startActivity(intent);
  }

  /**
   * 点击退押金
   */
  private void returnEarnestBack(MyRentRes.RentRecord rentRecord) {
    // Same certification-then-bank check as returnRentBack, in the same order and with the same
    // dialogs.
    UserInfo userInfo = UserInfoModel.getUserInfo();
    boolean isCertification = "1".equals(userInfo.getIs_bind_cert());
    boolean isBindBank = "1".equals(userInfo.getIs_bind_bank());
    if (!isCertification) {
      if (normalDialog == null) {
        normalDialog = new NormalDialog(this);
      }
      normalDialog.show(R.string.text_tip_dialog_certification,
          R.string.text_message_dialog_certification,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(MyRentActivity.this, IndefyActivity.class);
              intent.putExtra("IntentType", "1");
              startActivity(intent);
            }
          });
    } else if (!isBindBank) {
      if (normalDialog == null) {
        normalDialog = new NormalDialog(this);
      }
      normalDialog.show(R.string.text_tip_dialog_bank,
          R.string.text_message_dialog_bank,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(MyRentActivity.this, BindBankCardActivity.class));
            }
          });
    } else {
      // Passes the same order and location extras as the rent refund, plus the deposit under the
      // key "earnest".
      Intent intent = new Intent(this, ReturnEarnestActivity.class);
      intent.putExtra("project", rentRecord.getProjects_title() + " " + rentRecord.getHouse_number());
      intent.putExtra("room", rentRecord.getRoom_num());
      intent.putExtra("orderID", rentRecord.getId());
      intent.putExtra("earnest", rentRecord.getDeposit());
      startActivity(intent);
    }
  }

  @Override
  public void onUpdateData(@NonNull List<MyRentRes.RentRecord> rentRecordList,
                           @NonNull String lastID) {
    // A load-more page is appended after the existing items. This callback also ends the footer's
    // loading state, which onRefreshData does not.
    rentList.addAll(rentRecordList);
    rentListAdapter.notifyDataSetChanged();
    this.lastID = lastID;
    rcRentList.stopLoadingMore();
  }

  @Override
  public void onRefreshData(@NonNull List<MyRentRes.RentRecord> rentRecordList,
                            @NonNull String lastID) {
    // A refresh replaces the whole list, so an empty page leaves it empty.
    rentList.clear();
    rentList.addAll(rentRecordList);
    rentListAdapter.notifyDataSetChanged();
    this.lastID = lastID;
  }

  @Override
  public void onNoMoreData() {
    rcRentList.stopLoadingMore();
    // Footer text shown once the presenter reports that there are no further pages.
    rcRentList.onNoMore("-- 无更多数据 --");
  }

  @Override
  public void onComplete() {
    // Touches the spinner only if it is on, so a finished load-more leaves the refresh state
    // alone.
    if (rcRentList.getSwipeRefreshLayout().isRefreshing()) {
      rcRentList.getSwipeRefreshLayout().setRefreshing(false);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both presenters were given this activity; each one is released here.
    presenter.detachView(this);
    orderDetailsPresenter.detachView(this);
  }

  @Override
  public void onUpdateDetails(@NonNull OrderDetailsRes.OrderDetails data) {
  }

  @Override
  public void getContractSuccess(List<String> img_list) {
    // An empty list shows a toast instead of opening the browser; otherwise the images open at
    // index 0.
    if (img_list.size() > 0){
      ImageBrowseActivity.startActivity(this,(ArrayList<String>) img_list,0);
    }else {
      showToast("您还没有签订合同");
    }
  }

  @Override
  public void getContractError(String e) {
  }
}
