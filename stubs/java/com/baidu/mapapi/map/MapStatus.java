// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): only the members this app calls;
// there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public static class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
