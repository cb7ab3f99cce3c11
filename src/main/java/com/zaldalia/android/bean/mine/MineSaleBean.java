/*
 * Models a response built on BaseEntity1 rather than BaseEntity, whose data is one record of id,
 * gun, invite_code, mobile, nickname and job.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity1;

public class MineSaleBean extends BaseEntity1 {


    public DataBean data;
    public static class DataBean {
        /**
         * id : 275
         * gun : a9cwzxl
         * invite_code : 6918
         * nickname : 测试年关
         * job : 测试
         */

        public int id;
        public String gun;
        public String invite_code;
        /**
         * mobile is absent from the sample above and stays null in any response that omits it.
         */
        public String mobile;
        public String nickname;
        public String job;
    }
}
