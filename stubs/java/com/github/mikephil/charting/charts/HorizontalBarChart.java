// Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart v3.1.0): only the members this
// app calls; a bar chart with horizontal bars: x runs up the left side, values to the right; onDraw
// draws each bar (and its value text) from the BarData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

/**
 * Places bars and value text itself. When values are drawn inside the bars, the text turns white
 * here, whereas MPAndroidChart keeps the data set's value text color, black by default.
 */
public class HorizontalBarChart extends Chart<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private final RectF mBar = new RectF();

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float xSpace() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    /** The bar of an entry, in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        IBarDataSet set = mData.getDataSetCount() > 0 ? mData.getDataSetByIndex(0) : null;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet s = mData.getDataSetByIndex(i);
            for (int j = 0; j < s.getEntryCount(); j++) if (s.getEntryForIndex(j) == e) set = s;
        }
        float half = mData.getBarWidth() / 2f;
        float zero = yPx(Math.max(0f, yRange(set.getAxisDependency())[0]), set.getAxisDependency());
        float end = yPx(e.getY(), set.getAxisDependency());
        outputRect.set(Math.min(zero, end), xPx(e.getX() + half), Math.max(zero, end), xPx(e.getX() - half));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                BarEntry shown = new BarEntry(e.getX(), e.getY() * mPhaseY, null);
                getBarBounds(shown, mBar);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mContent.left, mBar.top, mContent.right, mBar.bottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(mBar, mPaint);
                if (set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount) {
                    String text = format.format(e.getY());
                    mPaint.setColor(mDrawValueAboveBar ? Color.BLACK : Color.WHITE);
                    mPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = mDrawValueAboveBar ? mBar.right + 4 * mDensity : mBar.right - 4 * mDensity;
                    canvas.drawText(text, x, mBar.centerY() + mPaint.getTextSize() / 3, mPaint);
                }
            }
        }
    }

    @Override
    protected float distance(Entry e, IDataSet<?> set, float x, float y) {
        getBarBounds((BarEntry) e, mBar);
        float slop = 8 * mDensity;
        // Only taps within 8dp of a bar's own rectangle count here. MPAndroidChart instead picks
        // the entry nearest the tap's x value.
        if (x < mContent.left || x > Math.max(mBar.right, mContent.left) + slop) return Float.MAX_VALUE;
        float d = y < mBar.top ? mBar.top - y : y > mBar.bottom ? y - mBar.bottom : 0;
        return d <= slop ? d : Float.MAX_VALUE;
    }
}
