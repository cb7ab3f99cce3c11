// Stand-in for Umeng share (com.umeng.umsdk:share-core): only the members this app calls. The real
// SDK learns the context from its init; here the App hands it over with setContext.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
