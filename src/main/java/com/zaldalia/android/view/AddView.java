package com.zaldalia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a plus sign: a horizontal line (H*) and a vertical line (V*) through the centre, each half
 * the view's shorter side long. RemoveView draws the horizontal line alone.
 */
public class AddView extends View {
    protected Paint paint;
    protected float HstartX, HstartY, HendX, HendY;
    protected float VstartX, VstartY, VendX, VendY;

    public AddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF999999);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = Math.min(w, h) / 4f;
        HstartX = w / 2f - half;
        HendX = w / 2f + half;
        HstartY = HendY = h / 2f;
        VstartY = h / 2f - half;
        VendY = h / 2f + half;
        VstartX = VendX = w / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(HstartX, HstartY, HendX, HendY, paint);
        canvas.drawLine(VstartX, VstartY, VendX, VendY, paint);
    }
}
