/*
 * Shows the electricity records of one room as two swipeable tabs: a title list and a fragment
 * list of the same order go into SimpleFragmentAdapter, the pager uses that adapter, and the tab
 * bar copies its tabs from the pager and swaps in the adapter's custom tab views.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电费记录: the electricity history and the payment record of the room passed as "room_id", one
 * tab each.
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.tabLayout_record)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_activity_record)
    ViewPager viewPager;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra gives null, which both fragments receive as it is.
        String room_id = getIntent().getStringExtra("room_id");
        tabList = new ArrayList<>();
        tabList.add("历史电量");
        tabList.add("缴费记录");
        // The order must match the titles above.
        fragments = new ArrayList<>();
        fragments.add(HistoryFragment.getInstance(room_id));
        fragments.add(PayMentRecordFragment.getInstance(room_id));
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both fragments stay alive when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs first, so the custom views can only be set after it;
        // null tabs are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @OnClick(R.id.backImg)
    public void onBackImgClick() {
        // The back image closes the screen outright.
        finish();
    }
}
