/*
 * Holds a list of records, each pairing an int id and count with name, title and icon strings; it
 * has no logic.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class RadarLeiBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public int    id;
        public String name;
        public String title;
        public String icon;
        public int    count;
    }
}
