/*
 * Shows a room's electricity history as an expandable list of years and months, and loads a
 * month's data only when that month is clicked. getInstance stores the room id in the arguments.
 * onCreateView binds views, builds the loading dialog, runs initView to set up the adapter and
 * click callback, then runs initPresenter, which creates both presenters and calls currentMonth.
 * The year/month list arrives in getListInfo and becomes YearInfo and MonthInfo items. A month
 * click records the year, the month position and the child adapter, then requests that month. Its
 * answer arrives in getHistoryListInfo or emptyData.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.HistoryDayPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.HistoryPresenter;
import com.lannovia.hippocommune_android.ui.IHistoryListView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.expandableListView.ClassesExpandableListViewAdapter;
import com.lannovia.hippocommune_android.view.expandableListView.MonthInfo;
import com.lannovia.hippocommune_android.view.expandableListView.SimpleExpandableListViewAdapter;
import com.lannovia.hippocommune_android.view.expandableListView.YearInfo;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 函数说明：历史电量
 */

public class HistoryFragment extends BaseFragment implements ISimpleListView<List<HistoryInfo.DataBean>>
        , IHistoryListView<List<ElectricityInfo.DataBean>> {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private LoadingDialog loadingDialog;
    /**
     * Year groups behind the outer adapter. getListInfo appends to this same list, so entries from
     * each call are added after any already present.
     */
    private List<YearInfo> colleges;
    /**
     * An empty list shared by every MonthInfo until that month is loaded. getHistoryListInfo
     * replaces it for one month only.
     */
    private List<ElectricityInfo.DataBean> students;
    private SimpleExpandableListViewAdapter adapter;
    private ClassesExpandableListViewAdapter childAdapter;
    private HistoryPresenter historyPresenter;
    private HistoryDayPresenter historyDayPresenter;
    /**
     * monthPosition, yearInfo and childAdapter together remember the last clicked month. The month
     * callbacks read them when the answer arrives, so a second click before the first answer sends
     * that answer to the newer month.
     */
    private int monthPosition;
    private YearInfo yearInfo;

    public HistoryFragment() {
    }

    /**
     * Use this instead of the bare constructor, because initView reads "room_id" from
     * getArguments(), which is null for a fragment created without arguments.
     */
    public static BaseFragment getInstance(String room_id) {
        HistoryFragment instance = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", room_id);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        // Built before initView and initPresenter because the click callback and the answers call
        // showLoading and closeLoading.
        loadingDialog = new LoadingDialog(getActivity());
        initView();
        initPresenter();
        return view;
    }

    private void initView() {
        final String room_id = getArguments().getString("room_id");
        colleges = new ArrayList<>();
        students = new ArrayList<>();
        adapter = new SimpleExpandableListViewAdapter(colleges, getActivity());
        expandableListView.setAdapter(adapter);
        adapter.setOnGroupClickListener(new SimpleExpandableListViewAdapter.OnGroupClick() {
            @Override
            public void onGroupClick(List<MonthInfo> childTitleList, ClassesExpandableListViewAdapter childAdapter, int groupPosition, int childPosition) {
                monthPosition = childPosition;
                HistoryFragment.this.childAdapter = childAdapter;
                yearInfo = colleges.get(groupPosition);
                // The request key is the year's name, a hyphen, and the clicked month's name.
                String time = yearInfo.getName() + "-" + yearInfo.getClassList().get(childPosition).getName();
                Log.d("===", time);
                showLoading();
                historyDayPresenter.historyAmmeter(room_id, time);
            }
        });
    }

    private void initPresenter() {
        historyPresenter = new HistoryPresenter(this);
        historyDayPresenter = new HistoryDayPresenter(this);
        historyPresenter.currentMonth();
    }

    @Override
    public void showLoading() {
        // Both showLoading and closeLoading check isShowing, so repeated calls neither show the
        // dialog twice nor dismiss one that is not showing.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void getListInfo(List<HistoryInfo.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            HistoryInfo.DataBean dataBean = data.get(i);
            YearInfo yearinfo = new YearInfo();
            // Concatenating with "" turns the year into the group's name string.
            yearinfo.setName(dataBean.getYear() + "");
            List<MonthInfo> months = new ArrayList<>();
            for (int j = 0; j < dataBean.getMonths().size(); j++) {
                HistoryInfo.DataBean.MonthsBean monthsBean = dataBean.getMonths().get(j);
                MonthInfo monthInfo = new MonthInfo();
                monthInfo.setName(monthsBean.getMonth());
                // Every month starts with the shared, empty students list, so a newly expanded
                // month has no children until its data is loaded.
                monthInfo.setStudents(students);
                months.add(monthInfo);
            }
            yearinfo.setClassList(months);
            colleges.add(yearinfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }

    /**
     * 历史电量 某月
     *
     * @param data
     */
    @Override
    public void getHistoryListInfo(List<ElectricityInfo.DataBean> data) {
        closeLoading();
        // Uses the month recorded by the last click. yearInfo and childAdapter are still null if
        // this runs before any click.
        MonthInfo monthInfo = yearInfo.getClassList().get(monthPosition);
        monthInfo.setStudents(data);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 当月无数据
     *
     * @param responseMessage
     */
    @Override
    public void emptyData(String responseMessage) {
        closeLoading();
        // The month keeps its previous students list, which at first is the shared empty one. Only
        // the child adapter is refreshed, and the server's message is shown as a toast.
        childAdapter.notifyDataSetChanged();
        showToast(responseMessage);
    }
}
