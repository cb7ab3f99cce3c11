/*
 * Plain holder for a boolean status and a message string.
 */
package com.zaldalia.android.bean.home;

public class CompanyEmailBean {

    public boolean status;
    public String msg;
}
