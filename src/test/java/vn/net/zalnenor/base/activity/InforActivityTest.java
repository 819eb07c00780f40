/*
 * Robolectric tests for the Info tab, a WebView that shows a bundled HTML page. Its WebViewClient
 * intercepts links to app hosts and starts a store intent: first a market URI, and then the store
 * web page when browserOnly leaves only an https browser installed. Any other link is left to the
 * page. browserOnly and confirmExit are shared with the More tab tests, and the second test checks
 * that the header icon scrolls the page back to the top and that the back button brings up the
 * exit dialog.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class InforActivityTest {

    /** Taps a tab button (past the 1000 ms double-tap guard) and shows the screen it opens. */
    /** Only a web browser answers: no market app. */
    static void browserOnly(Activity activity) throws Exception {
        // With activity checking on, startActivity succeeds only for intents that some registered
        // activity resolves, so a market URI has nowhere to go and the app must fall back.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        // Only https VIEW intents in the default category match the fake browser.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    static void confirmExit(Activity screen) {
        // The first back press opens the exit dialog. No must dismiss it without finishing the
        // screen, and a second back press followed by Yes must finish it.
        screen.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Exit", "Do you want to exit?", "No", "Yes"), AppRun.texts(exit.getWindow().getDecorView()));
        exit.findViewById(R.id.dialogBtnDonotCloseApp).performClick();
        assertFalse(exit.isShowing() || screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void infoTabShowsThePageWhoseAppLinksOpenTheirStoreListings() throws Exception {
        InforActivity info = AppRun.tab(AppRun.launch(), R.id.btnInfor);
        assertTrue(AppRun.texts(info.findViewById(R.id.layoutHeader)).contains("30 DAY INFO"));
        assertEquals(R.drawable.tab4_1, shadowOf(((ImageView) info.findViewById(R.id.btnInfor)).getDrawable()).getCreatedFromResId());
        WebView web = (WebView) info.findViewById(R.id.webView);
        assertEquals("file:///android_asset/MoreApps/info.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Reads the whole asset: the \A delimiter makes next() return everything up to the end of
        // input.
        String page = new Scanner(info.getAssets().open("MoreApps/info.html"), "UTF-8").useDelimiter("\\A").next();
        // Captures the host of each http link whose host starts with app30day; each such host must
        // map to the store package com.example.android. followed by the host.
        Matcher link = Pattern.compile("href=\"http://(app30day\\w+)/\"").matcher(page);
        int links = 0;
        while (link.find()) {
            assertTrue(client.shouldOverrideUrlLoading(web, "http://" + link.group(1) + "/"));
            assertEquals("market://details?id=com.example.android." + link.group(1),
                    shadowOf(info).getNextStartedActivity().getDataString());
            links++;
        }
        // Exactly five such links must be found and intercepted, so a link dropped from the page
        // makes the count wrong.
        assertEquals(5, links);
        // Any other link loads in the page itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.fitness.example/"));
        assertNull(shadowOf(info).getNextStartedActivity());

        browserOnly(info);
        // After browserOnly, the same tap can resolve only to the https store page.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://app30daysquat/"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.android.app30daysquat",
                shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void headerIconScrollsToTopAndBackAsksBeforeLeaving() {
        InforActivity info = AppRun.tab(AppRun.launch(), R.id.btnInfor);
        WebView web = (WebView) info.findViewById(R.id.webView);
        web.setScrollY(800);
        AppRun.click(info.getWindow().getDecorView(), R.id.imageRight);
        // Lets the scroll started by the header icon finish before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, web.getScrollY());
        confirmExit(info);
    }
}
