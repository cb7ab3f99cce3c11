/*
 * Holds one contact entry with name, phone and address strings and several state flags. Because it
 * is Serializable, every field added here must also be serializable.
 */
package com.zaldalia.android.bean.home;

import java.io.Serializable;

public class PhoneBean implements Serializable {

    public String id;
    public String name;
    public String classify;
    public String keyword;
    public String phone;
    public String address;

    /**
     * The booleans all start false, and type and wz start null, until code sets them.
     */
    public boolean isCheck;
    public String type;
    public boolean isPhone;
    public boolean isPost;
    public boolean isAdd;
    public boolean isSend;
    public String wz;
}
