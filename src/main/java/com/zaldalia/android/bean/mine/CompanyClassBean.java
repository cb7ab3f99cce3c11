package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CompanyClassBean extends BaseEntity {
    public DataBean data;

    public static class DataBean {

        public int id;
        public int company_id;
        public String miniapp_name;
        /**
         * article_switch is an int, while android_pay_switch, debug_switch and the other switches
         * are Strings, so code must not read them the same way.
         */
        public int article_switch;
        public String create_btn_text;
        public int auth_staff_limit;
        public String android_pay_switch;
        public String ios_pay_switch;
        public String copyright_text;
        public String copyright_switch;
        public String copyright_target;
        public String copyright_jump;
        public String debug_switch;
        public String contacts_switch;
        /**
         * contacts is an int, separate from the String contacts_switch above it.
         */
        public int contacts;
        public String copyright_show;
        public String showcard;
        /**
         * god_mode is an int here, whereas AddCompanyBean declares it as a String.
         */
        public int god_mode;
        public CopyrightBean copyright;
        public CardBean card;
        public RadarBean radar;
        public List<CopyrightImgBeanX> copyright_img;
        /**
         * Wildcard element type: elements come out untyped, so any reader has to check and cast
         * them.
         */
        public List<?> no_company_imgs;
        public List<?> create_imgs;
        public List<DefaultLogoBean> default_logo;
        public List<DefaultGoodBean> default_good;
        public List<DefaultUserBean> default_user;
        public List<DefaultTimelineBgBean> default_timeline_bg;
        public List<ContactsEntryBean> contacts_entry;
        public List<ContactsCategoryBean> contacts_category;
        public List<CategoryMoreBean> category_more;
        public List<FollowWordsBean> follow_words;
        public List<ContactsAdBean> contacts_ad;
        /**
         * ContactsAdBean, unlike the other contacts types, does not implement Serializable, and
         * neither does its PathBean.
         */
        public static class ContactsAdBean {


            public int id;
            public int uniacid;
            public String type;
            public String link;
            public String link_type;
            public String update_time;
            public String create_time;
            public String status;


            public List<PathBean> path;
            public static class PathBean {

                public String path;
                public String path_thumb;
                public String id;

            }

        }

        public static class FollowWordsBean implements Serializable {

            public int id;
            public String title;
        }

        public static class CategoryMoreBean implements Serializable {
            public String path;
            public String path_thumb;
            public String id;
        }

        public static class DefaultTimelineBgBean implements Serializable {
            public String path;
            public String path_thumb;
            public String id;
        }

        public static class DefaultUserBean implements Serializable {
            public String path;
            public String path_thumb;
            public String id;
        }

        public static class DefaultLogoBean implements Serializable {

            public String path;
            public String path_thumb;
            public String id;
        }

        public static class DefaultGoodBean implements Serializable {

            public String path;
            public String path_thumb;
            public String id;
        }

        public static class ContactsEntryBean implements Serializable {
            public String path;
            public String path_thumb;
            public String id;
        }

        /**
         * Mirrors CardBean's color, tabBar and navBar layout, but its nav bar type lacks the
         * boolean color field that CardBean.NavBarBean has.
         */
        public static class RadarBean {

            public String color;
            public TabBarBeanX tabBar;
            public NavBarBeanX navBar;

            public static class TabBarBeanX {

                public String borderStyle;
                public String selectedColor;
                public String backgroundColor;
                public String color;
                public List<ListBeanX> list;

                /**
                 * One tab entry: selected and normal icon paths, a page path, label text and a
                 * method string.
                 */
                public static class ListBeanX {
                    public String selectedIconPath;
                    public String iconPath;
                    public String pagePath;
                    public String text;
                    public String method;
                }
            }

            public static class NavBarBeanX {

                public String type;
                public String text;
            }
        }

        /**
         * A contacts category whose _child list holds ChildBean entries. ChildBean has no child
         * list of its own, so the tree is at most two levels deep.
         */
        public static class ContactsCategoryBean implements Serializable {

            public int id;
            public int uniacid;
            public int pid;
            public int sort;
            public int type;
            public String title;
            public String create_time;
            public String update_time;
            public int status;
            /**
             * isCheck reads false until set, and it appears on both the category and each
             * ChildBean.
             */
            public boolean isCheck;
            /**
             * path is an untyped list on the category but a single String on ChildBean.
             */
            public List<?> path;
            public List<ChildBean> _child;

            public static class ChildBean implements Serializable {

                public int id;
                public int uniacid;
                public int pid;
                public int sort;
                public int type;
                public String path;
                public String title;
                public String create_time;
                public String update_time;
                public int status;
                public boolean isCheck;
            }
        }

        /**
         * CardBean and RadarBean describe the same layout with separate nested classes, so a
         * TabBarBean.ListBean cannot stand in for a TabBarBeanX.ListBeanX.
         */
        public static class CardBean {


            public String color;
            public TabBarBean tabBar;
            public NavBarBean navBar;

            public static class TabBarBean {


                public String borderStyle;
                public String selectedColor;
                public String backgroundColor;
                public String color;
                public List<ListBean> list;

                public static class ListBean {

                    public String selectedIconPath;
                    public String iconPath;
                    public String pagePath;
                    public String text;
                    public String method;
                }
            }

            public static class NavBarBean {


                public String type;
                public String text;
                /**
                 * color is a boolean on this nav bar, while every other color field in this class
                 * is a String.
                 */
                public boolean color;
            }
        }

        public static class CopyrightBean {
            public String copyright_text;
            public String copyright_switch;
            public String copyright_target;
            public String copyright_jump;
            public String copyright_show;
            public List<CopyrightImgBean> copyright_img;

            public static class CopyrightImgBean {

                public String path;
                public String path_thumb;
                public String id;
            }

        }

        public static class CopyrightImgBeanX implements Serializable {

            public String path;
            public String path_thumb;
            public String id;
        }


    }
}
