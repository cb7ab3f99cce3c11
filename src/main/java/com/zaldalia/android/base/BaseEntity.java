/*
 * Common response envelope: an integer code plus msg and message texts.
 */
package com.zaldalia.android.base;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public int code;
    public String msg;
    public String message;
}
