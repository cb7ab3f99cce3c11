/*
 * Plain holder of a company's contact strings with an isCheck flag, and a type that starts at 1
 * unless it is set otherwise.
 */
package com.zaldalia.android.bean.home;

public class NetCompanyBean {
    public String address;
    public String name;
    public String tel;
    public String phone;
    public boolean isCheck;
    public int type = 1;
}
