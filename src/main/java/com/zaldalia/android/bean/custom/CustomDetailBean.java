/*
 * Holds one customer's detail record inside data, with contact fields, map coordinates, labels and
 * three name and value lists. DataBean and every nested type implement Serializable, so the whole
 * record can go through Java serialization together.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CustomDetailBean extends BaseEntity {
    public DataBean data;

    /**
     * Java serialization walks each list element, so any new nested type added to this record must
     * also implement Serializable, or writing the record throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        public int id;
        public int is_stra;
        public String create_time;
        public int uniacid;
        public String update_time;
        public double latitude;
        public String deal_time;
        public int is_shield;
        public double longitude;
        public int status;
        public String birthday;
        public int c_card_id;
        public List<HudongBean> hudong;
        public String email;
        public int c_uid;
        public String address;
        /**
         * openGId, nickName and nick_name are separate fields; code that shows a name has to pick
         * one, and any that was never set stays null.
         */
        public String openGId;
        public String nickName;
        public String position;
        public int uid;
        public String nick_name;
        public String sex;
        public List<LabelsBean> labels;
        public String person_avatar;
        public int deal_rate;
        public List<ActiveBean> active;
        public String tel;
        public String company_name;
        public List<InterestBean> interest;
        public int u_card_id;
        public String come_from;

        public static class HudongBean implements Serializable {
            public String name;
            public int value;
        }

        public static class LabelsBean implements Serializable {
            public String name;
            public int id;
        }

        public static class InterestBean implements Serializable {
            public String name;
            public int value;
        }

        public static class ActiveBean implements Serializable {
            public String name;
            public int value;
        }
    }
}
