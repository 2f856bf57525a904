/*
 * Fragment that lists projects in a RecyclerView and opens project details on a tap. Data comes in
 * through onUpdateProjectList, which refills the list shared with BuildListAdapter and refreshes
 * the view. A tapped item opens ProjectDetailsActivity with the project's id, and the "look more"
 * button opens ProjectListActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.BuildListAdapter;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class RecommendApartmentFragment extends Fragment implements IRecommendApartmentView {

    /**
     * The list object given to the adapter; updates refill it in place instead of replacing it, so
     * both keep referring to the same list.
     */
    private List<Project> buildListData;
    private BuildListAdapter buildListAdapter;
    @BindView(R.id.recycler_building_fragment_recommend_apartment)
    RecyclerView rcBuilding;
    @BindView(R.id.btn_lookmore)
    PFRegularTextView lookmoreBtn;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_apartment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        initBuildList();
    }

    private void initBuildList() {
        buildListData = new ArrayList<>();
        // The list and the adapter are created before any update arrives, so onUpdateProjectList
        // can rely on them once the view exists.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        rcBuilding.setLayoutManager(manager);
        buildListAdapter = new BuildListAdapter(getContext(), buildListData);
        rcBuilding.setAdapter(buildListAdapter);
        buildListAdapter.setOnItemClickListener(new BuildListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The position indexes buildListData, the same list the adapter shows.
                Project project = buildListData.get(position);
                String projectID = project.getId();
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                // ProjectDetailsActivity reads the id from the "projectID" extra.
                intent.putExtra("projectID", projectID);
                startActivity(intent);
            }
        });
        lookmoreBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateRecommendProject(@NonNull List<Project> recommendList) {
    }

    @Override
    public void onUpdateProjectList(@NonNull List<Project> projectList) {
        // Clearing before adding replaces the whole list, so a repeated update does not duplicate
        // items.
        buildListData.clear();
        buildListData.addAll(projectList);

        // The RecyclerView is kept frozen between updates; it is unfrozen only while the adapter
        // is told about the change, then frozen again.
        rcBuilding.setLayoutFrozen(false);
        buildListAdapter.notifyDataSetChanged();
        rcBuilding.setLayoutFrozen(true);

    }

    @OnClick(R.id.btn_lookmore)
    public void onLookMoreClick() {
        startActivity(new Intent(getActivity(), ProjectListActivity.class));
    }

}
