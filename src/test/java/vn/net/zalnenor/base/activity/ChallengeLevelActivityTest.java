/*
 * Robolectric tests that drive the app from its Challenges list into a level's 30-day grid, then
 * into a day's exercise list and the plank timer. They check views, dialogs, started intents and
 * the rows DatabaseManager keeps. Each test writes any progress it needs through the static
 * DatabaseManager calls before it opens a screen, so the screen reads that state when it is built.
 * The static helpers open screens, find views and read dialogs, and ChallengesActivityTest imports
 * them too. Level and day numbers given to DatabaseManager start at 1, while list rows and grid
 * positions start at 0.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.dbmanager.DatabaseManager.*;

import android.app.*;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.*;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.model.DayLevel;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.StartDays;

/** The level screen, and the day screen and timer it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeLevelActivityTest {

    /** Sets back the lax VM policy after a test that applied the one a phone starts the app with. */
    @After
    public void laxVmPolicy() {
        // StrictMode's VM policy is process-wide, so without this the policy set by initVmDefaults
        // would stay in force for later tests run in the same process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /** Launches the app and taps the level in the given row of the Challenges tab. */
    static ChallengeLevelActivity openLevel(int row) {
        Activity challenges = AppRun.launch();
        // The shadow's performItemClick fires the list's item-click listener for that adapter
        // position, so row 0 opens level 1 and row 1 opens level 2.
        shadowOf((ListView) challenges.findViewById(R.id.listView)).performItemClick(row);
        return AppRun.follow(challenges);
    }

    /**
     * Opens the level in that row, then taps the grid cell at that 0-based position, so openDay(0,
     * 0) lands on day 1 of level 1, titled "DAY 1 OF 30".
     */
    static DayDetailActivity openDay(int row, int position) {
        ChallengeLevelActivity level = openLevel(row);
        shadowOf((GridView) level.findViewById(R.id.gridView)).performItemClick(position);
        return AppRun.follow(level);
    }

    /**
     * The decor view holds the whole window, so a lookup by id from it reaches any view on the
     * screen.
     */
    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * This is the dialog created most recently, which may already be dismissed; several tests
     * check isShowing on it after closing one.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Looks the button up in the dialog's own view tree, not the activity's, then calls
     * AppRun.idle, so the caller's asserts come after whatever that runs.
     */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * The tests read index 0 of these texts as the dialog's title and index 1 as its message.
     */
    static List<String> texts(Dialog dialog) {
        return AppRun.texts(dialog.getWindow().getDecorView());
    }

    static MediaPlayer sound(Activity screen) throws Exception {
        // getDeclaredField searches only the runtime class itself, so mMediaPlayer must be
        // declared directly on ChallengeLevelActivity or DayDetailPlankActivity; a field inherited
        // from a superclass would throw NoSuchFieldException.
        Field player = screen.getClass().getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(screen);
    }

    static View cell(Activity level, int position) {
        GridView grid = (GridView) level.findViewById(R.id.gridView);
        // A null convertView makes the adapter build a new view from its current data, so a cell
        // can be read without a layout pass and right after the data changes.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The number picture that a new view of the cell loads. */
    static String number(Activity level, int position) {
        String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) cell(level, position).findViewById(R.id.imgThumb));
        return uri.substring(0, uri.indexOf(".png"));
    }

    static TextView date(Activity level, int position) {
        return (TextView) cell(level, position).findViewById(R.id.txtDay);
    }

    static String progress(Activity level) {
        // Label text and seek bar progress joined by a space: the label "Progress 10.0% | 27 days
        // left" with progress 3 gives "Progress 10.0% | 27 days left 3".
        return ((TextView) level.findViewById(R.id.txtProgress)).getText() + " "
                + ((SeekBar) level.findViewById(R.id.seekBar)).getProgress();
    }

    static View row(Activity day, int position) {
        // getChildAt counts laid-out children from the first visible row and returns null past
        // them, so this reaches only rows that are on screen.
        return ((ListView) day.findViewById(R.id.listView)).getChildAt(position);
    }

    static int icon(View root, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // lets the tests compare icons with R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void gridAndProgressFollowTheCompletedDays() throws Exception {
        // Three of thirty days done gives 10.0% with 27 days left and a seek bar at 3, as the
        // asserts below expect.
        for (int day = 1; day <= 3; day++) {
            completeLevelOfLevelAndDay(1, day);
        }
        ChallengeLevelActivity level = openLevel(0);
        GridView grid = (GridView) level.findViewById(R.id.gridView);
        assertEquals("BEGINNER LEVEL 1", text(level, R.id.lblTitle));
        assertEquals(30, grid.getAdapter().getCount());
        assertEquals("Progress 10.0% | 27 days left 3", progress(level));
        // Position 2 is day 3, which is done and shows picture _0; position 3 is day 4, a rest
        // day, which shows _4 together with the rest-day image.
        assertEquals("assets://Numbers/_0", number(level, 2));
        assertEquals("assets://Numbers/_4", number(level, 3));
        assertEquals(View.VISIBLE, cell(level, 3).findViewById(R.id.imgRestDay).getVisibility());

        // Day 4 is the next day due and a rest day, so one tap completes it: the sound plays and
        // progress becomes 4/30, shown as 13.3% with 26 left.
        shadowOf(grid).performItemClick(3);
        assertTrue(sound(level).isPlaying());
        assertEquals("Progress 13.3% | 26 days left 4", progress(level));
        assertEquals("assets://Numbers/_0", number(level, 3));

        // Position 5 is day 6 while day 5 is still open, so a locked dialog lists day 6 instead of
        // opening it; position 7, day 8, gets a rest-day message.
        shadowOf(grid).performItemClick(5);
        String locked = texts(dialog()).get(1);
        assertTrue(locked, locked.startsWith("Please fisrt complete all previous days") && locked.contains("Day 6 ------\n \n 45 secs Plank"));
        shadowOf(grid).performItemClick(7);
        assertTrue(texts(dialog()).get(1).contains("Day 8: REST"));
        // getNextStartedActivity removes the intent it returns, so null here shows that neither
        // locked tap started a screen, and the next call sees only the intent from tapping day 5.
        assertNull(shadowOf(level).getNextStartedActivity());
        shadowOf(grid).performItemClick(4);
        Intent day = shadowOf(level).getNextStartedActivity();
        assertEquals(5, ((DayLevel) day.getSerializableExtra(DayDetailActivity.EXTRA_DAY)).day_no.intValue());
    }

    @Test
    public void chosenStartDateIsStoredForTheLevelAndDatesShowInTheGrid() {
        // Row 1 is level 2, whose grid hides dates until a start date is stored.
        ChallengeLevelActivity level = openLevel(1);
        assertEquals(View.INVISIBLE, date(level, 0).getVisibility());
        AppRun.click(root(level), R.id.imageSchedule);
        // Closing the picker without choosing stores nothing, so the level's StartDays year stays
        // 0.
        tap(dialog(), R.id.dialogBtnClose);
        assertEquals(0, getStartDayOfLevel(2).year);

        choose(level, 2024, Calendar.FEBRUARY, 20);
        StartDays start = getStartDayOfLevel(2);
        // Calendar months start at 0, so FEBRUARY is stored as month 1; level 1's start date is
        // left unset.
        assertEquals("2024 1 20", start.year + " " + start.month + " " + start.day);
        assertEquals(0, getStartDayOfLevel(1).year);
        // Cell 0 is the start day, 20; cell 9 is 20 + 9 = 29, since 2024 is a leap year; cell 10
        // rolls over into March and is shown as "1/3".
        assertEquals("20 29 1/3", date(level, 0).getText() + " " + date(level, 9).getText() + " " + date(level, 10).getText());

        // A start two days back puts today at position 2, whose date text is pink while position
        // 1's is not.
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DATE, -2);
        choose(level, twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DATE));
        int pink = level.getResources().getColor(R.color.ab_workout_pink);
        assertEquals(pink, date(level, 2).getCurrentTextColor());
        assertNotEquals(pink, date(level, 1).getCurrentTextColor());
    }

    /**
     * Opens the schedule picker, sets its date with a 0-based month as in Calendar, and taps
     * choose; the picker reference is kept so that this same dialog is checked as closed.
     */
    static void choose(Activity level, int year, int month, int day) {
        AppRun.click(root(level), R.id.imageSchedule);
        Dialog picker = dialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month, day);
        tap(picker, R.id.dialogBtnChoose);
        assertFalse(picker.isShowing());
    }

    @Test
    public void all30DaysIconListsEveryDay() {
        // Level 1's list has one row per day; row 3 is day 4, a rest day, shown as "REST DAY"
        // instead of an exercise.
        ChallengeLevelActivity level = openLevel(0);
        AppRun.click(root(level), R.id.imageAll30days);
        ListView days = (ListView) AppRun.follow(level).findViewById(R.id.listView);
        assertEquals(30, days.getAdapter().getCount());
        assertEquals(Arrays.asList("DAY 1", "20 secs Plank"), AppRun.texts(days.getAdapter().getView(0, null, days)));
        assertEquals(Arrays.asList("DAY 4", "REST DAY"), AppRun.texts(days.getAdapter().getView(3, null, days)));
    }

    @Test
    public void all30DaysOfALevelWithNoDayRowsIsAnEmptyList() {
        // Deleting every Days row of level 2 leaves its all-30-days screen with nothing to list,
        // and it still opens, with an empty adapter.
        for (Days day : getDayWithLevelId(2)) {
            day.delete();
        }
        ChallengeLevelActivity level = openLevel(1);
        AppRun.click(root(level), R.id.imageAll30days);
        assertEquals(0, ((ListView) AppRun.follow(level).findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void shareIconSendsAPictureOfTheScreen() {
        StrictMode.initVmDefaults(RuntimeEnvironment.getApplication().getApplicationInfo());
        ChallengeLevelActivity level = openLevel(0);
        AppRun.click(root(level), R.id.imgShare);
        Intent send = shadowOf(level).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The EXTRA_STREAM URI's path must name a file with content, so the picture is written out
        // before the send intent starts.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void resetIconAsksThenClearsTheProgressAndStartDate() {
        // Level 3, in row 2, gets one completed day and a start date, so the reset has something
        // to clear.
        completeLevelOfLevelAndDay(3, 1);
        ChallengeLevelActivity level = openLevel(2);
        choose(level, 2024, Calendar.MARCH, 1);
        AppRun.click(root(level), R.id.imageRight);
        assertEquals("Do you want reset this level?", texts(dialog()).get(1));
        // In this confirm dialog, dialogBtnCloseApp is the accepting button, as in the exit dialog
        // whose texts end "No", "Yes".
        tap(dialog(), R.id.dialogBtnCloseApp);
        assertEquals(0, getStartDayOfLevel(3).year);
        // After the reset no day counts as done, so progress reads 0.0% with 30 days left, and the
        // dates disappear from the grid.
        assertEquals("Progress 0.0% | 30 days left 0", progress(level));
        assertEquals(View.INVISIBLE, date(level, 0).getVisibility());
    }

    @Test
    public void timerCompletesTheExerciseAndTheDayScreenCongratulates() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DayDetailActivity day = openDay(0, 0);
        assertEquals("DAY 1 OF 30", text(day, R.id.lblTitle));
        assertEquals(Arrays.asList("20 secs Plank"), AppRun.texts(day.findViewById(R.id.listView)));

        // Row 0's complete icon opens the timer; this first run is cancelled and returns
        // RESULT_CANCELED without counting the exercise.
        AppRun.click(row(day, 0), R.id.imgComplete);
        DayDetailPlankActivity timer = AppRun.follow(day);
        AppRun.click(root(timer), R.id.btnCancel);
        assertTrue(timer.isFinishing());
        // the system pauses a closed screen; that stops its timer thread
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(timer);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(timer).getResultCode());

        AppRun.click(row(day, 0), R.id.imgComplete);
        timer = AppRun.follow(day);
        View root = root(timer);
        // Summary and count joined by a space: "20 Plank" and a count of 20 for day 1's 20-second
        // plank.
        assertEquals("20 Plank 20", text(timer, R.id.txtSumary) + " " + text(timer, R.id.txtCount));
        assertTrue(sound(timer).isPlaying());
        // btnStop toggles the timer: the first tap shows the resume icon and the second shows the
        // pause icon again.
        AppRun.click(root, R.id.btnStop);
        assertEquals(R.drawable.ex_resume, icon(root, R.id.btnStop));
        AppRun.click(root, R.id.btnStop);
        assertEquals(R.drawable.ex_pause, icon(root, R.id.btnStop));

        // Skip ends the exercise at once: the sound plays, and both the exercise of level 1 day 1
        // and the day itself are stored as complete.
        AppRun.click(root, R.id.skip);
        assertTrue(sound(timer).isPlaying());
        assertEquals(1, countCompleteExWithLevelIdAndDayNo(1, 1));
        assertEquals(1, countCompleteDayWithLevelID(1));
        // The timer screen finishes only after one more second of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the timer's
        // result code and intent are delivered to the day screen here; that result brings up the
        // Congratulations dialog.
        shadowOf(day).receiveResult(timer.getIntent(), shadowOf(timer).getResultCode(), shadowOf(timer).getResultIntent());
        AppRun.idle();
        Dialog done = dialog();
        assertEquals("Congratulations", texts(done).get(0));
        tap(done, R.id.dialogBtnClose);
        assertTrue(day.isFinishing());
    }

    @Test
    public void aLaterRowShowsTheErrorWhoseOkLeavesTheDayScreen() {
        Days second = new Days();
        // A second exercise for level 3 day 1, exercise 2 with count 90, listed as "1 min 30 secs
        // Side Plank" because 90 seconds is one minute and thirty seconds.
        second.level = 3; second.day_no = 1; second.ex_id = 2; second.no_ex = 2; second.count_ex = 90;
        second.save();
        DayDetailActivity day = openDay(2, 0);
        assertEquals(Arrays.asList("40 secs Straight Arm Plank", "1 min 30 secs Side Plank"),
                AppRun.texts(day.findViewById(R.id.listView)));
        // Completing row 1 while row 0 is still open starts nothing and shows an error instead;
        // that error's close button also finishes the day screen.
        AppRun.click(row(day, 1), R.id.imgComplete);
        assertNull(shadowOf(day).getNextStartedActivity());
        Dialog error = dialog();
        assertEquals("Please fisrt complete all previous exercises!!!", texts(error).get(1));
        tap(error, R.id.dialogBtnClose);
        assertTrue(day.isFinishing());
    }

    @Test
    public void restDayShowsTheRestPanel() {
        // With days 1 to 4 of level 2 stored as done, position 3 (day 4) opens as a rest day: the
        // rest panel shows and the exercise list is gone.
        for (int day = 1; day <= 4; day++) {
            completeLevelOfLevelAndDay(2, day);
        }
        DayDetailActivity day = openDay(1, 3);
        assertEquals(View.VISIBLE, day.findViewById(R.id.llRestDay).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void viewIconOpensTheExerciseDetail() {
        DayDetailActivity day = openDay(1, 0);
        // The first row of level 2 day 1 is Side Plank, and its view icon opens that exercise's
        // detail screen.
        AppRun.click(row(day, 0), R.id.imgView);
        assertEquals("Side Plank", text(AppRun.follow(day), R.id.lblTitle));
    }

    @Test
    public void resetIconOfADayAsksThenResetsThatDayAndTheLaterOnes() {
        // Days 1 to 3 of level 1 each get exercise 1 and the day itself marked complete.
        for (int day = 1; day <= 3; day++) {
            completeDayWithLevelIDAndDayAndEx(1, day, 1);
            completeLevelOfLevelAndDay(1, day);
        }
        // Position 1 is day 2, whose row shows the done icon _0 before the reset.
        DayDetailActivity day = openDay(0, 1);
        assertEquals(R.drawable._0, icon(row(day, 0), R.id.imgComplete));
        AppRun.click(root(day), R.id.imageRight);
        assertEquals("Do you want reset this level begin this day?", texts(dialog()).get(1));
        tap(dialog(), R.id.dialogBtnCloseApp);
        // Resetting from day 2 keeps day 1, with its one completed day and exercise, and clears
        // day 2 onward; day 3's exercise count drops to 0 and day 2's row goes back to the timer
        // icon.
        assertEquals(1, countCompleteDayWithLevelID(1));
        assertEquals(1, countCompleteExWithLevelIdAndDayNo(1, 1));
        assertEquals(0, countCompleteExWithLevelIdAndDayNo(1, 3));
        assertEquals(R.drawable.btn_timer_plank, icon(row(day, 0), R.id.imgComplete));
    }
}
