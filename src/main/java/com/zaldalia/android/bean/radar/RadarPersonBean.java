/*
 * Plain data holder with public fields and no logic: data wraps one page of records with
 * current_page, per_page, last_page and total counters. Each record follows the event records of
 * the other radar beans, but stores create and update times as ints. It holds nested ItemBean
 * entries instead of a string list, and adds count, isTag and max_count.
 */
package com.zaldalia.android.bean.radar;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class RadarPersonBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        public int             current_page;
        public int             per_page;
        public int             last_page;
        public int             total;
        public List<DataBean> data;

        public static class DataBean {

            public int             id;
            public int             u_card_id;
            public int             obj_card_id;
            public int             obj_uid;
            public int             event_id;
            public String          event_name;
            public String          module;
            public String          scene;
            public String          move;
            public String          date;
            public int             duration;
            public String          words;
            public int             zuid;
            public int             forword;
            /**
             * An int here, whereas the sibling radar beans declare create_time and update_time as
             * String, so values cannot be copied across directly.
             */
            public int             create_time;
            public int             update_time;
            public int             length;
            /**
             * Each ItemBean carries count, id, name and title; the list stays null until assigned.
             */
            public List<ItemBean> item;
            public String          nick_name;
            public String          person_avatar;
            public String          status;
            public int             uniacid;
            public int             uid;
            public int             table_id;
            public int count;

            /**
             * Defaults to false, because the field has no initialiser.
             */
            public boolean isTag;
            public String nick_name_1;
            public String nick_name_2;
            public String person_avatar_1;
            public String person_avatar_2;
            /**
             * Defaults to 0 until something assigns it.
             */
            public int    max_count; // 最大值
            public static class ItemBean {
                public int count;

                public int id;

                public String name;

                public String title;

            }
        }
    }
}
