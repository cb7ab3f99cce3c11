/*
 * Response carrying one record in data, alongside the inherited code and messages.
 */
package com.zaldalia.android.bean;

import com.zaldalia.android.base.BaseEntity;

public class FriendBean extends BaseEntity {

    public DataBean data;

    /**
     * Numeric fields missing from a response stay 0 and text fields stay null.
     */
    public static class DataBean {

        public int id;
        public int class_id;
        public int img_id;
        public int sort;
        public String created_at;
        public String updated_at;
        public int is_del;
        public String content;
        public String img_url;
        public int class1;
    }
}
