/*
 * Binds CanNangActivity's title label and weight chart to their layout views by id, and clears
 * both references again on unbind.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import vn.net.zalnenor.base.R;

public class CanNangActivity$$ViewBinder<T extends CanNangActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, naming the field, when an id is missing from the layout, so both
     * views must exist in the content view before this runs.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.lchartWeight, "field 'weightChart'");
        target.weightChart = finder.castView(view, R.id.lchartWeight, "field 'weightChart'");
    }

    /**
     * Nulling the fields drops the activity's hold on views from a layout that is being torn down.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.weightChart = null;
    }
}
