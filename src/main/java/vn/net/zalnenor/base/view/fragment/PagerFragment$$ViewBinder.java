/*
 * Connects each of a PagerFragment's ten view fields to a view in the inflated layout, and later
 * clears them. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and assigns it. unbind nulls the same fields so the fragment no longer holds those
 * views.
 */
package vn.net.zalnenor.base.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

/**
 * Works for PagerFragment or any subclass, because it only writes the package-visible fields that
 * PagerFragment declares.
 */
public class PagerFragment$$ViewBinder<T extends PagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each field takes two steps, a required lookup and then a cast, and both receive the quoted
    // field name for their failure messages. A missing id or a view of the wrong type therefore
    // stops binding at that field.
    View view;
    view = finder.findRequiredView(source, R.id.llTextAndPhoto, "field 'textAndPhotoLayout'");
    target.textAndPhotoLayout = finder.castView(view, R.id.llTextAndPhoto, "field 'textAndPhotoLayout'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'contentImage'");
    target.contentImage = finder.castView(view, R.id.imgContent, "field 'contentImage'");
    view = finder.findRequiredView(source, R.id.llBuyOrDownload, "field 'buyOrDownloadLayout'");
    target.buyOrDownloadLayout = finder.castView(view, R.id.llBuyOrDownload, "field 'buyOrDownloadLayout'");
    view = finder.findRequiredView(source, R.id.imgBuyOrDownload, "field 'buyOrDownloadImage'");
    target.buyOrDownloadImage = finder.castView(view, R.id.imgBuyOrDownload, "field 'buyOrDownloadImage'");
    view = finder.findRequiredView(source, R.id.llPlayVideo, "field 'playVideoLayout'");
    target.playVideoLayout = finder.castView(view, R.id.llPlayVideo, "field 'playVideoLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'updateButton'");
    target.updateButton = finder.castView(view, R.id.btnUpdate, "field 'updateButton'");
    view = finder.findRequiredView(source, R.id.btnInfo, "field 'infoButton'");
    target.infoButton = finder.castView(view, R.id.btnInfo, "field 'infoButton'");
    view = finder.findRequiredView(source, R.id.btnReport, "field 'reportButton'");
    target.reportButton = finder.castView(view, R.id.btnReport, "field 'reportButton'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.loading, "field 'loadingText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns, so a field added to bind must also be nulled
    // here.
    target.textAndPhotoLayout = null;
    target.contentImage = null;
    target.buyOrDownloadLayout = null;
    target.buyOrDownloadImage = null;
    target.playVideoLayout = null;
    target.webView = null;
    target.updateButton = null;
    target.infoButton = null;
    target.reportButton = null;
    target.loadingText = null;
  }
}
