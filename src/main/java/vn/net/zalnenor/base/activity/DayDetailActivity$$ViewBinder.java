/*
 * Wires the day screen's four view fields. bind looks up each required view in the source by id
 * and casts it into the target field of the same name. unbind sets those same fields back to null,
 * so the activity may read them only between the two calls.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class DayDetailActivity$$ViewBinder<T extends vn.net.zalnenor.base.activity.DayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'dayListView'");
    target.dayListView = finder.castView(view, R.id.listView, "field 'dayListView'");
    view = finder.findRequiredView(source, R.id.llRestDay, "field 'restDayLayout'");
    target.restDayLayout = finder.castView(view, R.id.llRestDay, "field 'restDayLayout'");
    view = finder.findRequiredView(source, R.id.txtRestDay, "field 'restDayText'");
    target.restDayText = finder.castView(view, R.id.txtRestDay, "field 'restDayText'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.dayListView = null;
    target.restDayLayout = null;
    target.restDayText = null;
  }
}
