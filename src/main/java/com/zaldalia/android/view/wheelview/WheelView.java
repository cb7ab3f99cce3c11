package com.zaldalia.android.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel the listener interfaces of this package name. No code of the app creates one or sets
 * an adapter on it (the screens use com.wx.wheelview), so it carries no wheel logic.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
