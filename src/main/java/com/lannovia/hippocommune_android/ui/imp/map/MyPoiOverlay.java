package com.lannovia.hippocommune_android.ui.imp.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * The POI overlay of the map screens: a tap on a POI's marker hands that POI to the listener set
 * through setOnPoiClickListener.
 */
public class MyPoiOverlay extends PoiOverlay {

    public MyPoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public boolean onPoiClick(int index) {
        PoiInfo poiInfo = getPoiResult().getAllPoi().get(index);
        if (onBtnClick != null) {
            onBtnClick.onPoiClick(poiInfo);
        }
        return true;
    }
}
