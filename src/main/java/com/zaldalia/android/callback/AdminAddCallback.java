/*
 * Single-method listener; implementers receive an item position as an int.
 */
package com.zaldalia.android.callback;

public interface AdminAddCallback {
    /**
     * 在adapter中的条目添加按钮的点击回调
     */
    void onItemAddClick(int position);
}
