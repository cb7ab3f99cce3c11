/*
 * Models a response whose data holds an is_success flag, one ListBean record with id and card_id,
 * and god_mode. Despite its name, list is a single object, not a collection, and god_mode appears
 * both in data and in that record.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

public class AddCompanyBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public boolean is_success;
        public ListBean list;
        public String god_mode;

        public static class ListBean {
            public String id;
            public String card_id;
            public String god_mode;

        }
    }
}
