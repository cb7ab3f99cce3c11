/*
 * Replaces AddView's drawing with a single line between the H-prefixed points, using the paint it
 * inherits from AddView.
 */
package com.zaldalia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class RemoveView extends AddView {
    public RemoveView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(HstartX, HstartY, HendX, HendY, paint);
    }
}
