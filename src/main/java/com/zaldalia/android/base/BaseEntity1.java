/*
 * Same envelope as BaseEntity, but code is kept as a String.
 */
package com.zaldalia.android.base;

import java.io.Serializable;

public class BaseEntity1 implements Serializable {

    public String code;
    public String msg;
    public String message;
}
