/*
 * Serializable label entry with string ids, a url and a checked flag that starts false.
 */
package com.zaldalia.android.bean.custom;

import java.io.Serializable;

public class LabelAddBean implements Serializable {
    public boolean isCheck;
    public String id;
    public String name;
    public String url;
    public String uid;
    public String u_card_id;
}
