/*
 * Models a company record under data: the counters waiting_self, joined and waiting, the company
 * itself with its category and logo lists, one admin_info record and a list of staff_info entries.
 * CompanyBean shares most of its fields with PackBagBean's CompanyBean, but the two are unrelated
 * classes.
 */
package com.zaldalia.android.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class MyCompanyInfoBean extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        /**
         * These three counts are plain ints that read 0 when absent.
         */
        public int waiting_self;
        public int joined;
        public int waiting;
        public CompanyBean company;
        public AdminInfoBean admin_info;
        public List<StaffInfoBean> staff_info;

        public static class CompanyBean {

            public int id;
            public String short_name;
            public String name;
            public String address;
            public String create_time;
            public String update_time;
            public int is_manage_trial;
            public int end_time;
            public int status;
            public int admin_user;
            public int old_single;
            /**
             * pay is a String, while the other company flags such as trial and old are ints.
             */
            public String pay;
            public int staff_number;
            public int trial;
            public int create_user;
            public int old;
            public int trial_time;
            public int package_id;
            public String operator;
            /**
             * new is a Java keyword, so the field is named newX and SerializedName maps the JSON
             * key new onto it.
             */
            @SerializedName("new")
            public int newX;
            public int uniacid;
            public List<CategoryBean> category;
            public List<LogoBean> logo;

            public static class CategoryBean {

                public String title;
                public int id;
            }

            public static class LogoBean {
                public String path_thumb;
                public String path;
                public String id;
            }
        }

        /**
         * Holds one account's profile and identifiers as Strings and ints; gender, identity and
         * status are ints whose meanings are not defined here.
         */
        public static class AdminInfoBean {

            public String city;
            public String unionid;
            public String city_new;
            public String language;
            public String province;
            public String province_new;
            public String country;
            public String avatarUrl;
            public String openid;
            public String session_key;
            public String nickName;
            public int uniacid;
            public String update_time;
            public String gzh_openid;
            public int id;
            public String create_time;
            public int gender;
            public int identity;
            public int pid;
            public int status;
            public String phone;
            public int fx_time;
            public int is_article;

        }

        /**
         * Each staff entry has an id and a user_id as separate ints, plus staff_status.
         */
        public static class StaffInfoBean {

            public String nickName;
            public String avatarUrl;
            public int id;
            public int user_id;
            public int staff_status;
        }
    }
}
