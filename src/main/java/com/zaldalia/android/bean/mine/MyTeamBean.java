/*
 * Models a list of team member records, each with a name, job, counters, an avatar list and an
 * events list whose entries carry a name, title and num.
 */
package com.zaldalia.android.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class MyTeamBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int user_id;
        public int card_id;
        public String name;
        public String job;
        public int type;
        public int comprehensive;
        public String create_time;
        /**
         * JSON keys that start with a digit are not valid Java identifiers, so each count uses a
         * _$ field name and SerializedName binds it to the real key.
         */
        @SerializedName("73num")
        public int _$73num;
        @SerializedName("3num")
        public int _$3num;
        @SerializedName("4num")
        public int _$4num;
        @SerializedName("17num")
        public int _$17num;
        @SerializedName("2num")
        public int _$2num;
        @SerializedName("18num")
        public int _$18num;
        public List<AvatarBean> avatar;
        public List<EventsBean> events;

        public static class AvatarBean {

            public String path_thumb;
            public String path;
            public String id;
        }

        public static class EventsBean {

            public int id;
            public String name;
            public String title;
            public int num;
        }
    }
}
