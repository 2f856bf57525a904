/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay is given: the options of one overlay. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
