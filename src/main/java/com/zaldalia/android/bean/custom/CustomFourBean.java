/*
 * Plain holder for an int url with a title and content text.
 */
package com.zaldalia.android.bean.custom;

public class CustomFourBean {

    public int url;
    public String title;
    public String content;
}
