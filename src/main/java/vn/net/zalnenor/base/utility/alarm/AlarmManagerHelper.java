package vn.net.zalnenor.base.utility.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;

/**
 * Schedules one alarm per enabled Events row. Each row has its own PendingIntent, with the row's
 * Id as request code, so cancelling and rescheduling address the same alarm.
 */
public class AlarmManagerHelper {

	public static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";

	public static void setAlarms(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (Events event : DatabaseManager.getEnableEvents()) {
			// set replaces an alarm with an equal PendingIntent, so calling setAlarms again does
			// not add duplicates.
			alarmManager.set(AlarmManager.RTC_WAKEUP, getNextTime(event), createPendingIntent(context, event));
		}
	}

	/**
	 * Cancels the alarms of the rows enabled now, so callers run it before they change or delete a
	 * row.
	 */
	public static void cancelAlarms(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (Events event : DatabaseManager.getEnableEvents()) {
			alarmManager.cancel(createPendingIntent(context, event));
		}
	}

	/**
	 * edays holds "true"/"false" for Sunday through Saturday. The alarm rings at ehour:eminute
	 * today if that is still ahead and today is checked, otherwise on the next checked day; with no
	 * day checked it rings once, at the next ehour:eminute.
	 */
	static long getNextTime(Events event) {
		// edays needs seven entries, Sunday to Saturday, or indexing by weekday runs past the
		// array.
		String[] days = event.edays.split(",");
		boolean once = !event.edays.contains("true");
		Calendar now = Calendar.getInstance();
		Calendar time = Calendar.getInstance();
		// Example: now Monday 09:00, alarm 08:00, only Wednesday checked. Monday's time has passed
		// and Tuesday is unchecked, so it rings Wednesday 08:00.
		time.set(Calendar.HOUR_OF_DAY, event.ehour);
		time.set(Calendar.MINUTE, event.eminute);
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		// DAY_OF_WEEK runs from SUNDAY = 1, so minus 1 indexes days.
		while (!time.after(now) || !(once || "true".equals(days[time.get(Calendar.DAY_OF_WEEK) - 1]))) {
			// Steps one day at a time: at most eight steps when a day is checked, at most one when
			// it rings once.
			time.add(Calendar.DATE, 1);
		}
		return time.getTimeInMillis();
	}

	private static PendingIntent createPendingIntent(Context context, Events event) {
		// The Id is both request code and extra. FLAG_UPDATE_CURRENT keeps the extra current, and
		// FLAG_IMMUTABLE stops the receiver of the intent from changing it.
		int eventId = event.Id;
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra(EXTRA_EVENT_ID, eventId);
		return PendingIntent.getBroadcast(context, eventId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
