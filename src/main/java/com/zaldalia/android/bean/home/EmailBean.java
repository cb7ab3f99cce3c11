/*
 * Holds a single int in data on the BaseEntity base; it reads 0 when unset.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

public class EmailBean extends BaseEntity {

    public int data;
}
