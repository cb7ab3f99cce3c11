/*
 * Holds a page of entries for one module together with that module's settings. data.list carries
 * the paging counters and entries, each with text, contact, position, images and covers, while
 * data.modularInfo describes the module with its sign, show_name, type and company id.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class CardNetListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public ListBean list;
        public ModularInfoBean modularInfo;

        public static class ListBean {
            public int total;
            public int per_page;
            public int current_page;
            public int last_page;
            public List<DataBean> data;

            public static class DataBean {
                public int create_time;
                public String title1;
                public int sort;
                public String job;
                public String name;
                public int status;
                public int modular_id;
                public String update_time;
                public int top;
                public int pid;
                /**
                 * create_time is an int while create_time2 through create_time6 are strings; each
                 * is filled from its own key.
                 */
                public String create_time6;
                public String content;
                public List<ImgBean> img;
                public int uniacid;
                /**
                 * longitude, latitude, font_size and is_bold are strings, so numeric or boolean
                 * use needs parsing, and Double.parseDouble or Integer.parseInt throws
                 * NumberFormatException on empty or malformed text.
                 */
                public String longitude;
                public String font_size;
                public String phone1;
                public String create_time2;
                public String address;
                public int id;
                public String create_time5;
                public String create_time4;
                public String create_time3;
                public String position;
                public String title;
                public List<CoverBean> cover;
                public String latitude;
                public String is_bold;

                /**
                 * ImgBean and CoverBean have the same fields but are distinct types, so img and
                 * cover entries cannot be swapped without copying.
                 */
                public static class ImgBean {
                    public String path_thumb;
                    public String id;
                    public String path;
                }

                public static class CoverBean {
                    public String path_thumb;
                    public String id;
                    public String path;
                }
            }
        }

        public static class ModularInfoBean {
            public String create_time;
            public int sort;
            public String title;
            public int status;
            public String update_time;
            public int top;
            public int uniacid;
            public String sign;
            public String show_name;
            public int id;
            public int company_id;
            public String type;
        }
    }
}
