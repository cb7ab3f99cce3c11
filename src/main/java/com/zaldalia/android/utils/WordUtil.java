/*
 * Looks up string resources, plain or formatted, through a Resources object cached once at class
 * load, so App.getApp() must be set before first use.
 */
package com.zaldalia.android.utils;

import android.content.res.Resources;

import com.zaldalia.android.base.App;

public class WordUtil {

    private static Resources sResources;

    static {
        sResources = App.getApp().getResources();
    }

    /**
     * 传入字符串资源ID，获取字符串
     */
    public static String getString(int res) {
        return sResources.getString(res);
    }

    /**
     * 传入字符串资源ID，获取格式化后的字符串
     */
    public static String getString(int res,Object... args) {
        return sResources.getString(res, args);
    }

}
