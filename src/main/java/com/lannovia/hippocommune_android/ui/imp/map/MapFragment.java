/*
 * Shows a Baidu map centred on a coordinate passed in through the fragment arguments, marks that
 * spot with a shrunken pin in the location layer, and runs a keyword nearby POI search whose
 * results are drawn as an overlay. getInstance packs the arguments, onCreateView binds the views
 * and then initView reads the arguments and sets up the map, and poiListener receives the search
 * results later. What the map does depends on the host activity. Outside MapActivityV2, a tap on
 * the map opens MapActivityV2 with the same data. Inside it, tapping the location marker or a POI
 * passes a PoiInfo to setPoiInfo, and a circle showing the search radius is drawn.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.BitmapCompress;

public class MapFragment extends BaseFragment {

    @BindView(R.id.mapView)
    TextureMapView mapView;

    private BaiduMap baiduMap;
    private PoiSearch mPoiSearch;
    private LatLng point;
    private double longitude, latitude;
    private int radius;

    /**
     * keys is the search keyword; projectsTitle and houseType are only carried on, either into the
     * MapActivityV2 intent or into the PoiInfo built from the location marker.
     */
    public static BaseFragment getInstance(double longitude, double latitude, int radius, String keys, String projectsTitle, String houseType) {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        bundle.putInt("radius", radius);
        bundle.putString("keys", keys);
        bundle.putString("projectsTitle", projectsTitle);
        bundle.putString("houseType", houseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding has to come before initView because initView reads mapView straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Assumes the fragment was built by getInstance, because getArguments() is null otherwise;
        // a missing key falls back to a (0, 0) centre and a zero radius.
        longitude = bundle.getDouble("longitude", 0.00);
        latitude = bundle.getDouble("latitude", 0.00);
        radius = bundle.getInt("radius", 0);
        String keys = bundle.getString("keys");
        final String projectsTitle = bundle.getString("projectsTitle");
        final String houseType = bundle.getString("houseType");

        baiduMap = mapView.getMap();
        //普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启交通图
        baiduMap.setTrafficEnabled(true);
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // The fragment object outlives its view, so a second onCreateView would find an earlier
        // PoiSearch here; that instance is destroyed before it is replaced.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        // LatLng takes latitude first, the reverse of the argument order in getInstance.
        point = new LatLng(latitude, longitude);
        // Asks for the first page of at most 10 matches for keys within radius of the centre
        // point.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(keys)
                .location(point)
                .pageNum(0)  //page num
                .pageCapacity(10)
                .radius(radius);

        //定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // The location layer shows the passed-in coordinate rather than a device fix, so the pin
        // marks the project's position.
        baiduMap.setMyLocationData(locData);

        // Can be null when BMapManager has no context or the resource fails to decode.
        BitmapDescriptor mCurrentMarker = getDescriptor(
                R.mipmap.pin);

        // FOLLOWING mode with the direction flag set to true, drawn with the 64x64 pin.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true,
                mCurrentMarker);
        baiduMap.setMyLocationConfigeration(config);
        //搜索
        mPoiSearch.searchNearby(nearbySearchOption);
        //设定中心点坐标
        MapStatus mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(16)
                .build();
        // Centres the map on the same point at zoom level 16.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mapStatusUpdate);

        // In MapActivityV2 the map is for picking places, so map taps are not used there and the
        // location-marker click handler is installed instead.
        if (!(getActivity() instanceof MapActivityV2)) {// 判断是否是查看详情传过来的地图(传递过来的不用点击地图，只用显示)
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {
                    // The tapped coordinate (the parameter shadowing the field) is ignored; the
                    // fragment's own centre and radius are sent on, with the radius under the
                    // extra key "radios".
                    startActivity(new Intent(getActivity(), MapActivityV2.class)
                            .putExtra("longitude", longitude)
                            .putExtra("latitude", latitude)
                            .putExtra("radios", radius)
                            .putExtra("projectsTitle", projectsTitle)
                            .putExtra("houseType", houseType));
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param mapPoi 点击的 poi 信息
                 */
                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    // Taps on the map's built-in POIs do nothing here.
                    return false;
                }
            });
        } else {
            //定位图层点击事件回调接口
            baiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
                @Override
                public boolean onMyLocationClick() {
                    // Wraps the project location as a PoiInfo, with projectsTitle as its name and
                    // houseType as its address, so the host gets it in the same form as a search
                    // result.
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.location = point;
                    poiInfo.name = projectsTitle;
                    poiInfo.address= houseType;
                    ((MapActivityV2) getActivity()).setPoiInfo(poiInfo);
                    return false;
                }
            });
        }
    }

    /**
     * Decodes the resource with the map SDK's context, scales it to 64x64 with BitmapCompress and
     * wraps the result; it returns null if there is no context or decoding fails.
     */
    private BitmapDescriptor getDescriptor(int res) {
        Context baseContext = BMapManager.getContext();
        if (null == baseContext) {
            return null;
        }
        BitmapDescriptor bitmapDescriptor = null;
        Bitmap bitmap = BitmapFactory.decodeResource(
                baseContext.getResources(), res);
        if (null != bitmap) {
            Bitmap compressed = BitmapCompress.compressByWH(bitmap, 64, 64);
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(compressed);
            // Both bitmaps are recycled once the descriptor has been created from the compressed
            // one.
            bitmap.recycle();
            compressed.recycle();
        }
        return bitmapDescriptor;
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause and resumed before the fragment's
        // own resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The search is destroyed and the field cleared, so the null check in initView and here
        // never destroys it twice.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }


    /**
     * POI事件返回
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // Only a null result or RESULT_NOT_FOUND stops here; any other result goes on to be drawn.
        // Each callback makes a new MyPoiOverlay and sets it as the map's marker click listener,
        // so the newest overlay handles marker taps.
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }
            PoiOverlay overlay = new MyPoiOverlay(baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(poiResult);// 设置POI数据
            overlay.addToMap(); // 将所有的overlay添加到地图上
            overlay.setOnPoiClickListener(new PoiOverlay.OnBtnClick() {
                @Override
                public void onPoiClick(PoiInfo poiInfo) {
                    // POI taps are passed to the host only when it is MapActivityV2.
                    if (getActivity() instanceof MapActivityV2) {
                        ((MapActivityV2) getActivity()).setPoiInfo(poiInfo);
                    }
                }
            });
            if (getActivity() instanceof MapActivityV2) {
                // Draws the search radius around the centre: a translucent fill with a more opaque
                // stroke 3 wide.
                OverlayOptions ooCircle = new CircleOptions().fillColor(0x384D73B3)
                        .center(point).stroke(new Stroke(3, 0x784D73B3))
                        .radius(radius);//半径
                baiduMap.addOverlay(ooCircle);
            }
        }

        // POI detail and indoor results are not used.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
}
