/*
 * Argument-free listener with a single method for implementers to override.
 */
package com.zaldalia.android.callback;

public interface PhoneDataListener {
    /**
     * 实时数据更新的数据更新的监听
     */
    void onDataClearListener();
}
