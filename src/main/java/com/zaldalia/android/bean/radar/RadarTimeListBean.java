/*
 * Plain data holder with public fields and no logic: data wraps one page of event records plus
 * current_page, last_page, per_page and total. The record fields match RadarLookBean's records,
 * with create_time and update_time as strings and word_tech as a string list.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class RadarTimeListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        /**
         * Stays null until assigned, as no field here has an initialiser.
         */
        public List<DataBean> data;
        public int last_page;
        public int per_page;
        public int total;

        public static class DataBean {
            public int id;
            public int u_card_id;
            public int obj_card_id;
            public int obj_uid;
            public int event_id;
            public String event_name;
            public String module;
            public String scene;
            public String move;
            public String date;
            public int duration;
            public String time;
            public String words;
            public int zuid;
            public int forword;
            public String create_time;
            public String update_time;
            public int length;
            public String nick_name;
            public String nick_name_1;
            public String nick_name_2;
            public String person_avatar;
            public String person_avatar_1;
            public String person_avatar_2;
            public String status;
            public int uniacid;
            public int uid;
            public int table_id;
            public List<String> word_tech;
        }
    }

}
