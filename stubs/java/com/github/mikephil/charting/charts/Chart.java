// Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart v3.1.0): only the members this
// app calls; the common part of its charts: holds the data and the axes, legend and description, draws
// the grid background, axes, labels, legend and description in onDraw (the subclass draws the
// values), animates the values in, and reports the value nearest a tap to the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Lays out, draws and handles taps with its own simplified code. Unlike MPAndroidChart, it draws
 * no highlight on a selected value and has no drag or zoom gestures: every touch is consumed, and
 * only the finger lifting is acted on.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground;
    protected int mMaxVisibleCount = 100;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    /** True when the x axis runs vertically and values horizontally (HorizontalBarChart). */
    private final boolean mHorizontal;
    protected final float mDensity;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();

    public Chart(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        mHorizontal = horizontal;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    protected YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Zooming is not offered here, so there is nothing to pinch. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (x) mPhaseX = (Float) a.getAnimatedValue();
                else mPhaseY = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The x range shown: the data's, widened by the subclass (bars), at least 2 wide if flat. */
    protected float[] xRange() {
        float space = xSpace();
        float min = mData.getXMin() - space, max = mData.getXMax() + space;
        if (max - min == 0) {
            min -= 1;
            max += 1;
        }
        return new float[]{min, max};
    }

    protected float xSpace() {
        return 0f;
    }

    /** The value range of an axis: its data with 10% room (or its set minimum). */
    protected float[] yRange(YAxis.AxisDependency dep) {
        YAxis axis = getAxis(dep);
        float dataMin = mData.getYMin(dep), dataMax = mData.getYMax(dep);
        float range = Math.abs(dataMax - dataMin) == 0 ? 1 : dataMax - dataMin;
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - range * 0.1f;
        float max = Math.max(dataMax + range * 0.1f, min + 1);
        return new float[]{min, max};
    }

    /** Pixel position along the x axis. */
    protected float xPx(float x) {
        float[] r = xRange();
        float f = (x - r[0]) / (r[1] - r[0]);
        return mHorizontal ? mContent.bottom - f * mContent.height() : mContent.left + f * mContent.width();
    }

    /** Pixel position along the value axis. */
    protected float yPx(float y, YAxis.AxisDependency dep) {
        float[] r = yRange(dep);
        float f = (y - r[0]) / (r[1] - r[0]);
        return mHorizontal ? mContent.left + f * mContent.width() : mContent.bottom - f * mContent.height();
    }

    /** The pixel position of an entry's value. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        float x = xPx(e.getX()), y = yPx(e.getY(), axis);
        return mHorizontal ? MPPointF.getInstance(y, x) : MPPointF.getInstance(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(10 * mDensity);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float off = 12 * mDensity, label = 36 * mDensity;
        mContent.set(getPaddingLeft() + off, getPaddingTop() + off,
                getWidth() - getPaddingRight() - off, getHeight() - getPaddingBottom() - off);
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) mContent.top += 20 * mDensity;
            else mContent.bottom -= 20 * mDensity;
        }
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (mHorizontal) {
            if (xTop) mContent.right -= label; else mContent.left += label;
            if (mAxisLeft.isEnabled()) mContent.top += off;
            if (mAxisRight.isEnabled()) mContent.bottom -= off;
        } else {
            if (xTop) mContent.top += off; else mContent.bottom -= off;
            if (mAxisLeft.isEnabled()) mContent.left += label;
            if (mAxisRight.isEnabled()) mContent.right -= label;
        }
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas, xTop);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawValues(canvas);
        drawLegend(canvas);
        if (mDescription.isEnabled()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - 4 * mDensity,
                    getHeight() - getPaddingBottom() - 4 * mDensity, mPaint);
        }
    }

    /** Draws the data sets' values. */
    protected abstract void drawValues(Canvas canvas);

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!mXAxis.isEnabled()) return;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        float[] r = xRange();
        // Places one x label and grid line at every multiple of the granularity in the range.
        // MPAndroidChart instead limits the count to the axis label count and uses granularity
        // only as the smallest interval. A granularity of 0.1 over a range of 0 to 10 gives about
        // 100 labels here.
        float step = Math.max(mXAxis.getGranularity(), 0.0001f);
        for (float x = (float) Math.ceil(r[0] / step) * step; x <= r[1]; x += step) {
            float p = xPx(x);
            String text = mXAxis.getFormattedLabel(x);
            if (mHorizontal) {
                if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, p, mContent.right, p, mPaint);
                mPaint.setTextAlign(top ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, top ? mContent.right + 4 * mDensity : mContent.left - 4 * mDensity,
                        p + mPaint.getTextSize() / 3, mPaint);
            } else {
                if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, p, top ? mContent.top - 4 * mDensity
                        : mContent.bottom + mPaint.getTextSize() + 2 * mDensity, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            if (mHorizontal) {
                float x = top ? mContent.right : mContent.left;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            } else {
                float y = top ? mContent.top : mContent.bottom;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        float[] r = yRange(axis.getAxisDependency());
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            // Splits the range into n - 1 equal raw steps. MPAndroidChart rounds the interval to a
            // round number, so labels here can show uneven values such as 0.27.
            float v = r[0] + i * (r[1] - r[0]) / (n - 1);
            float p = yPx(v, axis.getAxisDependency());
            String text = axis.getFormattedLabel(v);
            if (mHorizontal) {
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, p, left ? mContent.top - 4 * mDensity
                        : mContent.bottom + mPaint.getTextSize() + 2 * mDensity, mPaint);
            } else {
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, p, mContent.right, p, mPaint);
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, left ? mContent.left - 4 * mDensity : mContent.right + 4 * mDensity,
                        p + mPaint.getTextSize() / 3, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            if (mHorizontal) {
                float y = left ? mContent.top : mContent.bottom;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            } else {
                float x = left ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        float form = mLegend.getFormSize() * mDensity, space = mLegend.getXEntrySpace() * mDensity;
        float line = Math.max(form, mPaint.getTextSize()) + 4 * mDensity;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            float w = form + 4 * mDensity + mPaint.measureText(mData.getDataSetByIndex(i).getLabel()) + space;
            width = vertical ? Math.max(width, w) : width + w;
        }
        Legend.LegendHorizontalAlignment h = mLegend.getHorizontalAlignment();
        float x = h == Legend.LegendHorizontalAlignment.LEFT ? 4 * mDensity
                : h == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width : (getWidth() - width) / 2;
        float height = vertical ? line * mData.getDataSetCount() : line;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 4 * mDensity
                : getHeight() - height - 4 * mDensity;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y + (line - form) / 2, x + form, y + (line + form) / 2, mPaint);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), x + form + 4 * mDensity, y + line / 2 + mPaint.getTextSize() / 3, mPaint);
            if (vertical) y += line;
            else x += form + 4 * mDensity + mPaint.measureText(set.getLabel()) + space;
        }
    }

    /** Distance in pixels from a tap to an entry, Float.MAX_VALUE when the tap misses it. */
    protected abstract float distance(Entry e, IDataSet<?> set, float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSelectionListener == null || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry best = null;
            int bestSet = -1;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<?> set = mData.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    float d = distance(e, set, event.getX(), event.getY());
                    if (d < bestDistance) {
                        best = e;
                        bestSet = i;
                        bestDistance = d;
                    }
                }
            }
            if (best != null) mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
            else mSelectionListener.onNothingSelected();
        }
        return true;
    }
}
