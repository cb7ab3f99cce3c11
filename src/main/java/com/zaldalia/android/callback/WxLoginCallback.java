/*
 * Argument-free success callback with one method for implementers.
 */
package com.zaldalia.android.callback;

public interface WxLoginCallback {

    void onSuccess();
}
