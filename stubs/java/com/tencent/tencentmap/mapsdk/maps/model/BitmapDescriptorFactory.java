// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): only the members this
// app calls; there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
