/*
 * Argument-free delete event; no position is passed, so implementers track the target themselves.
 */
package com.zaldalia.android.callback;

public interface PhoneDeleteCallback {
    /**
     * 点击了删除回调
     */
    void onItemDeletePhone();
}
