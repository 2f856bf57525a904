/*
 * Shows the device's last known location on a Baidu map and searches for nearby points of interest
 * around it. onCreate runs initMap first, creating the map and a PoiSearch tied to poiListener. It
 * then runs initLocation, which needs both of these: it picks a location provider, puts the
 * my-location layer on the last fix and starts a nearby keyword search. The answer arrives in
 * poiListener, which redraws the map with the found places and a circle of the search radius
 * around the same point. The lifecycle overrides pass pause, resume and destroy on to the MapView,
 * and onDestroy also releases the search.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.BitmapCompress;

import java.util.List;

/**
 * ================================================
 *
 * Describe: 附近地图显示
 *
 * ================================================
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.map_activity_map)
    MapView mapView;

    private BaiduMap baiduMap;
    private PoiSearch mPoiSearch;
    private LocationManager locationManager;
    private String provider; //位置提供器
    /**
     * Centre of the search. It is set only when a last known location exists, and poiListener
     * reuses it to place the radius circle.
     */
    private LatLng point;

    /**
     * These three fields feed PoiNearbySearchOption: page 0 asks for the first page, with at most
     * 10 results within a radius of 5000 around point.
     */
    private int loadIndex = 0; //默认第一页
    private int limit = 10; //每页数量
    private int radius = 5000; //默认搜索范围

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        initMap();
        initLocation();
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true); //交通图开关
        baiduMap.setMyLocationEnabled(true); //定位图层开关

        //初始化搜索模块注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null result or RESULT_NOT_FOUND shows a toast. Any other error code that is not
            // NO_ERROR matches neither branch and leaves the map unchanged.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(MapActivity.this, "未找到结果", Toast.LENGTH_LONG)
                        .show();
                return;
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result != null) {
                    // Clearing first removes the overlays of an earlier search before the new ones
                    // are drawn.
                    baiduMap.clear();
                    PoiOverlay poiOverlay = new MyPoiOverlay(baiduMap);
                    // Registers the overlay as the marker click listener, so taps on its markers
                    // reach it.
                    baiduMap.setOnMarkerClickListener(poiOverlay);
                    poiOverlay.setData(result);//设置POI数据
                    poiOverlay.addToMap();//将所有的Overlay添加到地图上
                    poiOverlay.zoomToSpan();//缩放地图，使所有overlay都在合适的视野内
                    // The circle marks the area that was searched. point is set before the search
                    // starts, so it holds the same centre here.
                    OverlayOptions ooCircle = new CircleOptions().fillColor(0x384D73B3)
                            .center(point).stroke(new Stroke(3, 0x784D73B3)).radius(radius);
                    baiduMap.addOverlay(ooCircle);
                } else {
                    mPoiSearch.destroy();
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            result.getAddress();
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    private void initLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getAllProviders();
        // Every provider name is logged, whether it is enabled or not, before one is chosen.
        for (String p : providers) {
            Log.d("location", p);
        }
        //获取可用的位置提供器
        List<String> providerList = locationManager.getProviders(true);
        // Only enabled providers are considered, and GPS is preferred over network. With neither
        // available the method stops after a toast, so no location is shown and no search runs.
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;

        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;

        } else {
            // 当没有可用的位置提供器时，弹出Toast提示用户
            Toast.makeText(this, "没有位置提供器可供使用", Toast.LENGTH_LONG).show();
            return;
        }

        // This reads the cached fix only and requests no updates, so the map shows where the
        // device last was. A null fix takes the toast branch below.
        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            Log.d("location", "当前的经度是：" + location.getLongitude());
            Log.d("location", "当前的纬度是：" + location.getLatitude());

            point = new LatLng(location.getLatitude(), location.getLongitude());
            PoiNearbySearchOption option = new PoiNearbySearchOption()
                    .keyword("超市")
                    .location(point)
                    .pageNum(loadIndex)
                    .pageCapacity(limit)
                    .radius(radius);

            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            BitmapDescriptor mCurrentMarker = getDescriptor(R.mipmap.pin);
            // FOLLOWING mode, with the pin icon from getDescriptor as the location marker. If
            // getDescriptor returned null, that null is passed on unchanged.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                    true, mCurrentMarker);
            baiduMap.setMyLocationConfigeration(config);

            //发起搜索
            mPoiSearch.searchNearby(option);

        } else {
            Toast.makeText(this, "无法获得当前位置", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Decodes the resource through the map SDK's context, resizes it with
     * BitmapCompress.compressByWH to 64 by 64, and wraps it for the map. It returns null when that
     * context or the decoded bitmap is null.
     */
    private BitmapDescriptor getDescriptor(int resId) {
        Bitmap markerIcon, compressIcon;
        BitmapDescriptor descriptor = null;
        Context context = BMapManager.getContext();
        if (context != null) {
            markerIcon = BitmapFactory.decodeResource(context.getResources(), resId);
            if (markerIcon != null) {
                compressIcon = BitmapCompress.compressByWH(markerIcon, 64.0, 64.0);
                descriptor = BitmapDescriptorFactory.fromBitmap(compressIcon);
                markerIcon.recycle();
                compressIcon.recycle();
            }
        }
        return descriptor;
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the MapView before the activity's own onPause. onResume below does
        // the same for resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The search is released before the map view is destroyed, and mapView is then set to
        // null.
        mPoiSearch.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

}
