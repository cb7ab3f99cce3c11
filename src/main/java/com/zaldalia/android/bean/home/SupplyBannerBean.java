/*
 * Holds a list of banner entries, each with an image URL, a link URL, a title, content and an int
 * type.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class SupplyBannerBean extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String content;
        public String created_at;
        public String link_url;
        public int type;
        public String title;
        public String img_url;

    }

}
