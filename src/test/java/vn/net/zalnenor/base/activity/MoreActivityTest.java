/*
 * Robolectric tests for the More tab, a 21-row list whose section headers at positions 0, 8 and 14
 * do nothing when tapped. openMore must run first, because tap, open, row, removeAds and touch all
 * use the more and list fields it sets. tap clicks a row by position and returns the intent that
 * row started, or null if it started none. The tests cover the rows that open screens, the mail,
 * store, share and web intents, the Remove Ads purchase and restore dialog, and the pinned section
 * header. They also cover three screens opened from the list: the ad explanation pager, quotes and
 * biorhythm.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.model.Quotes;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.purchase.Inventory;
import vn.net.zalnenor.base.utility.purchase.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Indexed by list position: positions 1 to 7 open these screens, and position 0 is the MORE
     * INFO header, so its entry is empty.
     */
    static final List<String> SCREENS = Arrays.asList("", "FoodsActivity", "CanNangActivity", "YourPhotosActivity",
            "BMIActivity", "QuotesActivity", "NhipSinhHocActivity", "GiaithichQuangcaoActivity");

    MoreActivity more;
    ListView list;

    @After
    public void clearPurchases() {
        // Clears the purchases a test added through Inventory.addTestPurchase.
        Inventory.clearTestPurchases();
    }

    void openMore() {
        more = AppRun.tab(AppRun.launch(), R.id.btnMore);
        list = (ListView) more.findViewById(R.id.listView);
    }

    Intent tap(int position) {
        // The row is built by the adapter and passed with its position as both position and id;
        // idle runs the work the click posts before the started intent is read.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.idle();
        return shadowOf(more).getNextStartedActivity();
    }

    <T extends Activity> T open(int position) {
        return AppRun.start(tap(position));
    }

    List<String> row(int position) {
        return AppRun.texts(list.getAdapter().getView(position, null, list));
    }

    /** Taps Remove Ads, then a button of its dialog. */
    void removeAds(int button) {
        // Position 9 is the Remove Ads row.
        tap(9);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppRun.idle();
    }

    static List<String> dialogTexts() {
        return AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void moreTabShowsThreeSectionsAndItsInfoRowsOpenTheirScreens() {
        openMore();
        // 3 headers, 7 screen rows at 1 to 7, 5 option rows at 9 to 13 and 6 app rows at 15 to 20
        // make 21.
        assertEquals(21, list.getAdapter().getCount());
        String[] sections = {"MORE INFO", "MORE OPTIONS", "OUR BEST APPS"};
        int[] at = {0, 8, 14};
        for (int i = 0; i < 3; i++) {
            assertEquals(Arrays.asList(sections[i]), row(at[i]));
            // A header tap must start no activity and open no dialog.
            assertNull(tap(at[i]));
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertEquals(Arrays.asList("Health's Quotes"), row(5));
        for (int i = 1; i < SCREENS.size(); i++) {
            // The short class name is cut down to its last segment, so SCREENS can list plain
            // class names.
            assertEquals(row(i).toString(), SCREENS.get(i), tap(i).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        InforActivityTest.confirmExit(more);
    }

    @Test
    public void optionAndAppRowsOpenMailStoreShareAndWebPages() throws Exception {
        openMore();
        // Positions 10 to 13 are mail, rating, share and the home page; 15 to 19 open store
        // listings, and 20 searches by publisher.
        Intent mail = tap(10);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(more.getString(R.string.mail), mail.getData().getSchemeSpecificPart());
        assertEquals("market://details?id=" + more.getPackageName(), tap(11).getDataString());
        Intent chooser = tap(12);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text must be the content_share string.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(more.getString(R.string.content_share), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(more.getString(R.string.url_home), tap(13).getDataString());
        String[] apps = {"app30dayall", "app30dayab", "app30daypushup", "app30daysquat", "pregnancy"};
        for (int i = 0; i < apps.length; i++) {
            assertEquals("market://details?id=com.example.android." + apps[i], tap(15 + i).getDataString());
        }
        String author = "pub:" + more.getString(R.string.author);
        assertEquals(author, tap(20).getData().getQueryParameter("q"));

        InforActivityTest.browserOnly(more);
        assertEquals("https://play.google.com/store/apps/details?id=" + more.getPackageName(), tap(11).getDataString());
        // Spaces in the author may be encoded as %20 in the URL, so they are turned back into
        // spaces before comparing.
        assertEquals("https://play.google.com/store/search?q=" + author, tap(20).getDataString().replace("%20", " "));
    }

    @Test
    public void removeAdsPurchaseFailsAndRestoreGrantsNothing() {
        openMore();
        assertEquals(Arrays.asList("Remove Ads"), row(9));
        tap(9);
        assertTrue(dialogTexts().containsAll(Arrays.asList("Remove ads", "Purchase", "Restore", "Close")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnPurchase).performClick();
        AppRun.idle();
        // The purchase does not go through in the test, and the dialog's second text reports the
        // failure.
        assertTrue(dialogTexts().get(1).startsWith("Purchase fail."));

        removeAds(R.id.dialogBtnRestorePurchase);
        // A restore with nothing bought closes the dialog, leaves the user without premium and
        // keeps the row.
        assertTrue(dialogTexts().contains("Restore") && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MySharedPreferences.getInstance(more).isPremium());
        assertEquals(Arrays.asList("Remove Ads"), row(9));
    }

    @Test
    public void restoreGrantsOnlyAPurchaseWithThePayloadAndPremiumHidesTheRow() {
        // A remove_ads purchase whose payload differs from the play_load string must not grant
        // premium.
        Inventory.addTestPurchase(new Purchase("remove_ads", "another payload"));
        openMore();
        removeAds(R.id.dialogBtnRestorePurchase);
        assertFalse(MySharedPreferences.getInstance(more).isPremium());

        Inventory.addTestPurchase(new Purchase("remove_ads", more.getString(R.string.play_load)));
        removeAds(R.id.dialogBtnRestorePurchase);
        assertTrue(MySharedPreferences.getInstance(more).isPremium());
        assertTrue(dialogTexts().contains("Restore the purchase info successfully"));
        // Once the user is premium, row 9 shows no text but keeps its place, since row 10 is still
        // Your Suggestion.
        assertEquals(new ArrayList<String>(), row(9));
        assertEquals(Arrays.asList("Your Suggestion"), row(10));
    }

    @Test
    public void theCurrentSectionStaysPinnedOnTopAndTakesTapsThere() {
        openMore();
        list.setSelection(12);
        AppRun.idle();
        // Draws the laid-out list once onto a bitmap before any touch is sent.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(12, list.getFirstVisiblePosition());
        // The pinned MORE OPTIONS row covers the top of the Share row: a tap there opens nothing.
        assertNull(touch(5));
        // Child 1 is position 13, the home page row; 5 px below its top, the tap falls below the
        // pinned header and reaches the row itself.
        int aboutUs = list.getChildAt(1).getTop() + 5;
        assertEquals(more.getString(R.string.url_home), touch(aboutUs).getDataString());
    }

    Intent touch(int y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at x 50, 50 ms apart, make a tap; the idle second lets the list deliver
        // the click it posts.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void whyAdsShowsThreePagesAndOkOnlyOnTheLast() {
        openMore();
        GiaithichQuangcaoActivity whyAds = open(7);
        ViewPager pager = (ViewPager) whyAds.findViewById(R.id.pager);
        View agree = whyAds.findViewById(R.id.btnAgree);
        String[] titles = whyAds.getResources().getStringArray(R.array.giaithich_quangcao_title_en);
        String[] contents = whyAds.getResources().getStringArray(R.array.giaithich_quangcao_content_en);
        // Visiting pages 0, 1, 2 and then 1 again checks that the OK button appears only on the
        // last page and hides again on leaving it.
        for (int page : new int[]{0, 1, 2, 1}) {
            pager.setCurrentItem(page);
            AppRun.idle();
            assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, agree.getVisibility());
        }
        // On the middle page all three pages are built: each title with its picture.
        int[] thumbs = {R.drawable.mobile510_ads_thumb0, R.drawable.mobile510_ads_thumb1, R.drawable.mobile510_ads_thumb2};
        int seen = 0;
        for (int i = 0; i < 3; i++) {
            View page = pager.getChildAt(i);
            // Pager children are not in page order, so each child's page index n is found from its
            // title.
            int n = Arrays.asList(titles).indexOf(((TextView) page.findViewById(R.id.txtTitleGiaithich)).getText().toString());
            assertEquals(contents[n], ((TextView) page.findViewById(R.id.txtContentGiaithich)).getText().toString());
            assertEquals(thumbs[n], shadowOf(((ImageView) page.findViewById(R.id.imgGiaithichQuangcao)).getDrawable()).getCreatedFromResId());
            seen |= 1 << n;
        }
        // seen gets bit n for each page index found; 7 is binary 111, so indices 0, 1 and 2 all
        // occurred.
        assertEquals(7, seen);
        pager.setCurrentItem(2);
        assertEquals("OK, I see", ((TextView) agree).getText().toString());
        agree.performClick();
        assertTrue(whyAds.isFinishing());
        // Reopening the screen checks that its close button finishes it too.
        GiaithichQuangcaoActivity again = open(7);
        again.findViewById(R.id.btnClose).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void quotesShowAQuoteFromTheDatabaseAndATapShowsAnother() {
        openMore();
        QuotesActivity quotes = open(5);
        List<String> all = new ArrayList<String>();
        // Collects every quote content in the Quotes table; the quote on screen must be one of
        // them.
        for (Object quote : new Select().from(Quotes.class).execute()) {
            all.add(((Quotes) quote).content);
        }
        TextView text = (TextView) quotes.findViewById(R.id.txtQuote);
        String first = text.getText().toString();
        assertTrue(first, all.contains(first));
        // Taps up to 100 times until the text changes, since a single tap may pick the same quote
        // again.
        for (int i = 0; i < 100 && first.equals(text.getText().toString()); i++) {
            text.performClick();
        }
        assertTrue(all.contains(text.getText().toString()) && !first.equals(text.getText().toString()));
    }

    @Test
    public void biorhythmShowsTodaysValuesAndChartFromTheBirthDate() {
        openMore();
        NhipSinhHocActivity biorhythm = open(6);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("Birth date"));
        DatePicker date = (DatePicker) picker.findViewById(R.id.datePicker);
        // The picker opens with its default birth date already set; DatePicker months count from
        // 0.
        assertEquals(Arrays.asList(1990, 0, 1), Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth()));
        picker.findViewById(R.id.dialogBtnClose).performClick();
        assertFalse(picker.isShowing());

        AppRun.click(biorhythm.getWindow().getDecorView(), R.id.imageRight);
        picker = ShadowDialog.getLatestDialog();
        date = (DatePicker) picker.findViewById(R.id.datePicker);
        Calendar birth = Calendar.getInstance();
        // A birth date seven days before today keeps the expected percentages the same on any run
        // day.
        birth.add(Calendar.DATE, -7);
        date.updateDate(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.dialogBtnChoose).performClick();
        assertFalse(picker.isShowing());
        // 7 days old: sin(2 pi 7/23), sin(2 pi 7/28), sin(2 pi 7/33)
        assertTrue(AppRun.texts(biorhythm.getWindow().getDecorView()).containsAll(
                Arrays.asList("Physical: 94%", "Emotional: 100%", "Intellectual: 97%")));
        LineChart chart = (LineChart) biorhythm.findViewById(R.id.lchartBiorhythm);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(30, chart.getData().getXVals().size());
        // Index 0 is today; physical (23 days) is 0 again at index 16, emotional (28) -100 at 14.
        int[][] expected = {{94, 16, 0}, {100, 14, -100}, {97, 26, 0}};
        // Each row of expected gives today's value, an index and the value at that index. Physical
        // returns to 0 when 7 plus 16 days fill its 23-day cycle, and emotional reaches day 21 of
        // 28, three quarters of a cycle, giving -100. Intellectual returns to 0 when 7 plus 26
        // days fill its 33-day cycle.
        for (int k = 0; k < 3; k++) {
            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(k);
            assertEquals(30, set.getEntryCount());
            assertEquals(expected[k][0], set.getEntryForXIndex(0).getVal(), 0);
            assertEquals(expected[k][2], set.getEntryForXIndex(expected[k][1]).getVal(), 0);
        }
    }
}
