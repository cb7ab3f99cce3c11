/*
 * Plain data holder with public fields and no behaviour, shaped like RadarLookBean. data wraps one
 * page of records with current_page, last_page, per_page and total. Each record has the same field
 * set as RadarLookBean's records, only declared in a different order.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class RadarNineBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Stays null until assigned, as the field has no initialiser; check it before iterating.
         */
        public List<DataBean> data;

        public static class DataBean {
            public int    id;
            public int    u_card_id;
            public int    obj_card_id;
            public int    obj_uid;
            public int    event_id;
            public String event_name;
            public String module;
            public String scene;
            public String move;
            public String date;
            public int    duration;
            public String time;
            public String words;
            public int    zuid;
            public int    forword;
            public String create_time;
            public String update_time;
            public int    length;
            /**
             * A list of strings here; RadarPersonBean stores ItemBean objects in this role
             * instead.
             */
            public List<String> word_tech;
            public String nick_name;
            public String person_avatar;
            public String status;
            public int uniacid;
            public int uid;
            public int table_id;
            public String nick_name_1;
            public String nick_name_2;
            public String person_avatar_1;
            public String person_avatar_2;
        }
    }
}
