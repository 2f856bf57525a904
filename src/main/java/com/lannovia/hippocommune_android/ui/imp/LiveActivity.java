/*
 * Shows an activities list and a topics list as two tabs over a ViewPager, using custom tab views
 * and separate indicator views. The top bar's publish menu is visible only on the topic tab.
 * Tapping it sends logged-out users to needLogin and opens PublishTopicActivity for logged-in
 * users. When publishing returns RESULT_OK, the topics list is refreshed through
 * topicListFragment. initTopLayout runs before initFragment because initFragment sets the menu's
 * visibility.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    /**
     * Request code that links the publish result back in onActivityResult.
     */
    private static final int PUBLISH_TOPIC = 0x10;

    /**
     * Kept after initFragment so onActivityResult can refresh the topics list.
     */
    private TopicListFragment topicListFragment;

    @BindView(R.id.top_layout_fragments_live)
    TopLayout topLayout;
    @BindView(R.id.tab_title_fragment_live)
    TabLayout titleTabLayout;

    /**
     * Shown under the selected tab and hidden under the other, standing in for TabLayout's
     * built-in indicator, which initFragment hides.
     */
    @BindView(R.id.indicator_tab_activity_fragment_live)
    View activityTabIndicator;
    @BindView(R.id.indicator_tab_topic_fragment_live)
    View topicTabIndicator;

    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout file is used by LiveFragment.
        setContentView(R.layout.fragment_live);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initFragment();
    }

    @SuppressWarnings("deprecation")
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setCloseStyle(2);
        topLayout.setMenuText(R.string.text_publication, getResources().getColor(R.color.textPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PandaApp.isLogin()) {
                    // Users who are not logged in go to needLogin and PublishTopicActivity is not
                    // started.
                    needLogin();
                } else {
                    Intent intent = new Intent(LiveActivity.this, PublishTopicActivity.class);
                    startActivityForResult(intent, PUBLISH_TOPIC);
                }
            }
        });
    }

    private void initFragment() {
        // Titles and fragments share one order: index 0 is activities and index 1 is topics. The
        // indicators array below follows the same order.
        final List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.activity));
        titleList.add(getString(R.string.topic));

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ActivityListFragment());
        topicListFragment = new TopicListFragment();
        fragmentList.add(topicListFragment);

        final SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this,
                getSupportFragmentManager(), titleList, fragmentList);

        fragmentViewPager.setAdapter(adapter);
        // A limit of 2 keeps both tab fragments alive while switching between them.
        fragmentViewPager.setOffscreenPageLimit(2);

        titleTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the built-in indicator, leaving the indicator views to mark the
        // selection.
        titleTabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter. Custom views must therefore be
        // set after this call, or they would be replaced.
        titleTabLayout.setupWithViewPager(fragmentViewPager);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = titleTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        final View[] indicators = {activityTabIndicator, topicTabIndicator};
        // Adding a listener does not fire it for the tab already selected, so the starting menu
        // visibility is set by hand here.
        int defaultPosition = titleTabLayout.getSelectedTabPosition();
        topLayout.getTopMenu().setVisibility(defaultPosition == 0 ? View.GONE : View.VISIBLE);
        titleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only positions 0 and 1 exist in indicators. A third tab would need a third
                // indicator, or this index would go out of range.
                indicators[position].setVisibility(View.VISIBLE);

                topLayout.getTopMenu()
                        .setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful publish triggers a refresh. Other request codes and cancelled results
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PUBLISH_TOPIC) {
                topicListFragment.onRefresh();
            }
        }
    }

}
