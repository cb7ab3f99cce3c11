/*
 * Holds a list of message records, each with its content, owner and status ints, and create and
 * update details. The list also carries the sender's nickname and avatar.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class LevelMsgBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int supply_id;
        public String content;
        public int is_del;
        public int uid;
        public int status;
        public String create_area;
        public String update_area;
        public String create_ip;
        public String update_ip;
        /**
         * updated_at and created_at are strings, unlike the int times in other beans, so no time
         * conversion happens here.
         */
        public String updated_at;
        public String created_at;

        public int utype;
        public String nickname;
        public String avatar;

    }
}
