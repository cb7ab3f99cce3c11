/*
 * Holds one video category on the BaseEntity base; Gson fills classX from the key class, which
 * cannot name a Java field, and isCheck starts false.
 */
package com.zaldalia.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class HomeHkVideoClassBean extends BaseEntity {

    public String name;
    public int pid;
    public int id;
    public int userid;
    public int type;
    public String created_at;
    public int sort;
    public int is_del;
    @SerializedName("class")
    public List<?> classX;
    public boolean isCheck;
}
