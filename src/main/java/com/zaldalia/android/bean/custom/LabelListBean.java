/*
 * Holds the label list directly in data, with no paging. Each DataBean carries a label name, a
 * client count and owning ids, plus isCheck and isImage flags that start false.
 */
package com.zaldalia.android.bean.custom;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class LabelListBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public int uniacid;
        public int card_id;
        public String name;
        public String create_time;
        public String update_time;
        public int uid;
        public int clients;
        public boolean isCheck;
        public boolean isImage;
    }
}
