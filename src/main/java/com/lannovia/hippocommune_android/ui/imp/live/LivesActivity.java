/*
 * A full-screen activity that hosts a single LiveTypeFragment inside a ViewPager. The host is not
 * MainActivity, so that fragment keeps its own top bar visible.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LivesActivity extends BaseActivity {
    @BindView(R.id.viewPager_live)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter reads straight from fragments, so the page count and contents follow whatever
     * the list holds when the pager asks.
     */
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The fragment is added before setAdapter, so the pager sees one page when the adapter is
        // attached.
        fragments.add(new LiveTypeFragment());
        viewPager.setAdapter(adapter);
    }
}
