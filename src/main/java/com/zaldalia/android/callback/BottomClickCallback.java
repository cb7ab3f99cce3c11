package com.zaldalia.android.callback;

/**
 * 底部按钮点击回调
 */
public interface BottomClickCallback {
    /**
     * 设置底部按钮的点击回调
     * @param num 1：上第一个按钮，2：上第二个按钮，3：单个按钮
     */
    void onBottomClick(int num);
}
