/*
 * Writes an error-level message to android.util.Log under the given tag.
 */
package com.zaldalia.android.utils;

import android.util.Log;

public class MyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
