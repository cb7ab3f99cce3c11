/*
 * Holds a place search response of its own, not based on BaseEntity: a status, a message, a result
 * type and results, each with address parts and a coordinate pair.
 */
package com.zaldalia.android.bean.home;

import java.util.List;

public class BaiduBean {

    public String message;
    public String result_type;
    public int status;
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String area;
        public String city;
        public String name;
        public LocationBean location;
        public String street_id;
        public int detail;
        public String address;
        public String uid;
        public String telephone;
        public String province;

        public static class LocationBean {
            /**
             * lng is declared before lat; both read 0.0 when unset.
             */
            public double lng;
            public double lat;
        }
    }
}
