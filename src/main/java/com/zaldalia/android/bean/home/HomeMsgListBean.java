/*
 * Models a response whose data carries user and card values, a list of cover images, a company
 * record and one page of posts. Each post has its own lists of images, avatars, likes and
 * comments. The nested static classes mirror the JSON nesting, so Gson fills the tree from data
 * down to each post's lists. All fields are public and mutable with no logic, and any object or
 * list stays null when its key is missing from the response.
 */
package com.zaldalia.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

/**
 * 推荐文章
 */

public class HomeMsgListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        /**
         * userInfo and cardInfo are typed Object, so Gson builds generic maps, lists, strings or
         * numbers for them rather than a bean, and callers must cast whatever arrives.
         */
        public Object userInfo;
        public Object cardInfo;

        /**
         * cover_image, company.logo, images and avatar all reuse the same id, path and path_thumb
         * shape, but each has its own class, so a change to one does not reach the others.
         */
        public List<CoverImageBean> cover_image;

        public static class CoverImageBean {

            public String id;
            public String path;
            public String path_thumb;

        }

        public CompanyBean company;

        public static class CompanyBean {

            public int id;
            public int uniacid;
            public String name;
            public String address;
            public int package_id;
            public int trial;
            public int admin_user;
            public int trial_time;
            public int end_time;
            public String operator;
            public String short_name;
            public int status;
            public int is_manage_trial;
            public String update_time;
            public int create_time;
            public int create_user;
            public String pay;
            public String create_time2;
            public String create_time3;
            public String create_time4;
            public String create_time5;
            public String create_time6;
            public int staff_number;
            /**
             * new is a Java keyword, so the JSON key "new" is bound to newX through this
             * annotation; removing or changing the annotation leaves newX at 0.
             */
            @SerializedName("new")
            public int newX;
            public int old;
            public int old_single;
            public List<LogoBean> logo;

            public static class LogoBean {

                public String id;
                public String path;
                public String path_thumb;

            }

        }

        /**
         * list is an object, not an array: its int fields carry the paging counts and its data
         * field holds the posts of that page.
         */
        public ListBean list;

        public static class ListBean {

            public int current_page;
            public int last_page;
            public int total;
            public int per_page;
            public List<DataBean> data;

            public static class DataBean {

                public int id;
                public int company_id;
                public int user_id;
                public String title;
                public String content;
                public String desc;
                public String target;
                /**
                 * create_time is an int while create_time2 to create_time6 are strings, so each
                 * must keep the JSON type it is given or Gson cannot bind it.
                 */
                public int create_time;
                public String create_time2;
                public String create_time3;
                public String create_time4;
                public String create_time5;
                public String create_time6;
                public int share;
                public int view;
                public String nickName;
                public int type;
                public List<ImagesBean> images;

                public static class ImagesBean {

                    public String id;
                    public String path;
                    public String path_thumb;

                }

                public List<AvatarBean> avatar;

                public static class AvatarBean {

                    public String id;
                    public String path;
                    public String path_thumb;

                }

                public List<ThumbBean> thumb;

                public static class ThumbBean {

                    /**
                     * id is typed Object here, while image and avatar ids are strings, so a like's
                     * id may come back as a number, a string or a map after parsing.
                     */
                    public Object id;
                    public String nickName;

                }

                public List<CommentBean> comment;

                public static class CommentBean {

                    public Object id;
                    public String nickName;
                    public String content;

                }

                /**
                 * is_thumb is an int rather than a boolean, so callers compare it with a number
                 * instead of testing it directly.
                 */
                public int is_thumb;
                public String avatarUrl;
            }

        }
    }
}
