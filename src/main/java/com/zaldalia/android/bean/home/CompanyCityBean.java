/*
 * Holds a three-level region list on the BaseEntity1 base, where each level has a code, a name and
 * the next level's list. Only the top level implements IPickerViewData, returning name.
 */
package com.zaldalia.android.bean.home;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity1;

import java.util.List;

public class CompanyCityBean extends BaseEntity1 {

    public List<DataBean> data;

    public static class DataBean implements IPickerViewData {
        /**
         * Gson fills codeX from the JSON key code, so renaming the field does not change which key
         * is read.
         */
        @SerializedName("code")
        public String codeX;
        public String name;
        public List<ListBean> list;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ListBean {
            @SerializedName("code")
            public String codeX;
            public String name;
            public List<ListBeanX> list;

            public static class ListBeanX {
                @SerializedName("code")
                public String codeX;
                public String name;
            }
        }
    }
}
