package com.zaldalia.android.utils;

import android.os.SystemClock;

/**
 * Guards buttons against repeated taps.
 */
public class DoubleClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static boolean clicked;

    /** True when called again within a second of the last accepted tap. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (clicked && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
