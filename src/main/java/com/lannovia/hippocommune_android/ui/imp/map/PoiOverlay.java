package com.lannovia.hippocommune_android.ui.imp.map;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 将一次 POI 检索的结果作为标注显示在地图上
 *
 * Keeps the POIs of one search result, puts a marker for each on the map and, set as the map's
 * marker click listener, turns a tap on one of its markers into onPoiClick with that POI's index.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    /**
     * The key under which each marker carries the index of its POI.
     */
    private static final String KEY_INDEX = "index";

    protected BaiduMap mBaiduMap;
    private PoiResult mPoiResult;
    /**
     * The markers this overlay added, so a tap on another overlay's marker is not taken as ours.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    protected OnBtnClick onBtnClick;

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * 设置POI数据
     */
    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /**
     * 将所有POI添加到地图上. The markers carry no icon of their own.
     */
    public void addToMap() {
        List<PoiInfo> poiList = mPoiResult.getAllPoi();
        for (int i = 0; i < poiList.size(); i++) {
            PoiInfo poiInfo = poiList.get(i);
            if (poiInfo.location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, i);
            MarkerOptions options = new MarkerOptions()
                    .position(poiInfo.location)
                    .extraInfo(bundle);
            mMarkers.add((Marker) mBaiduMap.addOverlay(options));
        }
    }

    /**
     * 缩放地图，使所有POI都在视野内: the map is centred on the middle of the POIs' span, at its
     * current zoom.
     */
    public void zoomToSpan() {
        if (mMarkers.isEmpty()) {
            return;
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (Marker marker : mMarkers) {
            LatLng position = marker.getPosition();
            minLat = Math.min(minLat, position.latitude);
            maxLat = Math.max(maxLat, position.latitude);
            minLng = Math.min(minLng, position.longitude);
            maxLng = Math.max(maxLng, position.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(center)
                .zoom(mBaiduMap.getMapStatus().zoom)
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt(KEY_INDEX));
    }

    /**
     * 覆写此方法以处理POI点击事件
     *
     * @param i 被点击的POI在检索结果中的索引
     * @return 是否处理了该点击
     */
    public boolean onPoiClick(int i) {
        return false;
    }

    public void setOnPoiClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public interface OnBtnClick {
        void onPoiClick(PoiInfo poiInfo);
    }
}
