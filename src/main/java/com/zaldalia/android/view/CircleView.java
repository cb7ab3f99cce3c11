/*
 * Draws a ring chart with two slices. setData stores the two values and requests a redraw; onDraw
 * turns each value's share of the total into an arc angle, starting at the top and going
 * clockwise. The ring's thickness and size follow the shorter side of the view.
 */
package com.zaldalia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring split into two slices in proportion to the two values of setData. The first slice is
 * green, the second blue; both values 0 draws nothing.
 */
public class CircleView extends View {
    /**
     * Only indices 0 and 1 are read, so an array given to setData needs at least two entries; it
     * is kept as given.
     */
    private float[] data = new float[]{0, 0};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private static final int[] COLORS = {0xFF13C85F, 0xFF357BF5};

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float[] data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = data[0] + data[1];
        // A total of zero or less draws nothing and avoids dividing by zero below.
        if (total <= 0) {
            return;
        }
        // For a 200 by 200 view the stroke is 25 and the radius 75, so the outer edge of the ring
        // lies 87.5 from the centre, inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        rect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // An angle of -90 degrees is 12 o'clock.
        float start = -90;
        for (int i = 0; i < 2; i++) {
            // For data {1, 3} the sweeps are 90 and 270 degrees, and the second slice starts where
            // the first ends.
            float sweep = data[i] / total * 360f;
            paint.setColor(COLORS[i]);
            canvas.drawArc(rect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
