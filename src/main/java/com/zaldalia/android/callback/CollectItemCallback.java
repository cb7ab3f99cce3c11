package com.zaldalia.android.callback;

/**
 * 收藏条目的点击事件回调
 */
public interface CollectItemCallback {
    /**
     * 条目的点击事件
     */
    void onItemClick(int num);
}
