// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location): only the members this
// app calls; the fix comes from the system properties stub.location.* (defaults: 杭州市西湖区, 浙江省).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /** Starts the client and posts a first fix to the main looper. */
    public void start() {
        started = true;
        post();
    }

    public void stop() {
        started = false;
    }

    /** Posts another fix, if started. */
    public void requestLocation() {
        if (started) {
            post();
        }
    }

    private void post() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(new BDLocation());
                }
            }
        });
    }
}
