package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

/**
 * Binds the detail screen's views. Every id is required, so a layout without one of them fails as
 * soon as binding runs.
 */
public class ExcercisesDetailActivity$$ViewBinder<T extends vn.net.zalnenor.base.activity.ExcercisesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnZoom, "field 'btnZoom'");
    target.zoomButton = finder.castView(view, R.id.btnZoom, "field 'btnZoom'");
    view = finder.findRequiredView(source, R.id.btnVideo, "field 'btnVideo'");
    target.videoButton = finder.castView(view, R.id.btnVideo, "field 'btnVideo'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.nextButton = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious'");
    target.previousButton = finder.castView(view, R.id.btnPrevious, "field 'btnPrevious'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.txtIndex, "field 'txtIndex'");
    target.indexText = finder.castView(view, R.id.txtIndex, "field 'txtIndex'");
    // The error label says 'mPager', but it is assigned to the field pager; only the label text
    // differs.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mPager'");
    target.pager = finder.castView(view, R.id.viewPager, "field 'mPager'");
  }

  /**
   * Clears every bound view reference, pager included, when the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.zoomButton = null;
    target.videoButton = null;
    target.nextButton = null;
    target.previousButton = null;
    target.titleLabel = null;
    target.indexText = null;
    target.pager = null;
  }
}
