/*
 * Shows a bundled HTML info page in a WebView under a header, with a bottom tab bar that switches
 * to the other main screens. onCreate binds the views first, then builds the UI, loads the page,
 * wires the tab buttons and sets fonts; the later steps use the bound fields. Links in the page
 * whose URL matches one of a fixed set of addresses open a store listing instead of navigating.
 * The header's right-side action scrolls the page back to the top, and back press shows an exit
 * dialog instead of closing.
 */
package vn.net.zalnenor.base.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;

public class InforActivity extends BaseActivity {

    /**
     * Simple class name used as the preferences key that counts how often this screen's tooltip
     * has been shown.
     */
    final String className = this.getClass().getSimpleName();

    @Bind(R.id.btnChallenges)
    ImageView btnChallenges;
    @Bind(R.id.btnExcercises)
    ImageView btnExcercises;
    @Bind(R.id.btnAlarm)
    ImageView btnAlarm;
    @Bind(R.id.btnInfor)
    ImageView btnInfor;
    @Bind(R.id.btnMore)
    ImageView btnMore;
    @Bind(R.id.lblTitle)
    TextView lblTitle;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor);
        ButterKnife.bind(this);
        // initUI must run after ButterKnife.bind because it calls methods on btnInfor and webView.
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the banner is requested again each
        // time the screen returns to the front.
        loadBannerAd();
    }

    private void initUI() {
        // Passes 0 for the first argument and the go_to_top image for the right side; showTip
        // anchors its tooltip to the imageRight view on that side.
        setupHeader(0, "30 DAY INFO", R.drawable.go_to_top);
        // Gives this screen's own tab button the tab4_1 image; btnInfor gets no click listener in
        // initBottomControl.
        btnInfor.setImageResource(R.drawable.tab4_1);
        // almost fully transparent so the layout background shows through
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        showTip();
    }

    private void showTip() {
        // Shows the modal tooltip only while the count stored under className is below
        // Constant.SHOW_TIP_COUNT; once enough showings are recorded, this check fails on later
        // launches.
        if (Constant.SHOW_TIP_COUNT > MySharedPreferences.getInstance(this).getShowTipCount(className)) {
            new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.imageRight))
                    .text("Scroll to Top!")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
                    .backgroundColor(getResources().getColor(R.color.ab_workout_pink)) // ab_workout_pink
                    .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .build()
                    .show();
            // Records this showing under the same className key that the check above reads, so the
            // stored count moves toward the limit.
            MySharedPreferences.getInstance(this).putShowTip(className);
        }
    }

    private void initControl() {
        initBottomControl();
    }

    private void initBottomControl() {
        btnChallenges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared through app.mLastClickTime, so it applies across every screen
                // that uses that field: with a click accepted at 5000 ms, a click at 5600 ms is
                // ignored (600 < 1000) and one at 6100 ms is accepted.
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                // The time is stored only after the debounce check passes, so ignored clicks don't
                // push the window forward.
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(InforActivity.this, ChallengesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Finishing after starting the next tab keeps this screen off the back stack, so
                // tab switches don't pile up activities.
                finish();
            }
        });
        btnExcercises.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(InforActivity.this, ExcercisesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(InforActivity.this, AlarmActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(InforActivity.this, MoreActivity.class);
                startActivity(intent);
                // Unlike the other tabs, no transition is overridden here, so the default activity
                // animation is used.
                finish();
            }
        });

    }

    private void initData() {
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // Caching is turned off, so the page is read again from the app's assets on each load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom percentage comes from an integer resource, so it can differ by resource
        // configuration.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Loads the page from the app's bundled assets; the client set on the next line then
        // receives link taps from that page.
        webView.loadUrl("file:///android_asset/MoreApps/info.html");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("http://app30dayall/".equals(url)) {
                    openStoreListing("com.example.android.app30dayall");
                } else if ("http://app30dayab/".equals(url)) {
                    openStoreListing("com.example.android.app30dayab");
                } else if ("http://app30daypushup/".equals(url)) {
                    openStoreListing("com.example.android.app30daypushup");
                } else if ("http://app30daysquat/".equals(url)) {
                    openStoreListing("com.example.android.app30daysquat");
                } else if ("http://app30dayarms/".equals(url)) {
                    openStoreListing("com.example.android.app30dayarms");
                } else if ("http://app30daybutt/".equals(url)) {
                    openStoreListing("com.example.android.app30daybutt");
                } else if ("http://app30dayplank/".equals(url)) {
                    openStoreListing("com.example.android.app30dayplank");
                } else if ("http://app30daythigh/".equals(url)) {
                    openStoreListing("com.example.android.app30daythigh");
                } else if ("http://app30daycardio/".equals(url)) {
                    openStoreListing("com.example.android.app30daycardio");
                } else if ("http://app30dayleg/".equals(url)) {
                    openStoreListing("com.example.android.app30dayleg");
                } else if ("http://app30dayback/".equals(url)) {
                    openStoreListing("com.example.android.app30dayback");
                } else if ("http://app30daychest/".equals(url)) {
                    openStoreListing("com.example.android.app30daychest");
                } else if ("http://app30dayburpee/".equals(url)) {
                    openStoreListing("com.example.android.app30dayburpee");
                } else if ("http://app30daybeachbody/".equals(url)) {
                    openStoreListing("com.example.android.app30daybeachbody");
                } else if ("http://app30daycrunch/".equals(url)) {
                    openStoreListing("com.example.android.app30daycrunch");
                } else if ("http://app30daytricepdip/".equals(url)) {
                    openStoreListing("com.example.android.app30daytricepdip");
                } else if ("http://app30daysitup/".equals(url)) {
                    openStoreListing("com.example.android.app30daysitup");
                } else if ("http://app30daywallsit/".equals(url)) {
                    openStoreListing("com.example.android.app30daywallsit");
                } else if ("http://app30daylunge/".equals(url)) {
                    openStoreListing("com.example.android.app30daylunge");
                } else if ("http://app30daylittleblackdress/".equals(url)) {
                    openStoreListing("com.example.android.app30daylittleblackdress");
                } else {
                    // Returning false lets the WebView load any other URL itself.
                    return false;
                }
                // Reached only after a matched address opened a listing; true stops the WebView
                // from trying to load the fake address.
                return true;
            }

        });
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, lblTitle);
    }

    @Override
    public void onBackPressed() {
        // Back press shows the exit dialog instead of the default behavior of finishing the
        // activity.
        showExitDialog();
    }

    /**
     * Animates the WebView's scrollY property from its current offset to 0 over 400 ms, for
     * example from 1200 down to 0.
     */
    @Override
    protected void onRightClick() {
        // scroll to top
        ObjectAnimator animation = ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), 0);
        animation.setDuration(400);
        animation.start();
    }

    /**
     * Tries the market: URI first, which needs an installed app that handles it; if none does, it
     * opens the https store page for the same package id.
     */
    protected void openStoreListing(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            // This fallback start is not inside the try, so an ActivityNotFoundException here,
            // with no app able to view https links, propagates out.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
