/*
 * Holds a list of categories in data, each a Serializable entry with an int id, a name and a photo
 * string.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ClassListBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public String name;
        public String photo;
    }
}
