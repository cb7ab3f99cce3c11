// Stand-in for the AMap location SDK (com.amap.api:location): only the members this app calls;
// the fix comes from the system properties stub.location.* (defaults: 杭州市西湖区, 浙江省).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
