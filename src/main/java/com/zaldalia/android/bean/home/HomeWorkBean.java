/*
 * Holds a list of article entries, each with a title, classify ids, share and view counts, and a
 * list of cover images. It also carries an isClick flag that the app keeps for its own use.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

/**
 * 推荐文章
 */
public class HomeWorkBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        /**
         * classify_id is a String while id is an int, so the two are compared differently.
         */
        public String classify_id;
        public String classify_title;
        public int share;
        public int view;
        public List<CoverBean> cover;

        public static class CoverBean {

            public String id;
            public String path;
            public String path_thumb;
        }

        //app端定义的字段
        public boolean isClick;
    }

}
