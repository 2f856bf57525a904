/*
 * Fragment form of LiveActivity: the same two-tab screen of activities and topics, with publish in
 * the top bar and a topic refresh after a successful publish. The layout is inflated and bound to
 * the returned view in onCreateView, so initView runs only once the fields are set. The tab
 * fragments live in this fragment's child fragment manager, and the back button is hidden.
 * Starting PublishTopicActivity from the fragment sends the result to this fragment's
 * onActivityResult.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {

    /**
     * Request code that links the publish result back to this fragment in onActivityResult.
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
     * Shown under the selected tab and hidden under the other, in place of TabLayout's built-in
     * indicator.
     */
    @BindView(R.id.indicator_tab_activity_fragment_live)
    View activityTabIndicator;
    @BindView(R.id.indicator_tab_topic_fragment_live)
    View topicTabIndicator;

    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // Binding targets the freshly inflated view, because the fragment's own view is not set
        // until onCreateView returns.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initTopLayout();
        initFragment();
    }

    @SuppressWarnings("deprecation")
    private void initTopLayout() {
        topLayout.init(getActivity());
        topLayout.setCloseStyle(2);
        // Unlike LiveActivity, this hides the back button.
        topLayout.setBackHide();
        topLayout.setMenuText(R.string.text_publication, getResources().getColor(R.color.textPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PandaApp.isLogin()) {
                    // Users who are not logged in go to needLogin and PublishTopicActivity is not
                    // started.
                    needLogin();
                } else {
                    Intent intent = new Intent(getContext(), PublishTopicActivity.class);
                    // Calling the fragment's startActivityForResult, not the activity's, sends the
                    // result to this fragment's onActivityResult.
                    startActivityForResult(intent, PUBLISH_TOPIC);
                }
            }
        });
    }

    private void initFragment() {
        final List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.activity));
        titleList.add(getString(R.string.topic));

        // Index 0 is activities and index 1 is topics. The indicators array below follows the same
        // order.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ActivityListFragment());
        topicListFragment = new TopicListFragment();
        fragmentList.add(topicListFragment);

        final SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(),
                getChildFragmentManager(), titleList, fragmentList);

        fragmentViewPager.setAdapter(adapter);
        fragmentViewPager.setOffscreenPageLimit(2);

        titleTabLayout.setTabMode(TabLayout.MODE_FIXED);
        titleTabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter. Custom views must therefore be
        // set after this call.
        titleTabLayout.setupWithViewPager(fragmentViewPager);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = titleTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        final View[] indicators = {activityTabIndicator, topicTabIndicator};
        // Adding a listener does not fire it for the tab already selected, so the starting menu
        // visibility is set here.
        int defaultPosition = titleTabLayout.getSelectedTabPosition();
        topLayout.getTopMenu().setVisibility(defaultPosition == 0 ? View.GONE : View.VISIBLE);
        titleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only positions 0 and 1 exist in indicators. A third tab would index past the end
                // of the array.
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PUBLISH_TOPIC) {
                topicListFragment.onRefresh();
            }
        }
    }

}
