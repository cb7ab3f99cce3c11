/*
 * Argument-free callback; implementers run their follow-up work in onSuccess.
 */
package com.zaldalia.android.callback;

/**
 * 支付的回调
 */
public interface PaySuccessCallback {
    void onSuccess();
}
