/*
 * Models one page of modules: DataBeanX holds the paging counters and the DataBean rows. Each row
 * holds a list of ListBean items with titles, contact phones, a location, content, and img and
 * cover image lists.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class NetDetailBean extends BaseEntity {


    public DataBeanX data;

    public static class DataBeanX {

        public int total;
        public int per_page;
        public int last_page;
        public int current_page;
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            /**
             * type is a String here, unlike the int type fields in the shop beans.
             */
            public String type;
            public int uniacid;
            public int company_id;
            public int top;
            public String title;
            /**
             * create_time is an int while create_time2 through create_time6 are Strings; ListBean
             * repeats the same split.
             */
            public int create_time;
            public String create_time2;
            public String create_time3;
            public String create_time4;
            public String create_time5;
            public String create_time6;
            public String update_time;
            public String show_name;
            public String sign;
            public int sort;
            public int status;
            public List<ListBean> list;

            public static class ListBean {

                public int id;
                public String title1;
                public String title2;
                public String name;
                public String address;
                public String title;
                public String job;
                public String content;
                public String phone1;
                public String phone2;
                /**
                 * longitude and latitude are Strings, so any numeric use needs parsing.
                 */
                public String longitude;
                public String latitude;
                public int top;
                public String create_time2;
                public String create_time3;
                public String create_time4;
                public String create_time5;
                public String create_time6;
                public int sort;
                public int status;
                public String update_time;
                public int uniacid;
                /**
                 * Each item carries its own modular_id next to its id; nothing here checks it
                 * against the enclosing row's id.
                 */
                public int modular_id;
                public int create_time;
                /**
                 * img and cover share one shape but use distinct classes.
                 */
                public List<ImgBean> img;
                public List<CoverBean> cover;

                public static class ImgBean {

                    public String path_thumb;
                    public String path;
                    public String id;
                }

                public static class CoverBean {

                    public String path_thumb;
                    public String path;
                    public String id;
                }
            }
        }
    }
}
