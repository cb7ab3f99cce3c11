/*
 * Argument-free success callback with a single method for implementers.
 */
package com.zaldalia.android.callback;

public interface RadarSuccessCallback {


    void onSuccess();
}
