/*
 * Receives either a chosen PoiItem or a LatLonPoint, each through its own method.
 */
package com.zaldalia.android.callback;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public interface GaodeSelectNumCallback {
    void getGaodeNum(PoiItem poiItem);
    void getGaodeSuccess(LatLonPoint num);
}
