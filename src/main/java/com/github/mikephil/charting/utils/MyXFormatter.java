// The app's own x-axis formatter, kept in the chart library's package as the app's code imports
// it: the label of x value i is labels[i].
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class MyXFormatter extends ValueFormatter {
    private final ArrayList<String> labels;

    public MyXFormatter(ArrayList<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
