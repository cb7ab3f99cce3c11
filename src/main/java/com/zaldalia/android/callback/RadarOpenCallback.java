package com.zaldalia.android.callback;

/**
 * 雷达的点击按钮的回调
 */
public interface RadarOpenCallback {
    /**
     * 打开界面点击事件的回调
     * @param num 0：打开 1：添名单 2：终止
     */
    void onItemClick(int num);
}
