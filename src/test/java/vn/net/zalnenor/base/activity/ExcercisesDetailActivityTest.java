/*
 * Robolectric tests of the exercise detail pager, reached from the Exercises tab. They check the
 * page index, the previous, next, video and zoom buttons that dim to half alpha where they cannot
 * act, and the zoom dialog's image scale. They also check the last page's video area: free users
 * get a purchase offer, while premium users download video ids, see an embedded player, and can
 * report by mail or replace the stored id. Helpers find a pager page through the fragment manager
 * and pull the video id out of the HTML the page's WebView last loaded.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.view.TouchImageView;
import vn.net.zalnenor.base.view.fragment.PagerFragment;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesDetailActivityTest {

    static String index(Activity detail) {
        // The first text of txtIndex, in the form current/total, such as "2/4".
        return AppRun.texts(detail.findViewById(R.id.txtIndex)).get(0);
    }

    static float alpha(Activity detail, int id) {
        // The view's alpha, 1 for an active button and 0.5 for a dimmed one in these tests.
        return detail.findViewById(id).getAlpha();
    }

    static void tap(Activity detail, int id) {
        AppRun.click(detail.getWindow().getDecorView(), id);
    }

    /** The view of the pager page at that position. */
    static View page(Activity detail, int position) {
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is cast to PagerFragment, so any other fragment type
            // there would throw ClassCastException; a page the pager has not created is not found
            // and ends in the AssertionError.
            if (((PagerFragment) fragment).getPosition() == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void pagerStepsThroughTheImagesToTheVideoAndZoomsImages() {
        Activity detail = ExcercisesActivityTest.openExercise(ExcercisesActivityTest.openTab(), 0);
        // Exercise row 0 has four pages, the last being the video; on the first page previous is
        // dimmed and next is not.
        assertEquals("1/4", index(detail));
        assertEquals(0.5f, alpha(detail, R.id.btnPrevious), 0);
        assertEquals(1f, alpha(detail, R.id.btnNext), 0);
        assertEquals(View.VISIBLE, page(detail, 0).findViewById(R.id.llTextAndPhoto).getVisibility());

        tap(detail, R.id.btnNext);
        assertEquals("2/4", index(detail));
        assertEquals(1f, alpha(detail, R.id.btnPrevious), 0);
        // An image alpha of 255 means the previous button's picture is drawn fully opaque, not
        // just its view.
        assertEquals(255, ((ImageView) detail.findViewById(R.id.btnPrevious)).getImageAlpha());

        // The video button jumps straight to the last page, where next, video and zoom are dimmed
        // and the text-and-photo area is gone.
        tap(detail, R.id.btnVideo);
        assertEquals("4/4", index(detail));
        for (int id : new int[] {R.id.btnNext, R.id.btnVideo, R.id.btnZoom}) {
            assertEquals(0.5f, alpha(detail, id), 0);
        }
        assertEquals(View.GONE, page(detail, 3).findViewById(R.id.llTextAndPhoto).getVisibility());
        // Taps on dimmed buttons do nothing: the index stays at 4/4 and no zoom dialog is created.
        tap(detail, R.id.btnZoom);
        tap(detail, R.id.btnNext);
        assertEquals("4/4", index(detail));
        assertNull(ShadowDialog.getLatestDialog());

        tap(detail, R.id.btnPrevious);
        assertEquals("3/4", index(detail));
        // On page 3 zoom is active again, and it opens a dialog that holds a TouchImageView.
        assertEquals(1f, alpha(detail, R.id.btnZoom), 0);
        tap(detail, R.id.btnZoom);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        TouchImageView image = (TouchImageView) zoom.findViewById(R.id.img);
        // A 100x50 picture fits a 300x300 view at 3x; the dialog's zoom 2 makes it 6x.
        image.layout(0, 0, 300, 300);
        image.setImageDrawable(new BitmapDrawable(detail.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // MSCALE_X of the image matrix is the horizontal scale, expected to be 6 within 0.001.
        assertEquals(6f, values[Matrix.MSCALE_X], 0.001f);
        AppRun.click(zoom.getWindow().getDecorView(), R.id.dialogBtnClose);
        assertFalse(zoom.isShowing());
    }

    /** Opens that row of the Exercises tab and goes to its video page. */
    static View videoPage(int row) {
        Activity detail = ExcercisesActivityTest.openExercise(ExcercisesActivityTest.openTab(), row);
        tap(detail, R.id.btnVideo);
        // After the video tap the current item is the last page, and that page's fragment view is
        // returned.
        return page(detail, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
    }

    static void tapInLatestDialog(int id) {
        // Clicks the button in whichever dialog was created last.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    static String embed(View page) {
        // Checks that the player is shown and the buy-or-download area is hidden before reading
        // the HTML, so a page without a video fails here.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llPlayVideo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llBuyOrDownload).getVisibility());
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data;
        // The pattern captures the text after the embed path up to the next double quote and puts
        // it in place of the whole match; since "." does not match line breaks, this gives the
        // bare id only when the HTML is on one line.
        return html.replaceAll(".*youtube.com/embed/([^\"]*)\".*", "$1");
    }

    @Test
    public void freeUserIsOfferedTheUnpaidPurchase() {
        // For a free user, row 1's player is hidden, and tapping the buy-or-download area opens
        // the "Remove ads" offer, whose purchase fails.
        View page = videoPage(1);
        assertEquals(View.GONE, page.findViewById(R.id.llPlayVideo).getVisibility());
        AppRun.click(page, R.id.llBuyOrDownload);
        Dialog removeAds = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(removeAds.getWindow().getDecorView()).contains("Remove ads"));
        tapInLatestDialog(R.id.dialogBtnPurchase);
        assertFalse(removeAds.isShowing());
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("Purchase fail."));

        AppRun.click(page, R.id.llBuyOrDownload);
        Dialog second = ShadowDialog.getLatestDialog();
        // Restore opens no newer dialog and closes the offer; the third offer is shut with its
        // close button, and premium stays false throughout.
        tapInLatestDialog(R.id.dialogBtnRestorePurchase);
        assertSame(second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
        AppRun.click(page, R.id.llBuyOrDownload);
        tapInLatestDialog(R.id.dialogBtnClose);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).isPremium());
    }

    @Test
    public void premiumDownloadGivesEveryExerciseItsVideo() {
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putPremium();
        // For a premium user the player stays hidden until download is tapped; after that the page
        // embeds its video, and exercises 1 and 8 have ids stored as well.
        View page = videoPage(4);
        assertEquals(View.GONE, page.findViewById(R.id.llPlayVideo).getVisibility());
        AppRun.click(page, R.id.llBuyOrDownload);
        assertEquals("rplz2GgMYks", embed(page));
        assertEquals("GmKAhvO7hcw", DatabaseManager.getExercisesWithId(1).video_id);
        assertEquals("1p3GUjh1URA", DatabaseManager.getExercisesWithId(8).video_id);
    }

    @Test
    public void premiumVideoPageShowsItsVideoAndItsInfoReportAndUpdate() {
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putPremium();
        // Exercise id 2 appears in row 1, so an id stored for it is embedded at once, with no
        // download.
        Exercises exercise = DatabaseManager.getExercisesWithId(2);
        exercise.video_id = "myOwnVideo1";
        exercise.save();
        View page = videoPage(1);
        assertEquals("myOwnVideo1", embed(page));

        // The info button opens a dialog titled "Guided Video"; report asks first, and on confirm
        // starts an ACTION_SENDTO intent whose scheme-specific part is the mail address.
        AppRun.click(page, R.id.btnInfo);
        assertEquals("Guided Video", AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        AppRun.click(page, R.id.btnReport);
        tapInLatestDialog(R.id.dialogBtnCloseApp);
        Intent mail = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@fitness.example", mail.getData().getSchemeSpecificPart());

        // Declining the update keeps the stored id; accepting replaces it, and the page then
        // embeds the new id.
        AppRun.click(page, R.id.btnUpdate);
        tapInLatestDialog(R.id.dialogBtnDonotCloseApp);
        assertEquals("myOwnVideo1", embed(page));
        AppRun.click(page, R.id.btnUpdate);
        tapInLatestDialog(R.id.dialogBtnCloseApp);
        assertEquals("2MDljhTA4W0", embed(page));
    }
}
