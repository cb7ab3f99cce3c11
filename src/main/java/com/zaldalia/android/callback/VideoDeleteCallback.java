/*
 * Two position-based events: a plain item click and a delete click.
 */
package com.zaldalia.android.callback;

public interface VideoDeleteCallback {
    /**
     * 删除数据的点击事件
     * @param position
     */
    void onItemClick(int position);
    void onItemDeleteClick(int position);
}
