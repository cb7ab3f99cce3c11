// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): only the members this
// app calls; there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    public MarkerOptions(LatLng position) {
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions clockwise(boolean clockwise) {
        return this;
    }
}
