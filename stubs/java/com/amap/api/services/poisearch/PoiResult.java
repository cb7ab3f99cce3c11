// Stand-in for the AMap search SDK (com.amap.api:search): only the members this app calls; POI
// search asks the AMap web API (restapi.amap.com), which the proxy routes to the stand-in server.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
