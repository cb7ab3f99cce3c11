/*
 * Models a response whose data holds a url, a ticket and expire_seconds.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

public class TgBean extends BaseEntity {

    /**
     * data : {"expire_seconds":1800,"url":"http://weixin.qq.com/q/<TICKET_ID>","ticket":"<TICKET>"}
     */

    public DataBean data;

    public static class DataBean {

        /**
         * expire_seconds is an int count of seconds, 1800 in the sample.
         */
        public int expire_seconds;
        public String url;
        public String ticket;
    }
}
