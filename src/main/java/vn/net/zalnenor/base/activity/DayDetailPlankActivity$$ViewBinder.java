/*
 * Wires the plank timer screen. bind finds each required view by id, casts it into the target's
 * field, and hooks skip, stop and cancel to skip(), btnStop() and btnCancel(). btnCancel gets a
 * listener but no field, so unbind clears only the five fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;

public class DayDetailPlankActivity$$ViewBinder<T extends vn.net.zalnenor.base.activity.DayDetailPlankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.txtSumary, "field 'summaryView'");
    target.summaryView = finder.castView(view, R.id.txtSumary, "field 'summaryView'");
    view = finder.findRequiredView(source, R.id.txtCount, "field 'countView'");
    target.countView = finder.castView(view, R.id.txtCount, "field 'countView'");
    view = finder.findRequiredView(source, R.id.skip, "field 'skipView' and method 'skip'");
    target.skipView = finder.castView(view, R.id.skip, "field 'skipView'");
    // The debouncing listener filters rapid repeat clicks before calling the target. skip() also
    // keeps its own 1.3-second guard, since the timer calls it directly without passing through
    // this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStop, "field 'stopButton' and method 'btnStop'");
    target.stopButton = finder.castView(view, R.id.btnStop, "field 'stopButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnStop();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.summaryView = null;
    target.countView = null;
    target.skipView = null;
    target.stopButton = null;
  }
}
