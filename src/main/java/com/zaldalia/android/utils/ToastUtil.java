/*
 * Shows a short toast from any thread: directly when called on the main thread, otherwise by
 * posting the same call to the main looper.
 */
package com.zaldalia.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zaldalia.android.base.App;

/**
 * Short toast; may be called from any thread.
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so it can be created and used from any
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        // The check lets main-thread callers show the toast at once instead of waiting a turn of
        // the message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.mContext, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.mContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
