// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): only the members this app calls;
// there is no map engine here, so the map is a plain view and these calls draw nothing.
package com.baidu.mapapi.map;

public class MyLocationData {
    public static class Builder {
        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
