/*
 * Holds article categories as a list of top-level entries, each with its own list of child entries
 * read from the JSON key class.
 */
package com.zaldalia.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class ArticleClassBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public int parent_id;
        public String gzh_desc;
        public String title;
        public int top;
        public int uniacid;
        public int is_hot;
        public String create_time;
        public String update_time;
        public int id;
        public int gzh_id;
        public int status;
        /**
         * Gson fills classX from the key class, because class is a reserved word and cannot name a
         * Java field.
         */
        @SerializedName("class")
        public List<ClassBean> classX;


        /**
         * ClassBean repeats the parent's fields, adds is_xuan and has no class list of its own, so
         * nesting stops at two levels.
         */
        public static class ClassBean {
            public int parent_id;
            public String gzh_desc;
            public String title;
            public int top;
            public int uniacid;
            public int is_hot;
            public String create_time;
            public String update_time;
            public int id;
            public int gzh_id;
            public int status;
            public int is_xuan;
        }
    }
}
