/*
 * Shows one project's introduction. newInstance stores the project ID in the arguments, and
 * onCreateView reads it back and asks ProjectIntroPresenter for the data. The presenter answers
 * through updateProjectIntroduce, which renders the description as rich text and appends one block
 * per surrounding-support entry to the container. The same callback stores the coordinates, title,
 * house type and range in fields. A click on the map area reads those fields to open
 * MapActivityV2, so the map only opens after updateProjectIntroduce has run at least once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectIntroPresenter;
import com.lannovia.hippocommune_android.ui.IProjectIntroView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivityV2;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ProjectIntroduceFragment extends BaseFragment implements IProjectIntroView {

    @BindView(R.id.scroll_fragment_project_introduce)
    NestedScrollView rootScroll;
    /*周边配套布局容器*/
    @BindView(R.id.linear_surrounding_fragment_project_introduce)
    LinearLayout surroundingInfoLinear;
    /*项目简介*/
    @BindView(R.id.text_simple_description_fragment_project_introduce)
    TextView descriptionText;
    //项目地址
    @BindView(R.id.text_map_card_fragment_project_introduce)
    TextView mapCardText;

    private ProjectIntroPresenter presenter;

    /*地图相关数据*/
    private String longitude, latitude, projectsTitle, houseType;
    /**
     * Map radius passed to MapActivityV2. It is replaced by the response's map range in the same
     * call that sets the coordinates, and onMapClick stops while those are null, so the 1000
     * default is overwritten before the map can open.
     */
    private int radios = 1000;

    public ProjectIntroduceFragment() {
    }

    /**
     * 创建项目介绍Fragment
     */
    public static ProjectIntroduceFragment newInstance(String projectID) {
        // The ID goes under the key "projectID", which onCreateView reads back. A fragment made
        // through the bare constructor has no arguments, so getArguments() in onCreateView would
        // return null.
        ProjectIntroduceFragment fragment = new ProjectIntroduceFragment();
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
        View view = inflater.inflate(R.layout.fragment_project_introduce, container, false);
        // Views are bound before the presenter is created, so the fields updateProjectIntroduce
        // writes to are set before any request goes out.
        ButterKnife.bind(this, view);
        presenter = new ProjectIntroPresenter(this);
        String projectID = getArguments().getString("projectID");
        // The request is sent each time the view is created, so a rebuilt view fetches the
        // introduction again.
        presenter.getProjectIntroduce(projectID);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter this view is going away. A result that arrives after this should not
        // be delivered to a destroyed fragment.
        presenter.detachView(this);
    }

    @Override
    public void updateProjectIntroduce(@NonNull ProjectIntroduceRes.ProjectIntroduce data) {
        //项目简介
        String description = data.getProjects_intro();
        // TextUtils.isEmpty covers both null and "", so a missing description leaves the text view
        // showing whatever the layout set.
        if (!TextUtils.isEmpty(description)) {
            RichText.from(description).bind(getContext()).into(descriptionText);
        }
        //周边配套
        List<Info> perSupportsList = data.getPer_support();
        // Blocks are only ever appended and the container is never cleared, so a second call to
        // updateProjectIntroduce adds a second copy of every entry.
        for (Info info: perSupportsList) {
            addSurroundingView(info);
        }
        //地图位置
        ProjectIntroduceRes.ProjectIntroduce.Location locations = data.getLongitude_and_latitude();
        // Coordinates are kept as strings and only parsed to double in onMapClick.
        latitude = locations.getLatitude();
        longitude = locations.getLongitude();
        projectsTitle = data.getProjects_title();
        houseType = data.getHouse_type();
        radios = data.getMap_range();
        mapCardText.setText(data.getProject_address());//项目地址显示
    }

    /**
     * 添加项目周边配套view
     */
    private void addSurroundingView(Info info) {
        // Builds one vertical block per entry: a title row, a 1-pixel divider and a content row.
        // It appends the block and then a separate full-width divider to surroundingInfoLinear, so
        // N entries add 2N children.
        int textDark = getResources().getColor(R.color.textDark);
        int textLight = getResources().getColor(R.color.textLight);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        // The same converted value pads the left and right edges; top and bottom padding stay 0.
        int linearLayoutPadding = (int) DisplayUtils.convertPixel(getContext(), 30);
        linearLayout.setPadding(linearLayoutPadding, 0, linearLayoutPadding, 0);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        String title = info.getTitle();
        String content = info.getInfo();

        PFRegularTextView titleText = new PFRegularTextView(getContext());
        titleText.setTextSize(15);
        titleText.setTextColor(textDark);
        // The height is DisplayUtils.convertPixel applied to 88 (44 * 2). The content row below
        // uses the same height, so both rows match.
        titleText.setHeight((int) DisplayUtils.convertPixel(getContext(), 44 * 2));
        titleText.setText(title);
        titleText.setGravity(Gravity.CENTER_VERTICAL);

        PFRegularTextView contentText = new PFRegularTextView(getContext());
        contentText.setTextSize(15);
        contentText.setTextColor(textLight);
        contentText.setHeight((int) DisplayUtils.convertPixel(getContext(), 44 * 2));
        contentText.setText(content);
        contentText.setGravity(Gravity.CENTER_VERTICAL);

        View dividerViewWithLinear = new View(getContext());//标题与内容之间的分割线
        dividerViewWithLinear.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        // ViewGroup.LayoutParams sizes are in pixels, so the divider is exactly 1 pixel high at
        // any screen density.
        dividerViewWithLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        linearLayout.addView(titleText);
        linearLayout.addView(dividerViewWithLinear);
        linearLayout.addView(contentText);
        surroundingInfoLinear.addView(linearLayout);

        View dividerView = new View(getContext());
        dividerView.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        surroundingInfoLinear.addView(dividerView);
    }

    /*地图点击事件*/
    @OnClick(R.id.relative_map_location_fragment_project_introduce)
    public void onMapClick() {
        // Does nothing until updateProjectIntroduce has set the coordinates. Double.valueOf still
        // throws on a non-numeric longitude or latitude.
        if (longitude == null || latitude == null) {
            return;
        }
        // Longitude and latitude go in as double extras and radios as an int extra. The title and
        // house type are passed as the strings stored from the last response.
        startActivity(new Intent(getActivity(), MapActivityV2.class)
                .putExtra("longitude", Double.valueOf(longitude))
                .putExtra("latitude", Double.valueOf(latitude))
                .putExtra("radios", radios)
                .putExtra("projectsTitle", projectsTitle)
                .putExtra("houseType", houseType)
        );
    }
}
