/*
 * Single-method callback delivering the clicked item's position as an int.
 */
package com.zaldalia.android.callback;

/**
 * 转方开场的点击回调
 */
public interface SnsOpenCallback {
    void onItemClick(int position);
}
