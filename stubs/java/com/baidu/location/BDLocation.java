// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location): only the members this
// app calls; the fix comes from the system properties stub.location.* (defaults: 杭州市西湖区, 浙江省).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private static String prop(String name, String def) {
        return System.getProperty("stub.location." + name, def);
    }

    public float getRadius() {
        return 30f;
    }

    public double getLatitude() {
        return Double.parseDouble(prop("lat", "30.2592"));
    }

    public double getLongitude() {
        return Double.parseDouble(prop("lng", "120.1300"));
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getAddrStr() {
        return prop("address", "浙江省杭州市西湖区");
    }

    public String getLocationDescribe() {
        return "在" + prop("district", "西湖区") + "附近";
    }
}
