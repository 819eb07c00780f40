/*
 * Connects YourPhotosActivity's layout to its fields and click handlers. bind looks up each view
 * by id in source, casts it to the field's declared type and stores it on the target. It then
 * wires the share and delete buttons to share_photo and delete_photo. unbind clears the six view
 * fields but leaves the button listeners in place.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.view.HorizontalListView;
import vn.net.zalnenor.base.view.TouchImageView;

public class YourPhotosActivity$$ViewBinder<T extends YourPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes the given description when the id is absent, so
    // every id below must exist in the layout the activity sets before binding.
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listPhotos, "field 'photoListView'");
    target.photoListView = finder.castView(view, R.id.listPhotos, "field 'photoListView'");
    view = finder.findRequiredView(source, R.id.imgYourPhoto, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, R.id.imgYourPhoto, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.llPhotos, "field 'photoContainer'");
    target.photoContainer = finder.castView(view, R.id.llPhotos, "field 'photoContainer'");
    view = finder.findRequiredView(source, R.id.txtNoImage, "field 'noImageText'");
    target.noImageText = finder.castView(view, R.id.txtNoImage, "field 'noImageText'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.textTime, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.btn_share_photo, "method 'share_photo'");
    // The debouncing listener ignores a further click that arrives in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share_photo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_photo, "method 'delete_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete_photo();
      }
    });
  }

  /**
   * Only the field references are reset; the click listeners set in bind stay on the buttons and
   * still reach the target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.photoListView = null;
    target.photoImageView = null;
    target.photoContainer = null;
    target.noImageText = null;
    target.timeText = null;
  }
}
