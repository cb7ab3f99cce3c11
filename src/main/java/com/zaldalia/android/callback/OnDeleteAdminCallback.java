package com.zaldalia.android.callback;

/**
 * Only the position is passed, so it must match the list the handler reads.
 */
public interface OnDeleteAdminCallback {
    /**
     * 该方法作用是：删除管理员的点击事件
     *
     * @param position position
     */
    void onDeleteItemClick(int position);
}
