/*
 * Single-method callback whose int argument identifies the clicked entry.
 */
package com.zaldalia.android.callback;

/**
 * 开场当前条目的点击事件
 */
public interface OpenItemCallback {
    void onItemClick(int num);
}
