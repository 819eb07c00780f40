/*
 * Robolectric tests of the Challenges tab that the launcher opens. They cover its six level rows,
 * the locked last two rows with their purchase and restore dialogs, and the premium flag that
 * unlocks them. They also cover the bar chart of completed days per level, the tip popup, the exit
 * prompt and the tab buttons' one-second tap guard. The dialog and view helpers come from
 * ChallengeLevelActivityTest through its static import.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ChallengeLevelActivityTest.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.utility.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class ChallengesActivityTest {

    @Test
    public void launcherOpensTheChallengesTabWithSixLevels() {
        Activity screen = AppRun.launch();
        assertTrue(screen instanceof ChallengesActivity);
        assertTrue(AppRun.texts(screen.findViewById(R.id.layoutHeader)).contains("30 DAY PLANK"));
        ListView levels = (ListView) screen.findViewById(R.id.listView);
        assertEquals(6, levels.getAdapter().getCount());
        assertEquals(R.drawable.tab1_1, shadowOf(((ImageView) screen.findViewById(R.id.btnChallenges)).getDrawable()).getCreatedFromResId());
        // Rows 0 to 3 show the open arrow, while rows 4 and 5 show muiten10 without premium; the
        // premium test below shows row 4 switching to the open arrow.
        assertEquals(R.drawable.muiten, arrowOf(levels, 3));
        assertEquals(R.drawable.muiten10, arrowOf(levels, 4));
        assertEquals(R.drawable.muiten10, arrowOf(levels, 5));
    }

    static int arrowOf(ListView levels, int position) {
        // Builds a fresh row view from the adapter and reads the drawable resource its arrow was
        // created from.
        ImageView arrow = (ImageView) levels.getAdapter().getView(position, null, levels).findViewById(R.id.imgMuiten);
        return shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lockedLevelOffersAPurchaseThatFailsAndARestoreThatGrantsNothing() {
        Activity screen = AppRun.launch();
        ListView levels = (ListView) screen.findViewById(R.id.listView);
        shadowOf(levels).performItemClick(4);
        Dialog offer = dialog();
        // performClick is used instead of tap, so the "Please wait..." progress dialog can be
        // checked before AppRun.idle lets the purchase attempt end.
        offer.findViewById(R.id.dialogBtnPurchase).performClick();
        Dialog progress = dialog();
        assertTrue(progress.isShowing() && texts(progress).contains("Please wait..."));
        AppRun.idle();
        assertFalse(progress.isShowing() || offer.isShowing());
        // The purchase fails here: both the progress dialog and the offer close, and a message
        // starting "Purchase fail." appears.
        assertTrue(texts(dialog()).get(1).startsWith("Purchase fail."));

        shadowOf(levels).performItemClick(5);
        Dialog restore = dialog();
        // Restoring grants nothing, since no newer dialog appears and the premium flag stays
        // false; a later close leaves no dialog showing and no screen started.
        tap(restore, R.id.dialogBtnRestorePurchase);
        assertSame(restore, dialog());
        assertFalse(MySharedPreferences.getInstance(screen).isPremium());
        shadowOf(levels).performItemClick(5);
        tap(dialog(), R.id.dialogBtnClose);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void premiumOpensTheAdvancedLevels() {
        // The flag is set before launch, so the list reads it when the screen is built.
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putPremium();
        Activity screen = AppRun.launch();
        ListView levels = (ListView) screen.findViewById(R.id.listView);
        assertEquals(R.drawable.muiten, arrowOf(levels, 4));
        shadowOf(levels).performItemClick(5);
        // Row 5 now opens its level instead of an offer; the title is read straight from the
        // activity's titleView field.
        assertEquals("ADVANCED LEVEL 2", ((ChallengeLevelActivity) AppRun.follow(screen)).titleView.getText().toString());
    }

    @Test
    public void chartShowsTheCompletedDaysOfEachLevel() {
        Activity screen = AppRun.launch();
        // Progress is stored after launch but before the chart dialog opens, and the bars still
        // show it, so the chart reads the data when it opens.
        DatabaseManager.completeLevelOfLevelAndDay(1, 1);
        DatabaseManager.completeLevelOfLevelAndDay(1, 2);
        DatabaseManager.completeLevelOfLevelAndDay(3, 1);
        AppRun.click(root(screen), R.id.imageRight);
        Dialog dialog = dialog();
        BarData data = ((BarChart) dialog.findViewById(R.id.chart1)).getData();
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), data.getXVals());
        float[] days = new float[6];
        for (int bar = 0; bar < 6; bar++) {
            days[bar] = data.getDataSetByIndex(0).getEntryForXIndex(bar).getVal();
        }
        // Bar i stands for level i + 1: two days for level 1, one for level 3 and zero for the
        // rest, compared with zero tolerance.
        assertArrayEquals(new float[]{2, 0, 1, 0, 0, 0}, days, 0);
        tap(dialog, R.id.dialogBtnClose);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipShowsOnTheFirstTwoVisitsOnly() {
        // Each pass launches the app again; the tip popup shows on the first two launches only,
        // and each one is dismissed before the next launch.
        for (int visit = 1; visit <= 3; visit++) {
            AppRun.launch();
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertEquals(visit <= 2, tip.isShowing());
            tip.dismiss();
        }
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        Activity screen = AppRun.launch();
        screen.onBackPressed();
        // The "No" button keeps the screen; the second back press shows the full prompt, whose
        // "Yes" finishes the screen and sets the application's last activity to "".
        tap(dialog(), R.id.dialogBtnDonotCloseApp);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        Dialog exit = dialog();
        assertEquals(Arrays.asList("Exit", "Do you want to exit?", "No", "Yes"), texts(exit));
        tap(exit, R.id.dialogBtnCloseApp);
        assertTrue(screen.isFinishing());
        assertEquals("", ((MyApplication) screen.getApplication()).getLastActivity());
    }

    @Test
    public void tabButtonOpensItsTabAndASecondTapWithinASecondDoesNothing() {
        // Moves the clock a second on so the first tab tap passes the guard; the second tap comes
        // right after, falls inside the guard and starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = AppRun.launch();
        View root = root(screen);
        AppRun.click(root, R.id.btnAlarm);
        assertTrue(AppRun.follow(screen) instanceof AlarmActivity);
        assertTrue(screen.isFinishing());
        AppRun.click(root, R.id.btnMore);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
