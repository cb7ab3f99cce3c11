/*
 * Models a place search response: a status and message, a count, a region title and a list of
 * places. Each place has a location, area info, an address, a category and a phone. It has no base
 * class, so it carries its own status fields instead of inheriting them.
 */
package com.zaldalia.android.bean.home;

import java.util.List;

public class TengXunBean {

    public int status;
    public String message;
    public int count;
    public RegionBean region;
    public String request_id;
    public List<DataBean> data;

    public static class RegionBean {

        public String title;
    }

    public static class DataBean {

        public String id;
        public String title;
        public LocationBean location;
        public AdInfoBean ad_info;
        public String address;
        public String category;
        public String tel;
        public int type;
        /**
         * _distance is a double, so it must arrive as a JSON number; a missing value leaves it at
         * 0.0.
         */
        public double _distance;

        public static class LocationBean {

            public double lat;
            public double lng;
        }

        public static class AdInfoBean {

            /**
             * adcode is an int, so it loses any leading zeros a code string might carry.
             */
            public int adcode;
            public String province;
            public String city;
            public String district;
        }
    }
}
