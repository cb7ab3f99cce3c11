/*
 * Plain data holder with public fields and no behaviour: data wraps one page of records together
 * with the page counters current_page, last_page, per_page and total. Each record carries ids,
 * event and scene strings, timing fields, and three name and avatar pairs.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class RadarLookBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Records on the current page; the list stays null until assigned, since the field has no
         * initialiser.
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
             * Unlike RadarPersonBean, which holds ItemBean objects, this keeps a list of plain
             * strings.
             */
            public List<String> word_tech;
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

        }
    }
}
