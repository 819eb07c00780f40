/*
 * Connects ChallengeLevelActivity to its inflated layout. bind looks up each view by id in source
 * and casts it to the type of the matching target field before storing it. It then attaches click
 * handlers that call doAll30Days, doSelectStartDate and doShare on the target. The text passed
 * with each lookup names the field or method, and Butter Knife puts it in the error it raises when
 * a required view is absent. unbind clears only the five view fields, so the click listeners stay
 * on their views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.view.ExpandableHeightGridView;

public class ChallengeLevelActivity$$ViewBinder<T extends ChallengeLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lblTitleLevel, "field 'titleLevelView'");
    target.titleLevelView = finder.castView(view, R.id.lblTitleLevel, "field 'titleLevelView'");
    view = finder.findRequiredView(source, R.id.txtProgress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.txtProgress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'dayGridView'");
    target.dayGridView = finder.castView(view, R.id.gridView, "field 'dayGridView'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'progressSeekBar'");
    target.progressSeekBar = finder.castView(view, R.id.seekBar, "field 'progressSeekBar'");
    view = finder.findRequiredView(source, R.id.imageAll30days, "method 'doAll30Days'");
    // Debouncing keeps a fast double tap from calling the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAll30Days();
      }
    });
    view = finder.findRequiredView(source, R.id.imageSchedule, "method 'doSelectStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSelectStartDate();
      }
    });
    view = finder.findRequiredView(source, R.id.imgShare, "method 'doShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doShare();
      }
    });
  }

  /**
   * Nulling the fields keeps the activity from holding views of a discarded layout.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.titleLevelView = null;
    target.progressView = null;
    target.dayGridView = null;
    target.progressSeekBar = null;
  }
}
