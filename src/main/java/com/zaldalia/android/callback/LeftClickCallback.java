package com.zaldalia.android.callback;

/**
 * Only a position is passed, so it must match the left-hand list.
 */
public interface LeftClickCallback {
    /**
     * 左侧的条目点击事件
     * @param position 位置
     */
    void onLeftClick(int position);
}
