/*
 * Holds a district lookup response as a tree four levels deep under districts, each level carrying
 * adcode, name, center and level strings. Only the second level, DistrictsBeanXX, implements
 * IPickerViewData, so only its entries can be handed to a picker as they are.
 */
package com.zaldalia.android.bean.home;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityListBean {
    public String count;
    public String info;
    public String infocode;
    public String status;
    public SuggestionBean suggestion;
    public List<DistrictsBeanXXX> districts;

    public static class SuggestionBean {
        public List<?> cities;
        public List<?> keywords;
    }


    public static class DistrictsBeanXXX {
        public String adcode;
        public String name;
        public String center;
        public String level;
        public List<DistrictsBeanXX> districts;

        public static class DistrictsBeanXX implements IPickerViewData{
            public String adcode;
            public String name;
            public String center;
            public String level;
            public List<DistrictsBeanX> districts;


            @Override
            public String getPickerViewText() {
                // Returns name unchanged, so the picker text is null when name is unset.
                return name;
            }

            public static class DistrictsBeanX {
                public String adcode;
                public String name;
                public String center;
                public String level;
                public List<DistrictsBean> districts;

                public static class DistrictsBean {
                    public String adcode;
                    public String name;
                    public String center;
                    public String level;
                    /**
                     * The bottom level's districts has no element type, so the tree is not read
                     * into beans past this depth.
                     */
                    public List<?> districts;
                }
            }
        }
    }
}
