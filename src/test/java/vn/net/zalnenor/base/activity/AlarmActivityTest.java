/*
 * Drives the Alarm tab through the real app. Each test launches from the launcher, opens the tab,
 * then adds, edits or deletes alarms through the list and the detail screen. It checks the stored
 * Events rows, the alarms handed to AlarmManager and the texts the list shows. The helpers wrap
 * taps, the one-second click guard and re-reading the list after the detail screen finishes.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;
import vn.net.zalnenor.base.view.TimePickerView;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    /**
     * Monday to Friday boxes, tapped in a loop to clear the weekdays from the default every-day
     * selection.
     */
    static final int[] WEEKDAYS = {R.id.checkboxMon, R.id.checkboxTue, R.id.checkboxWed, R.id.checkboxThu, R.id.checkboxFri};

    /** Launches the app and taps the Alarm tab (a second after start, past the tab debounce). */
    static Activity alarmTab() {
        return AppRun.tab(AppRun.launch(), R.id.btnAlarm);
    }

    /** Lets the one-second click guard of the screens pass. */
    static void pause() {
        // 1100 ms rather than 1000 leaves a margin past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static void tap(Activity screen, int id) {
        // Searches the whole window, so the id may sit anywhere in the screen's layout, and idles
        // the main looper after the click.
        AppRun.click(screen.getWindow().getDecorView(), id);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> rows(Activity alarm) {
        // Calls onResume directly, in place of the return from the detail screen, so the list
        // shows what was saved. Each row then yields its time, repeat label and ON or OFF, in list
        // order.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(alarm);
        AppRun.idle();
        return AppRun.texts(alarm.findViewById(R.id.listViewAlarm));
    }

    static int icon(View view) {
        // Identifies the image by the drawable resource Robolectric recorded when the drawable was
        // created.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    static String hhmm() {
        Calendar now = Calendar.getInstance();
        // Same HH:mm form the detail screen shows for a new alarm's starting time.
        return String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    @Test
    public void addIconAddsAnAlarmThatIsScheduledAndListed() {
        Activity alarm = alarmTab();
        // The list starts empty here, so the hint shows before any alarm exists.
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.txtNoAlarm).getVisibility());
        assertTrue(AppRun.texts(alarm.getWindow().getDecorView()).contains("No alarm yet. Tap + to add one."));

        // The time is read before and after the tap, so the check passes even when a minute
        // boundary falls between them.
        String before = hhmm();
        tap(alarm, R.id.imageRight);
        Activity detail = AppRun.follow(alarm);
        assertEquals("ADD ALARM", text(detail, R.id.lblTitle));
        assertTrue(Arrays.asList(before, hhmm()).contains(text(detail, R.id.textViewTime)));
        // A new alarm starts enabled with every day ticked: Wednesday is sampled, and all seven
        // days read as Everyday.
        assertTrue(((CheckBox) detail.findViewById(R.id.checkboxEnable)).isChecked());
        assertTrue(((CheckBox) detail.findViewById(R.id.checkboxWed)).isChecked());
        assertEquals("Everyday", text(detail, R.id.txtRepeatDays));

        pause();
        tap(detail, R.id.rlTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePickerView) dialog.findViewById(R.id.timePicker)).init(7, 5);
        // The button itself is passed as the root; findViewById matches the view it is called on,
        // so the click lands on it.
        AppRun.click(dialog.findViewById(R.id.dialogBtnChoose), R.id.dialogBtnChoose);
        // Hours 7 and minutes 5 come back padded as 07:05.
        assertEquals("07:05", text(detail, R.id.textViewTime));

        pause();
        tap(detail, R.id.rlRepeat);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSelectDays).getVisibility());
        for (int day : WEEKDAYS) {
            tap(detail, day);
        }
        // Clearing Monday to Friday from Everyday leaves Sunday and Saturday, with Sun listed
        // first.
        assertEquals("Sun, Sat", text(detail, R.id.txtRepeatDays));
        tap(detail, R.id.checkboxSun);
        tap(detail, R.id.checkboxSat);
        // With no day ticked, the label falls back to Once.
        assertEquals("Once", text(detail, R.id.txtRepeatDays));
        tap(detail, R.id.checkboxSat);
        tap(detail, R.id.checkboxSun);
        // Ticking Saturday before Sunday still gives Sun, Sat, so the label follows week order,
        // not tap order.
        assertEquals("Sun, Sat", text(detail, R.id.txtRepeatDays));

        pause();
        tap(detail, R.id.imageRight);
        // A double tap on ADD saves once.
        tap(detail, R.id.imageRight);
        assertTrue(detail.isFinishing());
        assertEquals(1, DatabaseManager.getAllEvents().size());
        // Robolectric's AlarmManager shadow records each scheduled alarm, so this counts exactly
        // what the save handed to the system.
        assertEquals(1, shadowOf(alarms(detail)).getScheduledAlarms().size());
        assertEquals(Arrays.asList("07:05", "Sun, Sat", "ON"), rows(alarm));
    }

    @Test
    public void rowOpensItsAlarmAndUpdateWritesOverThatRow() {
        // The seed is an enabled 06:00 event with seven day flags. Only the second flag is set and
        // it reads as Mon, and a later tick of Saturday sets the last flag, so the flags run
        // Sunday to Saturday.
        new Events(null, 6, 0, "false,true,false,false,false,false,false", 1).save();
        Activity alarm = alarmTab();
        // The seeded row bypassed the screens, so its alarm is scheduled here by hand; that lets
        // the later disable be seen cancelling it.
        AlarmManagerHelper.setAlarms(alarm);
        assertEquals(Arrays.asList("06:00", "Mon", "ON"), rows(alarm));

        ((ListView) alarm.findViewById(R.id.listViewAlarm)).getChildAt(0).performClick();
        Activity detail = AppRun.follow(alarm);
        assertEquals("UPDATE ALARM", text(detail, R.id.lblTitle));
        assertEquals("06:00", text(detail, R.id.textViewTime));
        assertEquals("Mon", text(detail, R.id.txtRepeatDays));
        assertTrue(((CheckBox) detail.findViewById(R.id.checkboxMon)).isChecked());
        assertFalse(((CheckBox) detail.findViewById(R.id.checkboxSun)).isChecked());

        // Unticking Enable is what makes the save store enable 0 and leave no scheduled alarm.
        tap(detail, R.id.checkboxEnable);
        tap(detail, R.id.checkboxSat);
        assertEquals("Mon, Sat", text(detail, R.id.txtRepeatDays));
        pause();
        tap(detail, R.id.imageRight);

        assertTrue(detail.isFinishing());
        List<Events> all = DatabaseManager.getAllEvents();
        assertEquals(1, all.size());
        // Saturday, the last flag, is now set beside Monday, and the row count above shows the
        // update overwrote the row rather than adding one.
        assertEquals("false,true,false,false,false,false,true", all.get(0).edays);
        assertEquals(0, all.get(0).enable);
        assertTrue(shadowOf(alarms(detail)).getScheduledAlarms().isEmpty());
        assertEquals(Arrays.asList("06:00", "Mon, Sat", "OFF"), rows(alarm));
    }

    @Test
    public void editModeDeletesAfterAskingAndDoneSwitchesBack() {
        // Two every-day alarms: the 06:00 one sits in row 0, which is why 08:30 is the row left
        // after deleting row 0.
        new Events(null, 6, 0, "true,true,true,true,true,true,true", 1).save();
        new Events(null, 8, 30, "true,true,true,true,true,true,true", 1).save();
        Activity alarm = alarmTab();
        AlarmManagerHelper.setAlarms(alarm);
        ListView list = (ListView) alarm.findViewById(R.id.listViewAlarm);

        // The left icon toggles edit mode. In edit mode it shows the done icon, and each row's
        // right image becomes a close button.
        tap(alarm, R.id.imageLeft);
        assertEquals(R.drawable.icon_done, icon(alarm.findViewById(R.id.imageLeft)));
        View delete = list.getChildAt(0).findViewById(R.id.imgDelete);
        assertEquals(R.drawable.btn_close, icon(delete));
        // The close button asks for confirmation in a dialog instead of deleting straight away.
        AppRun.click(delete, R.id.imgDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("Do you want delete this?"));
        // Confirms through the dialog's dialogBtnCloseApp button.
        AppRun.click(dialog.getWindow().getDecorView(), R.id.dialogBtnCloseApp);

        // The list is read without calling onResume, so the delete refreshes it in place.
        assertEquals(Arrays.asList("08:30", "Everyday", "ON"), AppRun.texts(list));
        // Only the deleted row's alarm was cancelled; the 08:30 one stays scheduled.
        assertEquals(1, shadowOf(alarms(alarm)).getScheduledAlarms().size());

        tap(alarm, R.id.imageLeft);
        assertEquals(R.drawable.icon_edit, icon(alarm.findViewById(R.id.imageLeft)));
        // Leaving edit mode puts the arrow image back in each row.
        View arrow = list.getChildAt(0).findViewById(R.id.imgDelete);
        assertEquals(R.drawable.muiten, icon(arrow));
        // Back in browse mode the arrow no longer deletes: a tap on it goes to the row.
        assertFalse(arrow.isClickable());
    }
}
