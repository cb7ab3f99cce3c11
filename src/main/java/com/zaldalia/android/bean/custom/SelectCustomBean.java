/*
 * Holds one page of customer rows for a selection list. The page and its rows implement
 * Serializable, so the page can be serialized as a unit, while the outer response class does not
 * declare it.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SelectCustomBean extends BaseEntity {
    public DataBeanX data;

    public static class DataBeanX implements Serializable {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public static class DataBean implements Serializable{
            public int id;
            public int is_stra;
            public String create_time;
            public String openGId;
            public String tel;
            public String nickName;
            public String nick_name;
            public int c_card_id;
            public String come_from;
            public String person_avatar;
            public int c_uid;
            public int days;
            public int status;
            public String create_time2;
            /**
             * isCheck and isClick start false on every new row and stay false unless something
             * sets them.
             */
            public boolean isCheck;
            public boolean isClick;
        }
    }
}
