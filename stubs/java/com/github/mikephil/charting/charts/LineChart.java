// Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart v3.1.0): only the members this
// app calls; a line chart: onDraw joins each LineDataSet's entries with lines (width from the set) and
// marks every point; animateX reveals the points from left to right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Only the x phase is used here, so animateY leaves a line chart unchanged. MPAndroidChart
 * animates the values growing in with it.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            Path path = new Path();
            mPaint.setColor(set.getColor());
            for (int j = 0; j < shown; j++) {
                MPPointF p = getPosition(set.getEntryForIndex(j), set.getAxisDependency());
                if (j == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(p.x, p.y, 4 * mDensity, mPaint);
                if (set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount) {
                    mPaint.setColor(Color.BLACK);
                    mPaint.setTextSize(mData.getValueTextSize() * mDensity);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format.format(set.getEntryForIndex(j).getY()), p.x, p.y - 6 * mDensity, mPaint);
                    mPaint.setColor(set.getColor());
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected float distance(Entry e, IDataSet<?> set, float x, float y) {
        MPPointF p = getPosition(e, set.getAxisDependency());
        float d = (float) Math.hypot(p.x - x, p.y - y);
        // Taps farther than 48dp from every point select nothing. MPAndroidChart's default
        // highlight distance is 500dp.
        return d <= 48 * mDensity ? d : Float.MAX_VALUE;
    }
}
