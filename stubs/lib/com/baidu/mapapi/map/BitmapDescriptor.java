/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An icon for the map, holding its own copy of the bitmap. */
public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
