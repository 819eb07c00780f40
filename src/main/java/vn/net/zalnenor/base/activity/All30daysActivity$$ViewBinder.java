/*
 * Binds All30daysActivity's title text and list view by resource id into its fields, failing
 * through the finder if either id is missing. unbind nulls both fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class All30daysActivity$$ViewBinder<T extends All30daysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.lblTitle, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.listView = null;
  }
}
