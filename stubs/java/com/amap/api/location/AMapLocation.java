// Stand-in for the AMap location SDK (com.amap.api:location): only the members this app calls;
// the fix comes from the system properties stub.location.* (defaults: 杭州市西湖区, 浙江省).
package com.amap.api.location;

public class AMapLocation {
    private final long time = System.currentTimeMillis();

    private static String prop(String name, String def) {
        return System.getProperty("stub.location." + name, def);
    }

    /**
     * Always 0 here; the AMap SDK gives a nonzero code when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    /** 5: a network (wifi) fix. */
    public int getLocationType() {
        return 5;
    }

    public double getLatitude() {
        return Double.parseDouble(prop("lat", "30.2592"));
    }

    public double getLongitude() {
        return Double.parseDouble(prop("lng", "120.1300"));
    }

    public float getAccuracy() {
        return 30f;
    }

    public long getTime() {
        return time;
    }

    public String getAddress() {
        return prop("address", "浙江省杭州市西湖区");
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return prop("province", "浙江省");
    }

    public String getCity() {
        return prop("city", "杭州市");
    }

    public String getDistrict() {
        return prop("district", "西湖区");
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return prop("citycode", "0571");
    }

    public String getAdCode() {
        return prop("adcode", "330106");
    }

    /**
     * The district here, where the AMap SDK names a nearby point of interest.
     */
    public String getPoiName() {
        return getDistrict();
    }
}
