package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的预定 — two pages: unpaid reservations (pay again from the row) and paid ones.
 * The host is a LoadingActivity because the unpaid page's reserve request shows its loading
 * dialog through it.
 */
public class MyReserveActivityV2 extends LoadingActivity {

    @BindView(R.id.top_layout_activity_my_reserve_v2)
    TopLayout topLayout;
    @BindView(R.id.tab_activity_my_reserve_v2)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_activity_my_reserve_v2)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reserve_v2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initPager();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_my_reserve);
    }

    private void initPager() {
        // Titles and pages go in the same order: index 0 is unpaid, index 1 is paid.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_un_paid_activity_my_reserve_v2));
        titles.add(getString(R.string.text_tab_paid_activity_my_reserve_v2));
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new UnPaidFragment());
        fragments.add(new PaidFragment());

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
