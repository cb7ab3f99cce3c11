// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): only the members this app calls;
// there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
