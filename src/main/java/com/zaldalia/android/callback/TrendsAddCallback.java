/*
 * Position-based events for adding at a list slot and removing from one.
 */
package com.zaldalia.android.callback;

public interface TrendsAddCallback {
    /**
     * 添加监听的点击，选择图片添加
     */
    void onItemClick(int position);

    void onItemRemoveClick(int position);
}
