// Stand-in for the Tencent LBS search SDK (in com.tencent.map:tencent-map-vector-sdk): only the members
// this app calls; place search asks the Tencent web API (apis.map.qq.com), which the proxy routes to
// the stand-in server.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public static class Region {
        public final String city;
        public boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }

    public final String keyword;
    public final Region region;
    public int pageSize = 10;
    public int pageIndex = 1;
    public String filter;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchParam filter(String filter) {
        this.filter = filter;
        return this;
    }
}
