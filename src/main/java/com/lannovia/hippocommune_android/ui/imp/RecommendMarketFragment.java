/*
 * Shows a four-image weekly highlights block above a two-column market grid, and fills both only
 * through IRecommendMarketView callbacks rather than loading data itself. onCreateView inflates
 * the layout, binds the annotated views, then builds the grid, whose adapter is given the
 * mainPageGoodsBeanList instance that later updates change in place. onUpdateOneWeekList shows or
 * hides the highlights, title image and grid together, and wires each highlight image to open a
 * page chosen by its type. onUpdateGoodsList replaces the grid contents, and onUpdateBanner loads
 * the market title image. Every callback uses the bound views, so each needs the fragment's view
 * to have been created.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.MarketContainerListAdapter;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐集市
 */
public class RecommendMarketFragment extends Fragment implements IRecommendMarketView {

    @BindView(R.id.text_title_fragment_recommend_market)
    TextView tvGreatestHitsTitle;
    @BindView(R.id.linear_greatest_hits_fragment_recommend_market)
    LinearLayout rlGreatestHits;
    @BindView(R.id.image_first_fragment_recommend_market)
    ImageView firstImage;
    @BindView(R.id.image_second_fragment_recommend_market)
    ImageView secondImage;
    @BindView(R.id.text_second_fragment_recommend_market)
    TextView secondText;
    @BindView(R.id.image_third_fragment_recommend_market)
    ImageView thirdImage;
    @BindView(R.id.text_third_fragment_recommend_market)
    TextView thirdText;
    @BindView(R.id.image_forth_fragment_recommend_market)
    ImageView forthImage;
    @BindView(R.id.text_forth_fragment_recommend_market)
    TextView forthText;

    @BindView(R.id.relative_market_fragment_recommend_market)
    RelativeLayout rlMarket;
    @BindView(R.id.image_market_title_fragment_recommend_market)
    ImageView ivMarketTitle;
    @BindView(R.id.recycler_market_container_fragment_recommend_market)
    RecyclerView rcMarketContainer;

    /**
     * Goods shown in the grid; a new list is made each time initMarketList runs, and callbacks
     * only clear and refill it.
     */
    private ArrayList<MainPageGoodsBean> mainPageGoodsBeanList;
    private MarketContainerListAdapter containerListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommennd_market, container, false);
        // Binding must come before initView, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        initGreatestHits();
        initMarketList();
    }

    /**
     * 本周热点
     */
    private void initGreatestHits() {

    }

    /**
     * 集市
     */
    private void initMarketList() {
        mainPageGoodsBeanList = new ArrayList<>();
        // Two columns, so for example five goods fill three rows, and the last row is half full.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 2);
        rcMarketContainer.setLayoutManager(manager);
        // The grid starts frozen, so it does no scrolling or layout passes of its own;
        // onUpdateGoodsList briefly unfreezes it to apply new data.
        rcMarketContainer.setLayoutFrozen(true);
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getContext().getResources().getColor(R.color.dividerLine));
        divider.setDividerWidth(1);
        rcMarketContainer.addItemDecoration(divider);
        // The adapter is given the same list object that onUpdateGoodsList later clears and
        // refills.
        containerListAdapter = new MarketContainerListAdapter(getContext(), mainPageGoodsBeanList);
        rcMarketContainer.setAdapter(containerListAdapter);
    }


    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> oneWeekEOList) {
        // Needs at least four entries, one for each slot, and ignores any extra entries; a null
        // list or fewer than four entries hides the whole block, so a list of three shows nothing.
        if (oneWeekEOList != null && oneWeekEOList.size() >= 4) {
            rlGreatestHits.setVisibility(View.VISIBLE);
            tvGreatestHitsTitle.setVisibility(View.VISIBLE);
            // The market title image and grid are shown or hidden together with the highlights, so
            // a short week list also hides the market grid.
            ivMarketTitle.setVisibility(View.VISIBLE);
            rcMarketContainer.setVisibility(View.VISIBLE);
            // The first slot has no caption view, so only its image is set.
            initWeekImage(oneWeekEOList.get(0), firstImage, null);
            initWeekImage(oneWeekEOList.get(1), secondImage, secondText);
            initWeekImage(oneWeekEOList.get(2), thirdImage, thirdText);
            initWeekImage(oneWeekEOList.get(3), forthImage, forthText);
        } else {
            rlGreatestHits.setVisibility(View.GONE);
            tvGreatestHitsTitle.setVisibility(View.GONE);
            ivMarketTitle.setVisibility(View.GONE);
            rcMarketContainer.setVisibility(View.GONE);
        }
    }

    private void initWeekImage(final SimpleImageBean bean, ImageView imageView, TextView textView) {
        // Loads the image as a bitmap and shows the placeholder until it arrives; the request is
        // tied to this fragment through Glide.with(this).
        Glide.with(this).load(bean.getImg_url()).asBitmap().placeholder(R.mipmap.place_holder).into(imageView);
        if (textView != null) {
            textView.setText(bean.getTitle());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String projectID = bean.getProjects_id();
                String type = bean.getType();
                String cateID = bean.getCateid();
                // An entry with a null or empty project ID gets a click listener that does
                // nothing.
                if (!TextUtils.isEmpty(projectID)) {
                    // Types 4 and 5 open FunctionBreakfastActivity with the type, project ID and
                    // category ID as extras. Every other value opens HtmlActivity with
                    // Constant.URL_JD, just like types 1 to 3; for example type "7" or a null type
                    // takes that path.
                    if (("1".equals(type) || "2".equals(type) || "3".equals(type))) {

                        HtmlActivity.Start(getContext(), Constant.URL_JD);

                    } else if ("4".equals(type) || "5".equals(type)) {

                        Intent intent = new Intent(getContext(), FunctionBreakfastActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("projectID", projectID);
                        intent.putExtra("cateID", cateID);
                        getContext().startActivity(intent);
                    } else {
                        HtmlActivity.Start(getContext(), Constant.URL_JD);
                    }
                }
            }
        });
    }

    @Override
    public void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> mainPageGoodsBeanList) {
        // Clearing runs before the null check, so a null or empty list empties the grid as well as
        // hiding the market section; "this." marks the field, because the parameter has the same
        // name.
        this.mainPageGoodsBeanList.clear();
        if (mainPageGoodsBeanList != null && mainPageGoodsBeanList.size() > 0) {
            rlMarket.setVisibility(View.VISIBLE);
            this.mainPageGoodsBeanList.addAll(mainPageGoodsBeanList);
        } else {
            rlMarket.setVisibility(View.GONE);
        }
        // Runs on both branches so the grid also reflects a cleared list. The frozen grid ignores
        // layout requests, so it is unfrozen for the refresh and frozen again afterwards.
        rcMarketContainer.setLayoutFrozen(false);
        containerListAdapter.notifyDataSetChanged();
        rcMarketContainer.setLayoutFrozen(true);
    }

    @Override
    public void onUpdateBanner(@NonNull String url) {
        // Loads the market title image from the given URL with no placeholder, unlike the
        // highlight images.
        Glide.with(this).load(url).asBitmap().into(ivMarketTitle);
    }
}
