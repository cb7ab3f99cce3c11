// Stand-in for the AMap search SDK (com.amap.api:search): only the members this app calls; POI
// search asks the AMap web API (restapi.amap.com), which the proxy routes to the stand-in server.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
