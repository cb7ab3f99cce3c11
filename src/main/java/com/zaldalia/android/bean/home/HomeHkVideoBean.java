/*
 * Holds one video record directly on the BaseEntity base, with video and image links, counters,
 * and the owning card with its company and avatar list.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class HomeHkVideoBean extends BaseEntity {

    public String video_url;
    public int view;
    /**
     * good_id is typed Object and good has no element type, so their runtime contents depend on
     * what the deserializer produced, and callers must check them before casting.
     */
    public Object good_id;
    public int uniacid;
    public String create_time;
    public String img_url;
    public String img;
    public CardBean card;
    public List<?> good;
    public int card_id;
    public String title;
    public String video;
    public int id;
    public int source_id;
    public int pc_id;

    public static class CardBean {
        public int company_id;
        public String name;
        public int id;
        public int user_id;
        public CompanyBean company;
        public List<AvatarBean> avatar;

        public static class CompanyBean {
            public String name;
            public int id;
        }

        public static class AvatarBean {
            public String path_thumb;
            public String id;
            public String path;
        }
    }
}
