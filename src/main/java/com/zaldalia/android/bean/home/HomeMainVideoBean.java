/*
 * Holds one page of video entries, each with an id, an image link and a title, and keeps two view
 * totals, total_view and today_view, beside the paging counters.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class HomeMainVideoBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public int total_view;
        public int today_view;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String img_url;
            public String title;
        }
    }
}
