/*
 * Models one page of goods records: DataBeanX holds total, per_page, last_page and current_page
 * next to the DataBean rows. Each row has a price, counters, content, and carousel, cover and
 * images lists. Every nested type implements Serializable, so a DataBeanX or a single row can be
 * written with Java serialization on its own.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MineShopListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX implements Serializable {

        public int total;
        public int per_page;
        public int last_page;
        public int current_page;
        public List<DataBean> data;

        public static class DataBean implements Serializable {

            public int thumb;
            public String update_time;
            public int view;
            public int company_id;
            public int id;
            public int top;
            public String name;
            public String create_time5;
            public String create_time4;
            public String create_time3;
            public String create_time2;
            public int share;
            /**
             * create_time is an int here, while create_time2 through create_time6 are Strings.
             */
            public int create_time;
            public String create_time6;
            public int uniacid;
            /**
             * price is a String, so any arithmetic on it needs parsing first.
             */
            public String price;
            public String content;
            public int type;
            public int status;
            /**
             * carousel, cover and images share one element shape, but each uses its own class.
             */
            public List<CarouselBean> carousel;
            public List<CoverBean> cover;
            public List<ImagesBean> images;

            public static class CarouselBean implements Serializable {

                public String path_thumb;
                public String path;
                public String id;
            }

            public static class CoverBean implements Serializable {

                public String path_thumb;
                public String path;
                public String id;
            }

            public static class ImagesBean implements Serializable {

                public String path_thumb;
                public String path;
                public String id;
            }
        }
    }
}
