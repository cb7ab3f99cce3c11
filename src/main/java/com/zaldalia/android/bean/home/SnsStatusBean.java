/*
 * Holds a list of records, each with a title, a template string, a reason and company text, plus
 * ints for owner, state, status, sort and utype. DataBean is Serializable, so a record can be
 * passed as a whole.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SnsStatusBean extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int uid;
        /**
         * state and status are two distinct ints, and this class ties no meaning to either value.
         */
        public int state;
        public String title;
        public String reason;
        public String tpl;
        public String company;
        public int is_del;
        public int status;
        public String create_area;
        public String create_ip;
        public String update_area;
        public String update_ip;
        public String updated_at;
        public String created_at;
        public String desc;
        public int sort;
        public int utype;
    }
}
