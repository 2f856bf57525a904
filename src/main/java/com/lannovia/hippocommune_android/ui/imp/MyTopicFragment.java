/*
 * Shows two TopicListFragment pages, participated and published, in a pager linked to fixed tabs
 * with custom tab views. The adapter gets the children through the child fragment manager. This
 * fragment also keeps both references, so deleteTopic can reach the published list. Tab selection
 * moves the visible underline between two separate indicator views, indexed by tab position.
 */
package com.lannovia.hippocommune_android.ui.imp;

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
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题：我参与的、我发布的两个标签页
 *
 * Only published topics can be deleted: their list asks the host activity (IDeleteTopicView) to
 * show the delete pop, and the host calls deleteTopic with the row position on confirm.
 */
public class MyTopicFragment extends BaseFragment {

    @BindView(R.id.tab_title_fragment_my_topic)
    TabLayout tabLayout;
    @BindView(R.id.indicator_tab_participate_fragment_my_topic)
    View participateIndicator;
    @BindView(R.id.indicator_tab_publication_fragment_my_topic)
    View publicationIndicator;
    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;

    /**
     * The same instances handed to the adapter. Position 0 is participate and 1 is published,
     * matching titles and indicators.
     */
    private TopicListFragment participateFragment;
    private TopicListFragment publicationFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_topic, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_participate_fragment_my_topic));
        titles.add(getString(R.string.text_tab_publication_fragment_my_topic));

        participateFragment = TopicListFragment.newInstance(TopicListFragment.TYPE_PARTICIPATE);
        publicationFragment = TopicListFragment.newInstance(TopicListFragment.TYPE_PUBLISHED);
        List<TopicListFragment> fragments = new ArrayList<>();
        fragments.add(participateFragment);
        fragments.add(publicationFragment);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), titles, fragments);
        fragmentViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both pages alive, so switching tabs does not rebuild
        // either list.
        fragmentViewPager.setOffscreenPageLimit(1);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The two indicator views replace the built-in one.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set after
        // it, as the loop below does.
        tabLayout.setupWithViewPager(fragmentViewPager);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null for an index past the tab count.
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // Array order must match tab order: tab 0 lights participateIndicator, tab 1
        // publicationIndicator. No starting state is set here, so the layout's visibilities decide
        // what shows before the first tab change.
        final View[] indicators = new View[]{participateIndicator, publicationIndicator};
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                indicators[tab.getPosition()].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                indicators[tab.getPosition()].setVisibility(View.INVISIBLE);
            }

            // Reselecting a tab changes nothing, because its indicator is already visible.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 删除我发布的话题
     *
     * @param position 话题在“我发布的”列表中的位置
     */
    public void deleteTopic(int position) {
        // Call only after onCreateView, since publicationFragment is set in initView.
        publicationFragment.deleteTopic(position);
    }
}
