/*
 * Holds one page of article rows, each with category, counters, covers and a click flag that
 * starts false.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class ArticleListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public static class DataBean {
            public int is_normal;
            public String classify_id;
            public String classify_title;
            public int view;
            public String title;
            public int share;
            /**
             * content and create_time are ints here while create_time2 is a string, so these key
             * names carry different types than the same names in the article detail response.
             */
            public int content;
            public int create_time;
            public List<CoverBean> cover;
            public int id;
            public String create_time2;

            public boolean isClick;

            public static class CoverBean {
                public String path_thumb;
                public String id;
                public String path;
            }
        }
    }
}
