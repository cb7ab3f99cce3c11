// Stand-in for the Baidu search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): only the members this app
// calls; city POI search asks the Baidu place web API (api.map.baidu.com), which the proxy routes to
// the stand-in server.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE {
        POINT
    }

    public String uid;
    public String name;
    public String address;
    public String phoneNum;
    public String area;
    public POITYPE type = POITYPE.POINT;
    public LatLng location;

    public String getUid() {
        return uid;
    }
}
