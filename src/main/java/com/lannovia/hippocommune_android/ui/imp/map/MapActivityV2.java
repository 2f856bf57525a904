/*
 * Shows places near a project in six category tabs, one MapFragment per tab, and offers navigation
 * to the place the user picks. initView reads the centre point, radius and titles from the
 * launching Intent. It hands them, together with each tab's title, to MapFragment.getInstance.
 * setPoiInfo stores the chosen PoiInfo and fills the bottom panel. The navigation click depends on
 * that stored location and shows a toast until one has been set.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.LocationUtils;
import com.lannovia.hippocommune_android.util.OpenLocalMapUtil;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 *
 * Describe: 附近地图显示
 *
 * ================================================
 */
public class MapActivityV2 extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    private double latitude; //中心点 纬度
    private double longitude; //中心点 经度
    private LatLng location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_v2);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Missing extras default to 0, so an Intent without these values gives every tab the
        // centre 0, 0 and a radios of 0.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        int radios = intent.getIntExtra("radios", 0);
        String projectsTitle = intent.getStringExtra("projectsTitle");
        String houseType = intent.getStringExtra("houseType");
        // Tab titles are traffic, shopping, education, dining, finance and medical. Each title
        // goes to its own fragment, so this order fixes which fragment sits on which page.
        tabList = new ArrayList<>();
        tabList.add("交通");
        tabList.add("商超");
        tabList.add("教育");
        tabList.add("餐饮");
        tabList.add("金融");
        tabList.add("医疗");

        fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            fragments.add(MapFragment.getInstance(longitude, latitude, radios, tabList.get(i), projectsTitle, houseType));
        }
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the fragment count keeps all six pages alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Tabs are built from the adapter's pages here, so custom views can only be set after this
        // call. A null tab from getTabAt is skipped.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

    }

    @OnClick({R.id.backImg, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.tv_navigation:
                if (location != null) {
                    // bdDecrypt turns the chosen place's coordinates into a pair. Both values go
                    // to openMap next to the original latitude and longitude, with a fixed city
                    // name as the last argument.
                    double[] doubles_bd = LocationUtils.bdDecrypt(location.latitude, location.longitude);
                    OpenLocalMapUtil.openMap(this,
                            location.latitude,
                            location.longitude,
                            doubles_bd[0],
                            doubles_bd[1],
                            "北京");
                } else {
                    showToast("请先选择地点");
                }
                break;
        }
    }

    /**
     * Shows the bottom panel the first time a place arrives. Each call then overwrites the name,
     * the address and the location that navigation uses.
     */
    public void setPoiInfo(PoiInfo poiInfo) {
        if (relativeBottom.getVisibility() == View.GONE) {
            relativeBottom.setVisibility(View.VISIBLE);
        }
        location = poiInfo.location;
        tvName.setText(poiInfo.name);
        tvAddress.setText(poiInfo.address);
    }

}
