/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

/**
 * How the location layer shows the position: the mode, whether it shows a direction, its icon.
 * Nothing draws the layer, so none of it is kept.
 */
public class MyLocationConfiguration {

    /** FOLLOWING keeps the location at the center of the map. */
    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection,
                                   BitmapDescriptor customMarker) {
    }
}
