/*
 * Holds a list of records with a title, content, address, class id and name, and contact strings.
 * Each record also carries photo fields and owner and status ints. DataBean is Serializable, so a
 * whole record, with its photos list, can be passed on.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SupplyBean extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int uid;
        public int card_id;
        /**
         * photo is a single string, while photos is a list of strings; the two are filled
         * independently, and either can be null.
         */
        public String photo;
        public String title;
        public String content;
        public String address;
        public int class_id;
        public String reason;
        public int is_del;
        public int status;
        public String create_area;
        public String create_ip;
        public String update_area;
        public String update_ip;
        public String updated_at;
        public String created_at;
        public int is_info;
        public int sort;
        public String class_name;
        public String consigne;
        public String consigne_mobile;
        public String consigne_phone;
        /**
         * state, status, is_del and is_info are separate ints, and this class defines no order or
         * meaning between them.
         */
        public int state;
        public int utype;
        public String avatar;
        public int look;
        public List<String> photos;
        public int type;
    }
}
