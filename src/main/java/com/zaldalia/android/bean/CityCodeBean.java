/*
 * City entry for a picker wheel, which shows name while code is carried along unseen.
 */
package com.zaldalia.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CityCodeBean implements IPickerViewData {

    public String name;
    public String code;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
