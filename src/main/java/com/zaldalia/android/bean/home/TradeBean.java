/*
 * Models a two-level tree of entries, each with a code, name and description. The top level holds
 * its children in SubIndustryList. The isCheck flags hold a checked state on either level. Every
 * class in the tree is Serializable, so the whole list can be passed on as one value.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity1;

import java.io.Serializable;
import java.util.List;

public class TradeBean extends BaseEntity1 {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * The field names are capitalized, so with no annotation the JSON keys must match them
         * exactly.
         */
        public String Code;
        public String Name;
        public String Desc;
        public List<SubIndustryListBean> SubIndustryList;
        public boolean isCheck;

        public static class SubIndustryListBean implements Serializable {
            public String Code;
            public String Name;
            public String Desc;
            /**
             * The child list is List<?>, so deeper levels are not bound to a bean, and their
             * elements must be serializable at runtime for the tree to serialize.
             */
            public List<?> SubIndustryList;
            public boolean isCheck;
        }
    }
}
