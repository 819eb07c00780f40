package vn.net.zalnenor.base.view;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Labels the x axis of the weight chart: the label at index i is entry i of the given list (the
 * chart's own x value is kept when the list has no entry there).
 */
public class WeightCustomXAxisValueFormatter implements XAxisValueFormatter {

    private List<String> mLabels;

    public WeightCustomXAxisValueFormatter(List<String> labels) {
        // The list is kept as given, not copied, so later changes to it show in the labels.
        mLabels = labels;
    }

    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        // A null list or an index outside it falls back to the chart's label, so fewer labels than
        // points do not fail.
        if (mLabels == null || index < 0 || index >= mLabels.size()) {
            return original;
        }
        return mLabels.get(index);
    }
}
