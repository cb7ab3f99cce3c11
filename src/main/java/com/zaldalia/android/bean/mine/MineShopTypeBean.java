/*
 * Models a response whose data holds classify, a list of categories, and goods, one page of goods
 * records with the same paging counters as MineShopListBean. Every nested type is Serializable, so
 * DataBeanX can be written with Java serialization apart from the outer class.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MineShopTypeBean extends BaseEntity {


    /**
     * data : {"classify":[{"id":1,"uniacid":3,"company_id":3,"top":1,"title":"产品","create_time":"2018-11-08 14:33:07","update_time":"1970-01-01 00:00:00","status":1,"isCheck":false},{"id":2,"uniacid":3,"company_id":3,"top":1,"title":"现金券","create_time":"2018-11-08 14:33:15","update_time":"1970-01-01 00:00:00","status":1,"isCheck":false},{"id":3,"uniacid":3,"company_id":3,"top":1,"title":"套餐","create_time":"2018-11-08 14:33:42","update_time":"1970-01-01 00:00:00","status":1,"isCheck":false},{"id":5,"uniacid":3,"company_id":3,"top":1,"title":"推广","create_time":"2018-11-09 20:31:35","update_time":"1970-01-01 00:00:00","status":1,"isCheck":false}],"goods":{"current_page":1,"data":[{"id":11069,"type":2,"uniacid":3,"company_id":3,"top":0,"name":"现金券6","create_time":"2019-01-03 16:04:58","update_time":"","thumb":0,"view":0,"share":0,"price":"350","extension":0}],"total":1,"per_page":13,"last_page":1}}
     */

    public DataBeanX data;

    /**
     * Groups the category list and the goods page, so one response fills both.
     */
    public static class DataBeanX implements Serializable {


        /**
         * goods is a single paged object, not a list; its rows are in goods.data.
         */
        public GoodsBean goods;
        public List<ClassifyBean> classify;

        public static class GoodsBean implements Serializable {

            public int total;
            public int per_page;
            public int last_page;
            public int current_page;
            public List<DataBean> data;

            public static class DataBean implements Serializable {

                /**
                 * Rows carry price as a String and the counters thumb, view and share as ints.
                 */
                public int id;
                public int type;
                public String price;
                public int uniacid;
                public int company_id;
                public int top;
                public String name;
                /**
                 * create_time is a String here, unlike the int create_time of MineShopListBean's
                 * rows, so the two row types cannot share parsing code.
                 */
                public String create_time;
                public String update_time;
                public int thumb;
                public int view;
                public int share;
                /**
                 * extension has no counterpart in MineShopListBean's rows.
                 */
                public int extension;
                public String content;
                public int status;
                public List<CarouselBean> carousel;
                public List<CoverBean> cover;
                public List<ImagesBean> images;

                public static class CarouselBean implements Serializable {

                    public String id;
                    public String path;
                    public String path_thumb;
                }

                public static class CoverBean implements Serializable {

                    public String id;
                    public String path;
                    public String path_thumb;
                }

                public static class ImagesBean implements Serializable {

                    public String id;
                    public String path;
                    public String path_thumb;
                }
            }
        }

        /**
         * One category with title, top and status; isCheck is a plain boolean that reads false
         * until set.
         */
        public static class ClassifyBean implements Serializable{

            public int id;
            public int uniacid;
            public int company_id;
            public int top;
            public String title;
            public String create_time;
            public String update_time;
            public int status;
            public boolean isCheck;
        }
    }
}
