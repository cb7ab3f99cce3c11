/*
 * Plain holder, not built on BaseEntity, for a name, a message text and an int avatar.
 */
package com.zaldalia.android.bean.mine;

public class OpenBottomBean {
    public String name;
    public String msg;
    public int avatar;
}
