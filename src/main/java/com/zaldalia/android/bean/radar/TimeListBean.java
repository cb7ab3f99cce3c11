/*
 * Pairs a time string with a list of entries, each holding name, msg, time and url strings; it has
 * no logic.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class TimeListBean extends BaseEntity {

    public String            time;
    public List<TimeBean> timeBean;

    public static class TimeBean {

        public  String name;
        public  String msg;
        public  String time;
        public  String url;
    }
}
