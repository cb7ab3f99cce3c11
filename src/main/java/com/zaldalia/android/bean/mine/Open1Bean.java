/*
 * Models a list of options, each with a title, money as a String, days and status, plus an isCheck
 * flag that reads false until set.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class Open1Bean extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int uniacid;
        /**
         * Times are ints here, whereas PackBagBean.PackageBean, with otherwise similar fields,
         * holds them as Strings.
         */
        public int create_time;
        public int update_time;
        public int days;
        public int status;
        public String title;
        public String money;
        public boolean isCheck;
    }
}
