/*
 * Shows one recipe passed in through the intent: a full-size image loaded from assets and an HTML
 * page, built from the recipe's fields, displayed in a WebView. onCreate reads the Foods extra
 * first because initUI and initData both read food. In the ingredients and instructions, each
 * ';;;' becomes a line break followed by a bullet. The page is loaded from a string, and the
 * WebView does not follow links in it.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.model.Foods;
import vn.net.zalnenor.base.utility.FontUtility;

public class FoodsDetailActivity extends BaseActivity {
    /**
     * The key under which a caller stores a Serializable Foods. FoodsActivity writes it, and
     * initPreData reads it.
     */
    public static final String EXTRA_FOOD = "EXTRA_FOOD";
    @Bind(R.id.lblTitle)
    TextView titleView;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.imgThum)
    ImageView thumbView;

    String htmlContent;
    Foods food;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        ButterKnife.bind(this);
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "FOOD DETAILS", 0);
        // An alpha of 1 out of 255 makes the web view background almost fully transparent, so the
        // layout behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        ImageLoader.getInstance().displayImage(String.format("assets://food_images_full/food%d.jpg", food.Id), thumbView);
    }

    private void initPreData() {
        // When the intent has no extras, food keeps its default value of null.
        if (getIntent().getExtras() != null) {
            food = (Foods) getIntent().getSerializableExtra(EXTRA_FOOD);
        }
    }

    private void initControl() {
    }

    private void initData() {
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // Caching is turned off, the text zoom comes from an integer resource, and SINGLE_COLUMN
        // fits the content to the view's width.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Each ';;;' in the ingredients and instructions becomes a break plus a bullet, so
        // "eggs;;;milk" renders as ・eggs and ・milk on separate lines.
        htmlContent = String.format("<p align=\"center\" style=\"color:#ffffff\">%s</p><p style=\"color:#72b542\">Description:</p> %s</br></br>・Serves: %s</br>・Prep time: %s</br>・Cook time: %s</br>・Total time: %s</br>" +
                        "<p style=\"color:#72b542\">Ingredients:</p>・%s</br>" +
                        "<p style=\"color:#72b542\">Instructions:</p>・%s</br>"
                , food.name, food.description, food.serves, food.prep_time, food.cook_time, food.total_time, food.ingredients.replace(";;;", "</br>・"), food.instructions.replace(";;;", "</br>・"));

        String content = htmlContent;

        // Wraps the body in a page whose CSS declares the asset font under two family names and
        // turns off text selection. Body text uses the first name, and bold text uses the second.
        content = String.format("%s%s%s",
                "<html><head>" +
                        "<style type=\"text/css\">" +
                        "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/UTMPenumbra.ttf\");}" +
                        "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/UTMPenumbra.ttf\");}" +
                        "*{-webkit-user-select:none}" +
                        "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#c3c3c3;} " +
                        "b{font-family:MyFontBold;}" +
                        "</style>" +
                        "</head><body>", content, "</body></html>");


        webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Returning true tells the WebView that the app handled the URL. Nothing else is done
            // with it, so tapping a link goes nowhere.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleView);
    }
}
