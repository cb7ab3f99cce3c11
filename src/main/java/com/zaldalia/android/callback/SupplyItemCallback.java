/*
 * Single-method callback whose int argument identifies the clicked resource entry.
 */
package com.zaldalia.android.callback;

/**
 * 资源条目点击事件
 */
public interface SupplyItemCallback {
    void onItemClick(int num);
}
