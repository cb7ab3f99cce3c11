/*
 * Plain tag model with a title, a numeric type and a click flag.
 */
package com.zaldalia.android.base;

public class TeamTagBean {
    public String title;
    public int type;
    public boolean isClick;
}
