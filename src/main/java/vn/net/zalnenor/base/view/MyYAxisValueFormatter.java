package vn.net.zalnenor.base.view;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Labels the y axis of the challenge progress chart with whole days, e.g. 12.4 gives "12".
 */
public class MyYAxisValueFormatter implements YAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        // Groups thousands and drops decimals with half-even rounding, e.g. 1234.6 gives "1,235"
        // and 2.5 gives "2". The grouping sign follows the default locale.
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value);
    }
}
