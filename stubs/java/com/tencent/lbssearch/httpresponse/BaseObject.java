// Stand-in for the Tencent LBS search SDK (in com.tencent.map:tencent-map-vector-sdk): only the members
// this app calls; place search asks the Tencent web API (apis.map.qq.com), which the proxy routes to
// the stand-in server.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
