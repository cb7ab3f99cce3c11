// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location): only the members this
// app calls; the fix comes from the system properties stub.location.* (defaults: 杭州市西湖区, 浙江省).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
