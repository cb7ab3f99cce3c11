/*
 * Plain holder, not built on BaseEntity, for a name and an int avatar.
 */
package com.zaldalia.android.bean.mine;

public class OpenViewBean {
    public String name;
    public int avatar;
}
