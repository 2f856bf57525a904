/* Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: a plain stand-in with the members
 * this app calls. No map is rendered: the map views draw nothing and keep the state they are given;
 * POI search answers "not found". */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that draws nothing and holds a BaiduMap. A click on it is a tap on the map: within 24dp
 * of the middle (or a click with no touch, e.g. performClick()) it counts as a tap on the location.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private float touchX = -1;
    private float touchY = -1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float radius = 24 * getResources().getDisplayMetrics().density;
        boolean atCenter = touchX < 0
                || Math.hypot(touchX - getWidth() / 2f, touchY - getHeight() / 2f) <= radius;
        touchX = -1;
        touchY = -1;
        map.onTap(atCenter);
        return handled;
    }
}
