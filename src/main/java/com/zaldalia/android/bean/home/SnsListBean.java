/*
 * Holds a list of records, each with a title, content, company, phone, owner and status ints, and
 * create and update details.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class SnsListBean extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public int uid;
        public String title;
        public int is_del;
        public int status;
        public String create_area;
        public String create_ip;
        public String update_area;
        public String update_ip;
        public String updated_at;
        public String created_at;
        public String desc;
        public String bizid;
        public int node_id;
        public String company;
        public String content;
        public String phone;

        /**
         * send_status is an int kept apart from status, so the two are read and set on their own.
         */
        public int send_status;

    }
}
