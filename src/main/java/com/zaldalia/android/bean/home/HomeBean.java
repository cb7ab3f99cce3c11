/*
 * Holds an int icon and a name on the BaseEntity base.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

public class HomeBean extends BaseEntity{
    public int icon;
    public String name;
}
