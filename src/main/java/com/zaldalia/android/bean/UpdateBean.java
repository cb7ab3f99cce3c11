/*
 * Response holding one record with a url, content text and several numeric flags, under the
 * inherited envelope.
 */
package com.zaldalia.android.bean;

import com.zaldalia.android.base.BaseEntity;

public class UpdateBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public int type;
        public int state;
        public String numberz;
        public String number;
        public int is_phone;
        public String url;
        public String content;
        public String created_at;
        public String updated_at;
    }
}
