package com.zaldalia.android.bean.mine;

import com.google.gson.annotations.SerializedName;

/**
 * Not a BaseEntity. code and message are declared here directly, and data carries its own code.
 */
public class PayBean {

    /**
     * code : 1
     * data : {"code":1,"money":"0.01","timestamp":1550815053,"prepayid":"<PREPAY_ID>","appid":"<APP_ID>","partnerid":"<PARTNER_ID>","noncestr":"<NONCE_STR>","sign":"<SIGN>","package":"Sign=WXPay","orderid":"<ORDER_ID>"}
     * message : 订单生成成功
     */

    public int code;
    public DataBean data;
    public String message;


    public static class DataBean {

        /**
         * code : 1
         * money : 0.01
         * timestamp : 1550815053
         * prepayid : <PREPAY_ID>
         * appid : <APP_ID>
         * partnerid : <PARTNER_ID>
         * noncestr : <NONCE_STR>
         * sign : <SIGN>
         * package : Sign=WXPay
         * orderid : <ORDER_ID>
         */

        public int code;
        /**
         * money stays a String so "0.01" is kept exactly.
         */
        public String money;
        /**
         * int fits the sample 1550815053, since the int maximum is 2147483647.
         */
        public int timestamp;
        public String prepayid;
        public String appid;
        public String partnerid;
        public String noncestr;
        public String sign;
        /**
         * "package" is a Java keyword, so the field is packageX. The sample value is "Sign=WXPay".
         */
        @SerializedName("package")
        public String packageX;
        public String orderid;

    }
}
