/*
 * Static helpers that resolve colors, drawables, strings and display metrics through the
 * application context from App.getApp(), and convert between dp, sp and pixels.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.zaldalia.android.base.App;

public class UIUtils {

	private static Context mContext;

	public static void initContext(Context context){
		mContext = context;
	}


	public static void runOnUIToast(String message){
		// Delegates straight to ToastUtil; no thread switching happens here.
		ToastUtil.show(message);
	}

	/** 获取上下文  */
	private static Context getContext() {
		return App.getApp();
	}

	/** 获取resounces */
	private static Resources getResources() {
		return getContext().getResources();
	}

	/** 获取颜色资源 */
	public static int getColor(int ColorReousesId) {
		return getResources().getColor(ColorReousesId);
	}
	
	public static int getColor(int ColorReousesId, Resources.Theme theme) {
		// Resources.getColor with a theme argument exists only from API 23.
		return getResources().getColor(ColorReousesId, theme);
	}
	
	/** 获取颜色资源 */
	public static int getColor(String value) {
		// Parses color strings such as "#f95353"; an unparseable value throws
		// IllegalArgumentException.
		return Color.parseColor(value);
	}

	/** 获取drawable */
	public static Drawable getDrawable(int drawableRes) {
		return getResources().getDrawable(drawableRes);
	}

	/** 获取字符串 */
	public static String getString(int stringRes) {
		return getResources().getString(stringRes);
	}

	/** 获取字符串数组 */
	public static String[] getStringArray(int stringArrayId) {
		return getResources().getStringArray(stringArrayId);
	}

	/** dp转px  */
	public static int dp2px(float dp) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
		// which gives 28.
		return (int) ((dp * scale) + 0.5f);
	}

	/** px转dp  */
	public static int px2dp(float px) {
		final float scale = getResources().getDisplayMetrics().density;
		// Uses the same rounding in reverse: 100 px at density 2.75 is 36.36, which gives 36.
		return (int) ((px / scale) + 0.5f);
	}

	/**  sp转px  */
	public static int sp2px(float spval) {
		// Truncates instead of rounding, unlike dp2px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				spval, getResources().getDisplayMetrics());
	}

	/**  显示对象  */
	public static DisplayMetrics getDisplayMetrics() {
		// Reads the metrics from the default display through the window service, not from
		// resources.
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/** 获取屏幕宽度 */
	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	/** 获取屏幕高度 */
	public static int getScreenHegith() {
		return getDisplayMetrics().heightPixels;
	}
	
}
