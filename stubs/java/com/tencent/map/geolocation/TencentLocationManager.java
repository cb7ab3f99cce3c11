// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform):
// only the members this app calls; the fix comes from the system properties stub.location.*
// (defaults: 杭州市西湖区, 浙江省).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    /** Fixes posted but not yet delivered, by listener. */
    private final Map<TencentLocationListener, Handler> pending = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Posts one fix to the looper; returns 0 (request accepted). */
    public int requestSingleFreshLocation(Object request, final TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper);
        pending.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending.remove(listener);
                listener.onLocationChanged(new Fix(), TencentLocation.ERROR_OK, "OK");
            }
        });
        return 0;
    }

    /** Drops a fix not yet delivered to this listener. */
    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = pending.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static class Fix implements TencentLocation {
        private static String prop(String name, String def) {
            return System.getProperty("stub.location." + name, def);
        }

        @Override
        public double getLatitude() {
            return Double.parseDouble(prop("lat", "30.2592"));
        }

        @Override
        public double getLongitude() {
            return Double.parseDouble(prop("lng", "120.1300"));
        }

        @Override
        public String getName() {
            return prop("district", "西湖区");
        }

        @Override
        public String getAddress() {
            return prop("address", "浙江省杭州市西湖区");
        }
    }
}
