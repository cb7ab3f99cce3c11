package com.zaldalia.android.callback;

/**
 * Click, delete and update all receive the same num; the method tells them apart.
 */
public interface SnsItemDeleteCallback {
    /**
     * 一条转方的点击
     * @param num
     */
    void onItemClick(int num);

    /**
     * 给他删除
     * @param num
     */
    void onItemDeleteClick(int num);

    /**
     * 修改
     * @param num
     */
    void onItemUpdateClick(int num);
}
