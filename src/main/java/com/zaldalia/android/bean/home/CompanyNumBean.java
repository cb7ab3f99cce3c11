/*
 * Holds a total count in data as a string, on the BaseEntity1 base.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity1;

public class CompanyNumBean extends BaseEntity1 {

    public DataBean data;

    public static class DataBean {

        public String total;
    }
}
