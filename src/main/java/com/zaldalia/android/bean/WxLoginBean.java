/*
 * Response model for one user record inside the inherited envelope. The record nests an optional
 * company, a card with its avatar images and radar events, and the user's own avatar list.
 * BaseFrag reads data.card_id, node_num and end_time, and also company.status_text and
 * company.end_time when company is not null, and it stores them in preferences. Fields match
 * response keys by name except where @SerializedName gives another key.
 */
package com.zaldalia.android.bean;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class WxLoginBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        /**
         * Null when the response has no company; BaseFrag checks for this before reading it.
         */
        public CompanyBean company;
        public String nickName;
        public int id;
        public String avatarUrl;
        public int gender;
        public String province;
        public String city;
        public int identity;
        public int status;
        /**
         * BaseFrag saves this as text under card_id, and the next onResume sends it back in
         * HttpAPI.getMyInfo.
         */
        public int card_id;
        public String node_num;
        public int normal_card;

        public int uniacid;
        public String create_time;
        public String update_time;
        public int pid;
        public int type;
        public String openid;
        public String unionid;
        public String gzh_openid;
        public String card_name;
        /**
         * An int here, unlike CompanyBean.end_time, which is a String; BaseFrag saves this one
         * under end_time_cord.
         */
        public int end_time;
        public String phone;
        public int company_id;
        public CardBean card;
        public String session_key;
        public int fx_time;
        public int is_article;
        public boolean checkArticle;
        public int have_waiting;

        public String language;
        public String country;
        public String province_new;
        public String city_new;
        /**
         * CardAvatarBean, LogoBean and AvatarBean all have the same fields (id, path, path_thumb),
         * but each is its own class, so a list of one type cannot be passed where another is
         * expected.
         */
        public List<CardAvatarBean> card_avatar;
        public int package_id;

        public static class CardAvatarBean {
            public String id;
            public String path;
            public String path_thumb;
        }

        public static class CompanyBean {

            public int id;
            public String name;
            public String create_time;
            public String update_time;
            public int staff_number;
            public String address;
            public int status;
            public int uniacid;
            /**
             * BaseFrag saves this as text; because it is joined to an empty string, a null value
             * is saved as the string "null".
             */
            public String status_text;

            public int old;
            public int old_single;
            /**
             * The response key is "new", which is a Java keyword, so the field is named newX and
             * this annotation maps it back.
             */
            @SerializedName("new")
            public int newX;
            public int trial;
            public int trial_time;
            public int create_user;
            public int is_manage_trial;
            /**
             * BaseFrag stores this String directly under end_time, without joining it to an empty
             * string, so a null stays null.
             */
            public String end_time;
            public int status_number;
            public String short_name;
            public int admin_user;
            public String operator;
            public List<LogoBean> logo;
            public String pay;
            public int package_id;

            public static class LogoBean {

                public String id;
                public String path;
                public String path_thumb;
            }
        }

        public static class CardBean {
            public int id;
            public String update_time;
            public int user_id;
            public String wechat;
            public String email;
            public String tel;
            public String name;
            public String job;
            public String address;
            public String qr;
            public String plate_type;
            public int thumbs;
            public String voice;
            public int view;
            public int sup_view;
            public int sup_thumb;
            public int company_id;
            public int uniacid;
            public int sup_share;
            public int phone_count;
            public String duration;
            public String desc;
            public String cover_image;
            public String images;
            public String longitude;
            public String phone;
            public String latitude;
            public String create_time;
            public int status;
            public int article_by_company;
            /**
             * An int like the user record's end_time, not the company's String form.
             */
            public int end_time;

            public List<AvatarBean> avatar;
            /**
             * Radar events attached to the card; each RadarBean carries user, card and event ids
             * together with timing and text fields.
             */
            public List<RadarBean> radar;

            public static class AvatarBean {

                public String id;
                public String path;
                public String path_thumb;
            }

            public static class RadarBean {
                public int obj_card_id;
                public String nick_name;
                public String person_avatar;
                public String event_name;
                public int obj_uid;
                public int uid;
                /**
                 * create_time is an int while create_time2 is a String, so the two values arrive
                 * in different forms.
                 */
                public int create_time;
                public String move;
                public String scene;
                public int u_card_id;
                public int obj_id;
                public int event_id;
                public int count_time;
                public String status;
                public int zuid;
                public String create_time2;

                public int duration;
                public int uniacid;
                public int id;
                public String words;
                public int length;
                public int table_id;
                public String module;
                public int update_time;
                public int forword;
            }
        }
    }
}
