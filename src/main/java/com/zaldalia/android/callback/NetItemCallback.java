package com.zaldalia.android.callback;

/**
 * 人脉分组条目的点击事件回调
 */
public interface NetItemCallback {
    /**
     * 点击移动到哪个分组的点击事件
     * @param position
     */
    void onItemMoveClick(int position);
}
