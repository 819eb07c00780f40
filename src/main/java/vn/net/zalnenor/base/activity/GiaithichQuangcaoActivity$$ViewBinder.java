/*
 * Binds GiaithichQuangcaoActivity's agree button, cast to Button, and its close view, kept as a
 * plain View so no cast is needed. unbind then sets both fields back to null.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class GiaithichQuangcaoActivity$$ViewBinder<T extends GiaithichQuangcaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAgree, "field 'agreeButton'");
    target.agreeButton = finder.castView(view, R.id.btnAgree, "field 'agreeButton'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'closeButton'");
    target.closeButton = view;
  }

  @Override public void unbind(T target) {
    target.agreeButton = null;
    target.closeButton = null;
  }
}
