// Stand-in for the MPAndroidChart library, which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of a chart. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<String> xVals;
    protected List<T> dataSets;
    protected float valueTextSize = 10f;
    protected int valueTextColor;
    protected Typeface valueTypeface;
    protected ValueFormatter valueFormatter;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    /** The labels "from" .. "to - 1". */
    public static List<String> generateXVals(int from, int to) {
        List<String> vals = new ArrayList<String>();
        for (int i = from; i < to; i++) {
            vals.add(String.valueOf(i));
        }
        return vals;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    /** The data set at index, or null. */
    public T getDataSetByIndex(int index) {
        return index < 0 || index >= getDataSetCount() ? null : dataSets.get(index);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
