// Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart v3.1.0): only the members this
// app calls; what an axis draws (line, grid lines, labels) and its range settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mFormatter;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private float mGranularity = 1f;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;
    private int mLabelCount = 6;

    public void setValueFormatter(ValueFormatter f) {
        mFormatter = f;
    }

    /** The label of a value: from the value formatter if one is set. */
    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getAxisLabel(value, this) : new DecimalFormat("###,###,##0.#").format(value);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
