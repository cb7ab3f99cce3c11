// Stand-in for the Baidu search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): only the members this app
// calls; city POI search asks the Baidu place web API (api.map.baidu.com), which the proxy routes to
// the stand-in server.
package com.baidu.mapapi.search.poi;

/** Never produced here: only city search runs. */
public class PoiIndoorResult {
}
