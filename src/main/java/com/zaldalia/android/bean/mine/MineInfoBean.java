/*
 * Models a single record under data: contact fields, counters such as view, thumbs and count, a
 * location as latitude and longitude, and lists of avatar, images, logo and view_list entries. The
 * three image types have identical fields but are separate classes.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class MineInfoBean extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public int user_id;
        public String tel;
        public String name;
        public String qr;
        public int is_thumb;
        public int id;
        public String desc;
        public String nickName;
        public int view;
        public int thumbs;
        /**
         * latitude and longitude are Strings, so any map or distance use has to parse them first.
         */
        public String latitude;
        public int count;
        public String longitude;
        public String avatarUrl;
        public String address;
        public String update_time3;
        public String update_time2;
        public String wechat;
        public String update_time5;
        public String update_time4;
        public String xphone;
        public int card_id;
        public String plate_type;
        public String update_time6;
        public String job;
        /**
         * update_time is an int while update_time2 through update_time6 are Strings, so they
         * cannot be read alike.
         */
        public int update_time;
        public int sup_thumb;
        public int sup_view;
        public int thumb_count;
        public int end_time;
        public int card_type;
        public int company_id;
        public int status;
        public String email;
        public int company_status;
        /**
         * voice has a wildcard element type, as does extension_goods, so their elements come out
         * untyped and must be checked before casting.
         */
        public List<?> voice;
        public String duration;
        /**
         * In the image types below, id is a String, while the record's own id and card_id are
         * ints.
         */
        public List<AvatarBean> avatar;
        public List<ImagesBean> images;
        public List<LogoBean> logo;
        public List<?> extension_goods;
        public List<ViewListBean> view_list;
        /**
         * Each view_list entry carries only an avatarUrl, a uid and an id.
         */
        public static class ViewListBean {
            public String avatarUrl;
            public int uid;
            public int id;
        }


        public static class AvatarBean {
            /**
             * path_thumb : 016afc3ba708a101206188fc2a369f.jpg
             * path : 016afc3ba708a101206188fc2a369f.jpg
             * id : 6900
             */

            public String path_thumb;
            public String path;
            public String id;

        }

        public static class ImagesBean {
            /**
             * path_thumb : /images/$2019/$01/$16/$1547610459885049599dl.png
             * path : /images/$2019/$01/$16/$1547610459885049599dl.png
             * id : 6899
             */

            public String path_thumb;
            public String path;
            public String id;

        }

        public static class LogoBean {
            /**
             * path_thumb : 016b11797ff5b1d8e87c8d272cb8d6.jpg
             * path : 016b11797ff5b1d8e87c8d272cb8d6.jpg
             * id : 6903
             */

            public String path_thumb;
            public String path;
            public String id;

        }
    }
}
