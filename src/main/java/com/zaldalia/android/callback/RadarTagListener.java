package com.zaldalia.android.callback;

/**
 * 标签的点击回调
 */
public interface RadarTagListener {
    /**
     * 设置标签点击的回调
     */
    void onTagClick();
}
