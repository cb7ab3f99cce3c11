package com.zaldalia.android.callback;

/**
 * Although the name starts with set, this method is the click handler itself.
 */
public interface TeamItemCallback {
    /**
     * 组队活动的点击事件
     * @param num 位置逗呗
     */
    void setOnItemClick(int num);
}
