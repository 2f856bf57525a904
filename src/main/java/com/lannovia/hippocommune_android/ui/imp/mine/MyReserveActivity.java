/*
 * Shows reservation records in a swipe-refresh list that loads in pages. MyReservePresenter
 * answers through IListView: onRefreshData replaces dataList, onUpdateData appends to it, and both
 * store lastID, which load-more sends back as the cursor. The first request is made once, in
 * onCreate, after the views are set up; later loads come only from the swipe and load-more
 * gestures.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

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
import com.lannovia.hippocommune_android.adapter.ReserveListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的预约
 */
public class MyReserveActivity extends LoadingActivity implements IListView<ReserveRecord>{

  @BindView(R.id.top_layout_activity_list)
  TopLayout topLayout;
  @BindView(R.id.recycler_activity_list)
  SwipeRecyclerView recycler;

  private MyReservePresenter presenter;
  private ReserveListAdapter adapter;
  /**
   * Shared with the adapter; it is only cleared and appended to, so the adapter keeps seeing the
   * same list.
   */
  private List<ReserveRecord> dataList;
  private String lastID;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    ButterKnife.bind(this);
    presenter = new MyReservePresenter(this);
    initView();
    // Runs after initView, so the callbacks find dataList and the adapter ready; null makes the
    // same request a swipe refresh makes.
    presenter.getMyReserveList(null);
  }

  private void initView() {
    initTopLayout();
    initSwipe();
    initRecycler();
  }

  private void initTopLayout() {
    topLayout.init(this);
    topLayout.setTitle(R.string.text_title_activity_my_reserve);
  }

  private void initSwipe() {
    recycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
  }

  private void initRecycler() {
    dataList = new ArrayList<>();
    RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
    recycler.getRecyclerView().setLayoutManager(manager);
    adapter = new ReserveListAdapter(this, dataList);
    recycler.setAdapter(adapter);

    ItemDivider divider = new ItemDivider();
    divider.setDividerColor(getResources().getColor(R.color.transparent));
    divider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22f));
    recycler.getRecyclerView().addItemDecoration(divider);

    recycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
      @Override
      public void onRefresh() {
        presenter.getMyReserveList(null);
      }

      @Override
      public void onLoadMore() {
        // Sends the cursor stored by the latest callback, or null if no page has arrived yet.
        presenter.getMyReserveList(lastID);
      }
    });

    // The spinner stays on until onComplete turns it off.
    recycler.setRefreshing(true);
    View emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_list,
        null, false);
    TextView tvHint = (TextView) emptyListView.findViewById(R.id.text_description_view_empty_list);
    tvHint.setText(R.string.text_blank_hint_activity_my_reserve);
    recycler.setEmptyView(emptyListView);
  }

  @Override
  public void onRefreshData(@NonNull List<ReserveRecord> data, String lastID) {
    // Replaces the items; unlike onUpdateData, a refresh does not stop the load-more footer.
    dataList.clear();
    dataList.addAll(data);
    // lastID is not marked @NonNull here, so a null value is stored and onLoadMore passes it on,
    // as the refresh call does.
    this.lastID = lastID;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onUpdateData(@NonNull List<ReserveRecord> data, String lastID) {
    dataList.addAll(data);
    this.lastID = lastID;
    adapter.notifyDataSetChanged();
    recycler.stopLoadingMore();
  }

  @Override
  public void onNoMoreData() {
    recycler.stopLoadingMore();
    recycler.onNoMore("-- 无更多数据 --");
  }

  @Override
  public void onComplete() {
    // Checks first, so finishing a load-more does not touch a spinner that is already off.
    if (recycler.getSwipeRefreshLayout().isRefreshing()) {
      recycler.getSwipeRefreshLayout().setRefreshing(false);
    }
  }
}
