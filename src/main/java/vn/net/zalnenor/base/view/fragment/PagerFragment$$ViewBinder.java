package vn.net.zalnenor.base.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;

public class PagerFragment$$ViewBinder<T extends PagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llTextAndPhoto, "field 'llTextAndPhoto'");
    target.textAndPhotoLayout = finder.castView(view, R.id.llTextAndPhoto, "field 'llTextAndPhoto'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.contentImage = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.llBuyOrDownload, "field 'llBuyOrDownload'");
    target.buyOrDownloadLayout = finder.castView(view, R.id.llBuyOrDownload, "field 'llBuyOrDownload'");
    view = finder.findRequiredView(source, R.id.imgBuyOrDownload, "field 'imgBuyOrDownload'");
    target.buyOrDownloadImage = finder.castView(view, R.id.imgBuyOrDownload, "field 'imgBuyOrDownload'");
    view = finder.findRequiredView(source, R.id.llPlayVideo, "field 'llPlayVideo'");
    target.playVideoLayout = finder.castView(view, R.id.llPlayVideo, "field 'llPlayVideo'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate'");
    target.updateButton = finder.castView(view, R.id.btnUpdate, "field 'btnUpdate'");
    view = finder.findRequiredView(source, R.id.btnInfo, "field 'btnInfo'");
    target.infoButton = finder.castView(view, R.id.btnInfo, "field 'btnInfo'");
    view = finder.findRequiredView(source, R.id.btnReport, "field 'btnReport'");
    target.reportButton = finder.castView(view, R.id.btnReport, "field 'btnReport'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loadingText = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind(T target) {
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
