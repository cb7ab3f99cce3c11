/*
 * Holds a response whose data block carries five lists: four hold name and value pairs, and events
 * holds entries with a title, a name, a count and an id.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class CustomAiBean extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public List<InterestBean> interest;
        public List<HudongBean> hudong;
        public List<ActiveBean> active;
        public List<EventsBean> events;
        public List<FunnelBean> funnel;

        public static class InterestBean {
            public String name;
            public int value;
        }
        /**
         * HudongBean, InterestBean, ActiveBean and FunnelBean have identical fields but are
         * distinct types, so one list cannot be assigned to another without copying each entry.
         */
        public static class HudongBean {
            public String name;
            public int value;
        }
        public static class ActiveBean {
            public String name;
            public int value;
        }
        public static class EventsBean {
            public String title;
            public String name;
            public int count;
            public int id;
        }
        public static class FunnelBean {
            public String name;
            public int value;
        }
    }
}
