/*
 * Shows a pull-to-refresh list of projects grouped in sections. onCreate binds the views, creates
 * ProjectListPresenter, and sets up the title bar, the refresh control and an adapter over
 * dataList. It then starts a refresh through onRefresh. The presenter answers with onRefreshData,
 * which replaces the list, or onUpdateData, which appends to it, and then calls onComplete to hide
 * the spinner. Tapping a section header opens ProjectDetailsActivity for that section's project.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ProjectListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends LoadingActivity implements IListView<ProjectListRes.ProjectBean>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_activity_project_list)
    SwipeRefreshLayout swipe;//下拉刷新
    @BindView(R.id.top_layout_activity_project_list)
    TopLayout topLayout;//标题栏
    @BindView(R.id.pinned_header_list_project_activity_project_list)
    PinnedHeaderListView lvProjectList;//项目列表

    private ProjectListAdapter adapter;
    private ArrayList<ProjectListRes.ProjectBean> dataList;
    private ProjectListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        // The presenter must exist before initData, because onRefresh calls it straight away.
        presenter = new ProjectListPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        initTopLayout();
        initRefresh();
        initProjectList();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initRefresh() {
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initProjectList() {
        // The adapter holds this same list instance, so the callbacks change dataList in place and
        // then call notifyDataSetChanged instead of handing the adapter a new list.
        dataList = new ArrayList<>();
        adapter = new ProjectListAdapter(this, dataList);
        lvProjectList.setAdapter(adapter);
        lvProjectList.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {

            }

            // The section index is used directly as the index into dataList, so section n opens
            // the n-th project. Taps on rows inside a section do nothing.
            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
                Intent intent = new Intent(ProjectListActivity.this, ProjectDetailsActivity.class);
                intent.putExtra("projectID", dataList.get(section).getId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on by hand, because the first load comes from initData rather than
        // a pull gesture.
        swipe.setRefreshing(true);
        // Every refresh, including the first, passes null as the presenter's argument.
        presenter.getProjectList(null);
    }

    @Override
    public void onRefreshData(@NonNull List<ProjectListRes.ProjectBean> data, String lastId) {
        // Clearing before adding makes a refresh replace the list rather than add to it.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ProjectListRes.ProjectBean> data, String lastId) {
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onComplete() {
        // Only stops the spinner when it is showing, so onComplete can be called after any kind of
        // load.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }
}
