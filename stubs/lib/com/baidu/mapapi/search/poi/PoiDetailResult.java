/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** The details of one place; no detail search is ever answered. */
public class PoiDetailResult extends SearchResult {

    private String address;

    public String getAddress() {
        return address;
    }
}
