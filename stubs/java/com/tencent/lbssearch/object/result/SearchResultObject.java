// Stand-in for the Tencent LBS search SDK (in com.tencent.map:tencent-map-vector-sdk): only the members
// this app calls; place search asks the Tencent web API (apis.map.qq.com), which the proxy routes to
// the stand-in server.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data;

    public static class SearchResultData {
        public String id;
        public String title;
        public String address;
        public String tel;
        public String category;
        public int type;
        public LatLng latLng;
        public AdInfo ad_info;
    }

    public static class AdInfo {
        public String province;
        public String city;
        public String district;
    }
}
