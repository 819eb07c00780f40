/*
 * Binds FoodsDetailActivity's title, web view and image fields to the views in its layout by id.
 * It fails if any id is missing or the view has the wrong type, and unbind sets the three fields
 * back to null.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class FoodsDetailActivity$$ViewBinder<T extends FoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.lblTitle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.imgThum, "field 'thumbView'");
    target.thumbView = finder.castView(view, R.id.imgThum, "field 'thumbView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.webView = null;
    target.thumbView = null;
  }
}
