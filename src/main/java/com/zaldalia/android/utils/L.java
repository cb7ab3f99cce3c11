package com.zaldalia.android.utils;

import android.util.Log;

/**
 * Log helper: the first argument is the tag, the rest are joined into the message.
 */
public class L {

    private static String join(String... msgs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < msgs.length; i++) {
            if (i > 1) {
                sb.append(" ");
            }
            sb.append(msgs[i]);
        }
        return sb.toString();
    }

    public static void v(String... msgs) {
        Log.v(msgs.length > 0 ? msgs[0] : "L", join(msgs));
    }

    public static void e(String... msgs) {
        Log.e(msgs.length > 0 ? msgs[0] : "L", join(msgs));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
