/*
 * Models a response whose data holds one company record, a config record and a list of packages.
 * The company type adds trial_status, admin_name and now_count to the fields seen in
 * MyCompanyInfoBean's CompanyBean. The three config image lists share one shape under separate
 * classes.
 */
package com.zaldalia.android.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class PackBagBean extends BaseEntity {


    public DataBean data;
    public static class DataBean {


        public CompanyBean company;
        public ConfigBean config;
        /**
         * package is a Java keyword, so the list is stored in packageX and SerializedName binds
         * the JSON key package to it.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;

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
            public String pay;
            public int staff_number;
            public int trial;
            public int create_user;
            public int old;
            public int trial_time;
            public int package_id;
            public String operator;
            /**
             * new is likewise a keyword, hence newX with a SerializedName of new.
             */
            @SerializedName("new")
            public int newX;
            public int uniacid;
            public int trial_status;
            public String admin_name;
            public int now_count;
            public List<LogoBean> logo;

            public static class LogoBean {

                public String path;
                public String path_thumb;
                public String id;
            }
        }

        public static class ConfigBean {
            public int id;
            public String create_btn_text;
            public int trial_switch;
            public String trial_title;
            /**
             * trial_money is a String while trial_days is an int, so an amount must be parsed
             * before any arithmetic.
             */
            public String trial_money;
            public int trial_days;
            public int god_mode;
            public int introduce;
            public int min_number;
            public int notice_days;
            /**
             * Wildcard element type, so create_imgs elements come out untyped.
             */
            public List<?> create_imgs;
            public List<OpeningImgBean> opening_img;
            public List<UpgradeImgsBean> upgrade_imgs;
            public List<CloseingImgBean> closeing_img;

            public static class OpeningImgBean {
                public String path;
                public String path_thumb;
                public String id;
            }

            public static class UpgradeImgsBean {

                public String path;
                public String path_thumb;
                public String id;
            }

            public static class CloseingImgBean {

                public String path;
                public String path_thumb;
                public String id;
            }
        }

        /**
         * One package with days, title, money as a String and status. isCheck reads false until
         * set, and the times here are Strings, unlike Open1Bean's int times.
         */
        public static class PackageBean {

            public int id;
            public int uniacid;
            public int days;
            public String title;
            public String money;
            public String create_time;
            public String update_time;
            public int status;
            public boolean isCheck;
        }


    }
}
