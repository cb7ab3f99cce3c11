package com.zaldalia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the 客户 tab (CustomFragment), created in code.
 */
public class MyWebView1 extends WebView {

    public MyWebView1(Context context) {
        super(context);
    }

    public MyWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
