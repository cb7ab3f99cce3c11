/*
 * Holds one article's detail: the article record with covers and a parsed content tree, the
 * author's profile in user_info, and an untyped hot list. The content tree is a fixed chain of
 * classes, one per nesting level, each holding a tag, type, text, attributes and the next level's
 * list. Gson maps the keys class and http-equiv onto legal field names through SerializedName.
 */
package com.zaldalia.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class ArticleDetailBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public ArticleBean article;
        public UserInfoBean user_info;
        /**
         * With no element type, Gson fills hot with generic maps, lists, strings or doubles
         * instead of beans, so callers must cast each element.
         */
        public List<?> hot;

        public static class ArticleBean {
            public String article_qr;
            public int is_normal;
            public String update_time;
            /**
             * xcontent, content1, scontent and detail_text are separate strings beside the
             * structured content list, and each is filled from its own key.
             */
            public String xcontent;
            public int uniacid;
            public String content1;
            public int source_id;
            public int content_id;
            public int card_id;
            public String create_time2;
            public String create_time;
            public String detail_text;
            public int view;
            public int status;
            public String title;
            public int is_violation;
            public List<CoverBean> cover;
            /**
             * thumb and time are ints, while create_time and create_time2 are strings; an int key
             * missing from the input reads as 0.
             */
            public int thumb;
            public int time;
            public String scontent;
            public int id;
            public int share;
            /**
             * classify_id is a string even though id is an int, so comparing it with an int id
             * needs a conversion.
             */
            public String classify_id;
            public int yid;
            public int top;
            public List<ContentBean> content;


            public static class CoverBean {
                public String path_thumb;
                public String path;
                public String id;
            }

            /**
             * Root of the content tree. Each level's nodes list holds the next class down:
             * ContentBean, NodesBeanXXXXX, NodesBeanXXXX, NodesBeanXXX, NodesBeanXX, NodesBeanX,
             * then NodesBean. NodesBean has no nodes field and Gson skips keys without a field, so
             * any children below that seventh level are dropped.
             */
            public static class ContentBean {
                public String tag;
                public String type;
                public List<NodesBeanXXXXX> nodes;
                public String text;
                /**
                 * AttrBean keeps only http-equiv and content, so an id or class attribute on a
                 * root node has no field and is skipped.
                 */
                public AttrBean attr;

                public static class NodesBeanXXXXX {
                    public String tag;
                    public String type;
                    public List<NodesBeanXXXX> nodes;
                    public String text;
                    public AttrBeanX attr;

                    public static class NodesBeanXXXX {
                        public String tag;
                        public String type;
                        public List<NodesBeanXXX> nodes;
                        public String text;
                        public AttrBeanXX attr;

                        public static class NodesBeanXXX {
                            public String tag;
                            public String type;
                            public List<NodesBeanXX> nodes;
                            public String text;
                            public AttrBeanXXX attr;

                            public static class NodesBeanXX {
                                public String tag;
                                public String type;
                                public List<NodesBeanX> nodes;
                                public String text;
                                public AttrBeanXXXX attr;

                                public static class NodesBeanX {
                                    public String tag;
                                    public String type;
                                    public List<NodesBean> nodes;
                                    public String text;
                                    public AttrBeanXXXXX attr;

                                    /**
                                     * Deepest node type: only tag and text are kept here, so a
                                     * type or attributes at this depth are lost.
                                     */
                                    public static class NodesBean {
                                        public String tag;
                                        public String text;
                                    }

                                    public static class AttrBeanXXXXX {
                                        public String id;
                                        /**
                                         * Each classX in these attribute types is filled from the
                                         * JSON key class through SerializedName, because class
                                         * cannot name a Java field.
                                         */
                                        @SerializedName("class")
                                        public String classX;
                                    }
                                }


                                public static class AttrBeanXXXX {
                                    public String id;
                                    @SerializedName("class")
                                    public String classX;
                                }
                            }


                            /**
                             * Unlike the attribute types at other depths, AttrBeanXXX has no id
                             * field, so an id at the fourth level is not kept.
                             */
                            public static class AttrBeanXXX {
                                @SerializedName("class")
                                public String classX;
                            }
                        }


                        public static class AttrBeanXX {
                            public String id;
                            @SerializedName("class")
                            public String classX;
                        }
                    }


                    public static class AttrBeanX {
                        public String id;
                        @SerializedName("class")
                        public String classX;
                    }
                }

                public static class AttrBean {
                    /**
                     * The key http-equiv contains a hyphen, which no Java identifier allows, so
                     * SerializedName maps it onto httpequiv.
                     */
                    @SerializedName("http-equiv")
                    public String httpequiv;
                    public String content;

                }
            }


        }

        public static class UserInfoBean {
            public int company_status;
            public String tel;
            public String name;
            public String desc;
            public List<ImagesBean> images;
            /**
             * latitude and longitude are strings here, so using them as numbers needs parsing, and
             * Double.parseDouble throws NumberFormatException on empty or malformed text.
             */
            public String longitude;
            public List<LogoBean> logo;
            public String wechat;
            public List<AvatarBean> avatar;
            public String email;
            public int thumbs;
            public int card_id;
            public String address;
            public int status;
            public String latitude;
            public int user_id;
            public String plate_type;
            public String job;
            public String company_name;
            public String nickName;
            public String duration;
            public String qr;
            public int company_id;
            public int view;
            public String avatarUrl;
            public List<VoiceBean> voice;
            public String phone;

            /**
             * LogoBean, ImagesBean, AvatarBean and VoiceBean share the same fields (path_thumb,
             * path and id) but are distinct types, so an avatar entry cannot go into the logo list
             * without copying.
             */
            public static class LogoBean {
                public String path_thumb;
                public String path;
                public String id;
            }

            public static class ImagesBean {
                public String path_thumb;
                public String path;
                public String id;
            }

            public static class AvatarBean {
                public String path_thumb;
                public String path;
                public String id;
            }

            public static class VoiceBean {
                public String path_thumb;
                public String path;
                public String id;
            }
        }


    }
}
