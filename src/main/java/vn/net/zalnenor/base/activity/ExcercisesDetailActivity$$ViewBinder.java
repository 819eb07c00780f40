/*
 * Binds the seven view fields of the exercise detail screen (the four buttons, the title, the page
 * index text and the ViewPager) to the views with matching ids. unbind nulls the same fields
 * afterwards. Each field is looked up as a required view and then cast to its declared type.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class ExcercisesDetailActivity$$ViewBinder<T extends vn.net.zalnenor.base.activity.ExcercisesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with a message naming the field if the id is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.btnZoom, "field 'zoomButton'");
    target.zoomButton = finder.castView(view, R.id.btnZoom, "field 'zoomButton'");
    view = finder.findRequiredView(source, R.id.btnVideo, "field 'videoButton'");
    target.videoButton = finder.castView(view, R.id.btnVideo, "field 'videoButton'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'nextButton'");
    // The next and previous buttons are cast to SquareImageView, so the layout must use that view
    // class for these ids.
    target.nextButton = finder.castView(view, R.id.btnNext, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'previousButton'");
    target.previousButton = finder.castView(view, R.id.btnPrevious, "field 'previousButton'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.txtIndex, "field 'indexText'");
    target.indexText = finder.castView(view, R.id.txtIndex, "field 'indexText'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'pager'");
    // The pager is bound last; its adapter is attached later by the activity, not here.
    target.pager = finder.castView(view, R.id.viewPager, "field 'pager'");
  }

  /**
   * Clears exactly the fields that bind set.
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
