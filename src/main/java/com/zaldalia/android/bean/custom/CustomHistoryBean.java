/*
 * Holds one page of history entries: the paging counters sit beside data, and each entry has an
 * id, a creation time string, an int type and two content strings.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class CustomHistoryBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String create_time;
            public int type;
            public String content;
            public String content2;
        }
    }
}
