/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One place: name, address and position. */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
