/*
 * Models a user record held under data, with a nested card and a nested company. It extends
 * BaseEntity1 rather than BaseEntity, unlike most beans here. All fields are public with no logic,
 * and the nested objects stay null when their keys are absent.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity1;

public class InfoBean extends BaseEntity1 {

    public DataBean data;

    public static class DataBean {
        public int id;
        public String nickName;
        public String avatarUrl;
        public int gender;
        public String language;
        public String province;
        public String city;
        public String country;
        public int identity;
        /**
         * card_id is a separate int from the nested card object, so the two can disagree, and card
         * can be null while card_id is set.
         */
        public int card_id;
        public String phone;
        public int company_id;
        public int node_num;
        public String invite_code;
        public int normal_card;
        public int is_xian;
        /**
         * end_time is an int here and in CardBean, but a String in CompanyBean, so the three
         * cannot be compared without converting one side.
         */
        public int end_time;
        public CardBean card;
        public String card_name;
        public String card_avatar;
        /**
         * This CompanyBean is a separate class from the one in HomeMsgListBean: its logo is a
         * single string, not a list, and update_time is an int, not a string.
         */
        public CompanyBean company;
        public int have_waiting;
        public int is_article;
        public int ajs_time;
        public int pid;
        public String city_new;
        public String province_new;
        public int uniacid;
        public String openid;
        public String gzh_openid;
        public String session_key;
        public int type;
        public int status;
        public int update_time;
        public int reappearance;
        public int create_time;
        public String unionid;
        public int source;
        public int fx_time;
        public int gold_coin;
        public int package_balance;
        /**
         * checkArticle is the only boolean among the flags; the others, such as is_article and
         * have_waiting, are ints.
         */
        public boolean checkArticle;

        public static class CompanyBean {
            public int id;
            public int uniacid;
            public String logo;
            public String address;
            public int package_id;
            public int trial;
            public int admin_user;
            public int trial_time;
            public String end_time;
            public String operator;
            public String short_name;
            public int status;
            public int status_number;
            public String status_text;
            public int is_manage_trial;
            public int update_time;
            public int create_time;
            public int create_user;
            public String pay;
            public int staff_number;
            public int old;
            public int old_single;
        }

        public static class CardBean {
            public int id;
            public int uniacid;
            public int user_id;
            public int company_id;
            public String name;
            public String gs_name;
            public String job;
            public String avatar;
            public String cover_image;
            /**
             * images and images_arr are plain strings, so this class does no splitting or parsing
             * of them into lists.
             */
            public String images;
            public String images_arr;
            public String address;
            public String tel;
            public String wechat;
            public String email;
            public String desc;
            public String qr;
            public String voice;
            public String duration;
            public String img_url;
            public String plate_type;
            public int sup_share;
            public int sup_thumb;
            public int sup_view;
            public int thumbs;
            public int view;
            public int status;
            /**
             * longitude and latitude are strings and must be converted before any numeric use.
             */
            public String longitude;
            public String latitude;
            public int end_time;
            public int create_time;
            public int update_time;
            public int phone_count;
            public int article_by_company;
        }

    }
}
