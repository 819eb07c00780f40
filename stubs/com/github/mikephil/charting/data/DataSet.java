// Stand-in for the MPAndroidChart library, which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Entries with a label; the look setters only keep their values. */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    protected List<E> entries;
    protected String label;
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected int[] colors;
    protected boolean drawValues = true;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<E> getYVals() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public E getEntryForXIndex(int xIndex) {
        // Only an exact x index match counts here, else null; MPAndroidChart binary-searches and
        // returns the closest entry.
        for (int i = 0; i < getEntryCount(); i++) {
            if (entries.get(i).getXIndex() == xIndex) {
                return entries.get(i);
            }
        }
        return null;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
