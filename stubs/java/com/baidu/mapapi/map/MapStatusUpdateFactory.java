// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): only the members this app calls;
// there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
