// Stand-in for YUtils' ToastUtil (com.github.yechaoa:YUtils): only the members this app calls;
// shows a short toast on the main thread with the context given to YUtils.initialize.
package com.yechaoa.yutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static void show(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(YUtils.app, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
