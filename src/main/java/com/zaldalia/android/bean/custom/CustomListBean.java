/*
 * Holds one page of customer rows, each with contact, origin and activity fields such as days,
 * count, last_time and two creation time strings.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class CustomListBean extends BaseEntity {
    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public static class DataBean {
            public String openGId;
            public String tel;
            public String nickName;
            public String create_time;
            /**
             * nickName and nick_name are separate string fields, so either can be null while the
             * other is set.
             */
            public String nick_name;
            public int is_stra;
            public int c_card_id;
            public int id;
            public String come_from;
            public String person_avatar;
            public int c_uid;
            /**
             * days, status and count are ints, so an unset value reads 0, which looks the same as
             * a real zero.
             */
            public int days;
            public int status;
            public int count;
            public String last_time;
            public String create_time2;
        }
    }
}
