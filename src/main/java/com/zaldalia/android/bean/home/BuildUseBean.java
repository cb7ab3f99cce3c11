/*
 * Holds a build number string in data, on the BaseEntity1 base rather than BaseEntity.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity1;

public class BuildUseBean extends BaseEntity1 {

    public DataBean data;

    public static class DataBean {
        public String build_number;
    }
}
