/*
 * Robolectric tests of the Exercises tab: its list of eight exercises, a row tap that opens
 * ExcercisesDetailActivity, the exit prompt on back, and the tab buttons with their one-second
 * guard against repeated taps. ExcercisesDetailActivityTest reuses openTab and openExercise to
 * reach the detail screen.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesActivityTest {

    /** Launches the app and taps the Exercises tab. */
    static Activity openTab() {
        // Returns the screen that comes up after the tab tap, which the tests check is an
        // ExcercisesActivity.
        return AppRun.tab(AppRun.launch(), R.id.btnExcercises);
    }

    /** Taps a tab button once the 1000 ms tap guard has passed. */
    static void tapTab(Activity screen, int id) {
        // Only after the clock has moved on the full 1000 ms does the tap get through; the second
        // taps in the tests below skip this wait and are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppRun.click(screen.getWindow().getDecorView(), id);
    }

    /** Taps the row of the list and shows the detail screen it opens. */
    static Activity openExercise(Activity list, int row) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Passes the laid-out child view and its id to the listener, so the row must be on screen
        // for getChildAt to give that view instead of null.
        listView.performItemClick(listView.getChildAt(row), row, listView.getItemIdAtPosition(row));
        return AppRun.follow(list);
    }

    @Test
    public void listsTheEightExercisesAndATapOpensThatOne() {
        Activity screen = openTab();
        assertTrue(screen instanceof ExcercisesActivity);
        assertEquals("PLANK EXERCISES", ((TextView) screen.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals(R.drawable.tab2_1, shadowOf(((ImageView) screen.findViewById(R.id.btnExcercises)).getDrawable()).getCreatedFromResId());
        ListView listView = (ListView) screen.findViewById(R.id.listView);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // The first text of each fresh row view is the exercise name.
            names.add(AppRun.texts(listView.getAdapter().getView(i, null, listView)).get(0));
        }
        assertEquals(Arrays.asList("Elbow Plank", "Side Plank", "Straight Arm Plank", "Reverse Plank", "Plank Jacks",
                "Plank With Leg Raise", "Spider Plank", "Plank Up Down"), names);

        Activity detail = openExercise(screen, 3);
        assertTrue(detail instanceof ExcercisesDetailActivity);
        // The detail screen's first two texts are the exercise name and its page index, "1/3" for
        // Reverse Plank; the list screen stays open beneath it.
        assertEquals(Arrays.asList("Reverse Plank", "1/3"), AppRun.texts(detail.findViewById(android.R.id.content)).subList(0, 2));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity screen = openTab();
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // dialogBtnDonotCloseApp dismisses the prompt and keeps the screen, while
        // dialogBtnCloseApp on the second prompt finishes it.
        AppRun.click(dialog.getWindow().getDecorView(), R.id.dialogBtnDonotCloseApp);
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogBtnCloseApp);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabButtonsSwitchTabsButIgnoreASecondTapWithinASecond() {
        // buttons and tabs match by index. Each pass launches afresh, taps one button after the
        // guard, and then at once taps the next button in the cycle, with the modulo wrapping from
        // btnMore back to btnChallenges.
        int[] buttons = {R.id.btnChallenges, R.id.btnAlarm, R.id.btnInfor, R.id.btnMore};
        Class<?>[] tabs = {ChallengesActivity.class, AlarmActivity.class, InforActivity.class, MoreActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = openTab();
            tapTab(screen, buttons[i]);
            assertEquals(tabs[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
            AppRun.click(screen.getWindow().getDecorView(), buttons[(i + 1) % buttons.length]);
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
