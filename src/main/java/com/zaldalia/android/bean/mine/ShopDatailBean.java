/*
 * Models one goods record under data, with counters, price and content as Strings, and carousel
 * and images lists of identically shaped but separate image classes.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class ShopDatailBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public String update_time;
        public int view;
        public int company_id;
        public int id;
        public int top;
        public String name;
        public String create_time6;
        public String create_time5;
        public String create_time4;
        public String create_time3;
        public String create_time2;
        public int share;
        /**
         * cover is a single String here, whereas the shop list beans hold cover as a list of image
         * objects.
         */
        public String cover;
        /**
         * create_time is an int while create_time2 through create_time6 are Strings.
         */
        public int create_time;
        public int uniacid;
        public String price;
        public String content;
        public int type;
        public int status;
        public int thumb;
        public List<CarouselBean> carousel;
        public List<ImagesBean> images;


        /**
         * In the sample below, path is relative while path_thumb is complete, so code loading path
         * needs a base that path_thumb does not.
         */
        public static class CarouselBean {
            /**
             * path : /images/$2018/$12/$03/$15438648486z22cl.jpg
             * path_thumb : http://cdn.example/images/$2018/$12/$03/$15438648486z22cl.jpg
             * id : 11413
             */

            public String path;
            public String path_thumb;
            public String id;
        }

        public static class ImagesBean {
            /**
             * path : /images/$2018/$12/$03/$15438648486z22cl.jpg
             * path_thumb : http://cdn.example/images/$2018/$12/$03/$15438648486z22cl.jpg
             * id : 11413
             */

            public String path;
            public String path_thumb;
            public String id;
        }
    }
}
