/*
 * Shows the list of models for one project. onCreateView binds the RecyclerView, creates
 * ProjectModelPresenter, and sets up a linear list whose adapter shares modelDataList.
 * onActivityCreated then requests the models for the project ID held in the arguments.
 * updateModelList replaces the list contents, refreshes the adapter, and passes the same list to
 * the host ProjectDetailsActivity. Tapping an item opens ModelDetailsActivity with that model's
 * ID.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ProjectDetailModelListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectModelPresenter;
import com.lannovia.hippocommune_android.ui.IProjectModelView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectModelFragment extends BaseFragment implements IProjectModelView {

    @BindView(R.id.recycler_model_fragment_project_model)
    RecyclerView rcModelList;

    private ArrayList<ProjectModelRes.ProjectModel> modelDataList;
    private ProjectDetailModelListAdapter modelAdapter;

    private ProjectModelPresenter presenter;

    public ProjectModelFragment() {
    }

    /**
     * 创建项目户型图Fragment
     */
    public static ProjectModelFragment newInstance(String projectID) {
        // The ID is stored under "projectID", which initModelList reads back. Only fragments built
        // here carry it.
        ProjectModelFragment fragment = new ProjectModelFragment();
        Bundle message = new Bundle();
        message.putString("projectID", projectID);
        fragment.setArguments(message);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_model, container, false);
        ButterKnife.bind(this, view);
        presenter = new ProjectModelPresenter(this);
        // The adapter and list are set up here, before the request in onActivityCreated, so the
        // result always has an adapter to fill.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs in onActivityCreated rather than onCreateView, so the host activity
        // exists when updateModelList later casts getActivity().
        initModelList();
    }

    private void initView() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        rcModelList.setLayoutManager(manager);
        modelDataList = new ArrayList<>();
        // The adapter holds this same list instance, so updateModelList changes it in place and
        // then notifies the adapter.
        modelAdapter = new ProjectDetailModelListAdapter(getContext(), modelDataList);
        rcModelList.setAdapter(modelAdapter);

        //item点击事件
        modelAdapter.setOnItemClickListener(new ProjectDetailModelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProjectModelRes.ProjectModel bean) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                // Only the tapped model's ID is passed; ModelDetailsActivity gets nothing else
                // from this list.
                intent.putExtra("modelID", bean.getId());
                startActivity(intent);
            }
        });
    }

    private void initModelList() {
        presenter.getProjectModelList(getArguments().getString("projectID"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter this view is going away, so later results should not be delivered to
        // a destroyed fragment.
        presenter.detachView(this);
    }

    @Override
    public void updateModelList(@NonNull List<ProjectModelRes.ProjectModel> modelList) {
        // Clearing before adding makes each result replace the shown models rather than add to
        // them.
        modelDataList.clear();
        modelDataList.addAll(modelList);
        modelAdapter.notifyDataSetChanged();
        //初始化户型板块
        ((ProjectDetailsActivity)getActivity()).initModelList(modelList);
    }
}
