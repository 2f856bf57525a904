/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** A marker on a BaiduMap, as BaiduMap.OnMarkerClickListener is given it. */
public class Marker extends Overlay {

    private final LatLng position;
    private final Bundle extraInfo;

    Marker(LatLng position, Bundle extraInfo) {
        this.position = position;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
