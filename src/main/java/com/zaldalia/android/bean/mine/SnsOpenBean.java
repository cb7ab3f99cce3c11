/*
 * Models a list of options, each with id, money as a String, num, name and created_at, plus an
 * isCheck flag.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class SnsOpenBean extends BaseEntity {
    /**
     * id : 1
     * money : 600
     * num : 12
     * name : 本金
     * created_at : 1
     */

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String money;
        public int num;
        public String name;
        public String created_at;
        /**
         * isCheck is a plain boolean that reads false until set.
         */
        public boolean isCheck;
    }

}
