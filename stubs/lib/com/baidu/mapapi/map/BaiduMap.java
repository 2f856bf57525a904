/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The state of one map view that a tap reads: the location layer, its data and the status. Type,
 * traffic, location configuration, overlays and the marker listener are taken and not kept, since
 * nothing draws them. A tap on the view goes to OnMyLocationClickListener when it hits the location
 * (shown at the center while the location layer is on and has data), otherwise to
 * OnMapClickListener with the map's center.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapClickListener onMapClickListener;
    private OnMyLocationClickListener onMyLocationClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.createOverlay();
    }

    /** No overlay is kept, so none is removed. */
    public void clear() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }

    /** A tap on the map view; atCenter when it hit the middle of the view. */
    void onTap(boolean atCenter) {
        if (atCenter && myLocationEnabled && locationData != null && onMyLocationClickListener != null) {
            onMyLocationClickListener.onMyLocationClick();
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(mapStatus.target);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }
}
