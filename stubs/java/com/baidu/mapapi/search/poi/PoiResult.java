// Stand-in for the Baidu search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): only the members this app
// calls; city POI search asks the Baidu place web API (api.map.baidu.com), which the proxy routes to
// the stand-in server.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    /** Null on success; "RESULT_NOT_FOUND" for an empty page; "NETWORK_ERROR" when no reply came. */
    public String error;
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi, String error) {
        this.allPoi = allPoi;
        this.error = error;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
