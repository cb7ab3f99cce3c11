/*
 * Plain holder of three strings, code, name and level, with no base class or logic.
 */
package com.zaldalia.android.bean.home;

public class Hotmaptypes {

    public String code;
    public String name;
    public String level;
}
