package com.zaldalia.android.callback;

/**
 * 离场详情的年月按钮的点击回调
 */
public interface LeaveItemClickCallback {
    /**
     * 顶部第一个按钮的点击回调
     * @param position 位置
     */
    void onItemClick(int position);

    /**
     * 点击当前今日是否加入离场
     * @param position
     */
    void onItemCheckClick(int position);
}
