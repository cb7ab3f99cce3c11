/*
 * Reads and writes one private SharedPreferences file named PREFERENCE_NAME. The overloads without
 * a Context go through App.mContext, so that must be set before they are called.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldalia.android.base.App;

/**
 * The app's one SharedPreferences file. getString(key) gives "" for a missing key.
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "zaldalia";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk asynchronously, but the in-memory values change at once, so a
        // read right after sees the new value.
        prefs(App.mContext).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(App.mContext, key, "");
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reading a key stored by putInt as a string throws ClassCastException.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * Removes every key in this file, including those written by putInt.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
