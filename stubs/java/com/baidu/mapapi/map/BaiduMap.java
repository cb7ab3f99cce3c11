// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): only the members this app calls;
// there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.baidu.mapapi.map;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }
}
