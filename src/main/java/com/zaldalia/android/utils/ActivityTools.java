/*
 * Thin helpers around Intent: each builds an intent for cls, adds the bundle's extras when a
 * bundle is given, and starts it either plainly or for a result.
 */
package com.zaldalia.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen; a Bundle goes in as the intent's extras.
 */
public class ActivityTools {

    public static void goNextActivity(Context context, Class<?> cls) {
        goNextActivity(context, cls, null);
    }

    public static void goNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goNextActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        goNextActivityForResult(activity, cls, null, requestCode);
    }

    /**
     * Takes an Activity, since only an Activity receives the result in onActivityResult, where
     * requestCode comes back.
     */
    public static void goNextActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
