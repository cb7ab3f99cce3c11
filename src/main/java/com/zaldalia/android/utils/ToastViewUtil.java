/*
 * Shows a centered custom toast filled with a title, phone and address, built fresh on every call
 * and cancelled 300 ms after showing. The static initializer builds a blank toast when the class
 * loads, which needs App.getApp() to be ready.
 */
package com.zaldalia.android.utils;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalia.android.R;
import com.zaldalia.android.base.App;

/**
 * @desc Toast
 */
public class ToastViewUtil {
    private static Toast sToast;
    private static long sLastTime;
    private static String sLastString;

    private static Toast makeToast(String webTitle, String phone, String address) {
        Toast toast = new Toast(App.getApp());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);   // 设置显示的位置
        View view = LayoutInflater.from(App.getApp()).inflate(R.layout.view_web_toast, null);
        TextView web_title = view.findViewById(R.id.web_title);
        TextView web_phone = view.findViewById(R.id.web_phone);
        TextView web_address = view.findViewById(R.id.web_address);
        web_title.setText(webTitle);
        web_phone.setText(phone);
        web_address.setText(address);
        toast.setView(view);  // 添加前面设置的View
        return toast;
    }


    public static void show(String webTitle, String phone, String address) {
        sToast = makeToast(webTitle, phone, address);
        sToast.show();
        // new Handler() binds to the calling thread's Looper, so show must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancels whichever toast sToast holds when the delay ends, which is the latest
                // one if show was called again in the meantime.
                sToast.cancel();
            }
        }, 300);
    }

    static {
        sToast = makeToast("", "", "");

    }
}
