/*
 * Plain holder for a tab with a string id, a title and a message.
 */
package com.zaldalia.android.bean.custom;

public class CustomTabBean {
    public String id;
    public String title;
    public String msg;
}
