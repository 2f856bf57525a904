/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

/** An outline: width in pixels and ARGB color; nothing draws it, so neither is kept. */
public class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
