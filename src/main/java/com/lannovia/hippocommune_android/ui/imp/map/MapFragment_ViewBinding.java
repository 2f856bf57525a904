/*
 * Puts the TextureMapView found in the given root into MapFragment's mapView field, and unbind
 * nulls it, once.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Binds MapFragment's map view. There is no single-argument form, so source must be the
 * fragment's inflated root view.
 */
public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // This fails with IllegalStateException if mapView is missing or is not a TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A null target shows unbind already ran, so the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
