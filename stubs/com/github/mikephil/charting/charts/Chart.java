// Stand-in for the MPAndroidChart library, which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart that keeps its data and settings but draws nothing. The setters only keep their values.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected OnChartValueSelectedListener selectionListener;
    protected Legend legend = new Legend();
    protected XAxis xAxis = new XAxis();
    protected YAxis axisLeft = new YAxis();
    protected YAxis axisRight = new YAxis();
    protected String description = "Description";
    protected String noDataText = "No chart data available.";
    protected String noDataTextDescription;
    protected boolean drawGridBackground = true;
    protected boolean dragEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoom;
    protected boolean highlightPerDragEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected boolean doubleTapToZoomEnabled = true;
    protected int maxVisibleValueCount = 100;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * This stub only asks for a redraw, while MPAndroidChart also recomputes the axis ranges and
     * offsets from the data before redrawing.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Selects the entry at the highlight's x index in its data set and tells the listener about
     * it, or tells it that nothing is selected when there is no entry there (or h is null).
     */
    public void highlightValue(Highlight h) {
        // No highlight is stored and no indicator is drawn here, unlike MPAndroidChart, which
        // keeps the highlighted values and draws them.
        Entry e = null;
        if (h != null && data != null) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) {
                e = set.getEntryForXIndex(h.getXIndex());
            }
        }
        if (selectionListener == null) {
            return;
        }
        if (e == null) {
            selectionListener.onNothingSelected();
        } else {
            selectionListener.onValueSelected(e, h.getDataSetIndex(), h);
        }
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }
}
