/*
 * Holds a list of video entries, each with ids, a title and an image URL, plus an isClick flag
 * that the app sets itself.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

/**
 * 视频
 */
public class HomeVideoBean extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {


        public int id;
        public int card_id;
        public String title;
        public String img_url;
        public int source_id;

        //app端定义的字段
        public boolean isClick;
    }
}
