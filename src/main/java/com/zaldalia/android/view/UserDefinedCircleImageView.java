package com.zaldalia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a circle (type 0) or to a rounded rectangle (any other type) whose corner
 * radius is setBorderRadius in dp. Callers pass setType(1, 5, 3) or (1, 3, 2); only the first
 * argument changes the drawing here.
 */
public class UserDefinedCircleImageView extends ImageView {
    private int type = 0;
    private int borderRadius = 0;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public UserDefinedCircleImageView(Context context) {
        super(context);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type, int a, int b) {
        this.type = type;
        invalidate();
    }

    public void setBorderRadius(int radiusDp) {
        this.borderRadius = radiusDp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        if (type == 0) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            float r = borderRadius * getResources().getDisplayMetrics().density;
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
