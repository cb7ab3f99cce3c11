/*
 * Plain mutable pair of int coordinates, both starting at 0.
 */
package com.zaldalia.android.bean.custom;

public class RectBean {
    public int x, y;
}
