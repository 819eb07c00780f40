/*
 * Robolectric tests for reminder alarms stored as Events rows. Each row holds an hour, a minute,
 * seven comma-separated true or false day flags built by days, and an enable flag.
 * AlarmManagerHelper.setAlarms schedules the enabled rows, and each scheduled PendingIntent
 * carries the event id. The first test checks every next trigger time against at; the second fires
 * one alarm and follows its notification to the screen that its tap opens.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /** "true" for the given days (Sunday = 0) and "false" for the others, as the detail screen writes them. */
    static String days(int... checked) {
        boolean[] on = new boolean[7];
        for (int day : checked) {
            // % 7 wraps a day past Saturday, so today + 2 on a Friday (5) marks Sunday (0).
            on[day % 7] = true;
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            s.append(i > 0 ? "," : "").append(on[i]);
        }
        return s.toString();
    }

    static Events event(int hour, int minute, String days, int enable) {
        // save writes the row and gives the event the Id that the assertions use.
        Events event = new Events(null, hour, minute, days, enable);
        event.save();
        return event;
    }

    /** Today (plus the given days) at hour:minute. */
    static long at(Calendar now, int plusDays, int hour, int minute) {
        // Works on a clone so the caller's now stays unchanged; seconds and milliseconds are
        // zeroed to match whole-minute alarm times.
        Calendar time = (Calendar) now.clone();
        time.add(Calendar.DATE, plusDays);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    @Test
    public void enabledAlarmsRingAtTheirNextTimeOnACheckedDay() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK starts at 1 for Sunday, so subtracting 1 gives the Sunday = 0 index that
        // days expects.
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        // Midnight today has already passed, so this alarm must skip ahead to its other checked
        // day, two days later.
        Events passedToday = event(0, 0, days(today, today + 2), 1);
        Events laterToday = event(23, 59, days(today), 1);
        // With no day checked this is a one-time alarm, due at the next midnight, which is
        // tomorrow.
        Events once = event(0, 0, days(), 1);
        // This event is disabled, so it must not be scheduled, leaving three alarms.
        event(0, 0, days(0, 1, 2, 3, 4, 5, 6), 0);
        AlarmManagerHelper.setAlarms(context);

        Map<Integer, Long> times = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // Alarms are keyed by the event id extra of their PendingIntent, so the order of
            // scheduling does not matter.
            times.put(shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmManagerHelper.EXTRA_EVENT_ID, 0), alarm.getTriggerAtMs());
        }
        long later = at(now, 0, 23, 59);
        assertEquals(3, times.size());
        assertEquals(at(now, 2, 0, 0), (long) times.get(passedToday.Id));
        // 23:59 today if that is still ahead; otherwise the same time a week later, the next time
        // today's weekday is checked.
        assertEquals(later > now.getTimeInMillis() ? later : at(now, 7, 23, 59), (long) times.get(laterToday.Id));
        assertEquals(at(now, 1, 0, 0), (long) times.get(once.Id));
    }

    @Test
    public void ringingPostsTheReminderWhoseTapOpensTheApp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Events once = event(6, 0, days(), 1);
        AlarmManagerHelper.setAlarms(context);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires the alarm's PendingIntent directly; idle lets the work it triggers run.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        AppRun.idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with the event id as its id.
        Notification reminder = shadowOf(manager).getNotification(once.Id);
        assertEquals("It's time for your workout!", reminder.extras.getString(Notification.EXTRA_TEXT));
        // A one-time alarm is switched off once it has rung, so nothing is scheduled again.
        assertEquals(0, DatabaseManager.getEventWithId(once.Id).enable);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        PendingIntent tap = reminder.contentIntent;
        tap.send();
        Activity notification = AppRun.start(shadowOf(context).getNextStartedActivity());
        // Before the app has been launched, the screen opened by the tap finishes at once after
        // starting the splash screen.
        assertTrue(notification.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(notification).getNextStartedActivity().getComponent().getClassName());

        AppRun.launch();
        tap.send();
        notification = AppRun.start(shadowOf(context).getNextStartedActivity());
        assertTrue(notification.isFinishing());
        // Once the app has been launched, the same tap just finishes and starts nothing.
        assertNull(shadowOf(notification).getNextStartedActivity());
    }
}
