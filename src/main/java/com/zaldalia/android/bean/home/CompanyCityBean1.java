/*
 * Holds a three-level region tree in which every level implements IPickerViewData by returning its
 * name, so entries at any level can be given to a picker.
 */
package com.zaldalia.android.bean.home;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CompanyCityBean1 implements IPickerViewData {

    public String code;
    public String name;
    public List<ListBeanX> list;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ListBeanX implements IPickerViewData {
        public String name;

        /**
         * code is an int at the lower two levels but a String at the top, so a non-numeric code
         * below the top cannot be read into these fields.
         */
        public int code;
        public List<ListBean> list;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ListBean implements IPickerViewData {
            public String name;

            public int code;
            public List<?> list;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
