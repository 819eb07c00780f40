package vn.net.zalnenor.base.utility.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.NotificationActivity;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;

/**
 * Receives the alarms of AlarmManagerHelper: posts the reminder, whose tap opens
 * NotificationActivity, then schedules the next alarms.
 */
public class AlarmReceiver extends BroadcastReceiver {

	public static final String CHANNEL_ID = "alarm";

	@Override
	public void onReceive(Context context, Intent intent) {
		// The row's Id serves as request code and notification id, one reminder per alarm.
		int eventId = intent.getIntExtra(AlarmManagerHelper.EXTRA_EVENT_ID, 0);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		// Channels exist only from Android O. Creating an existing id again leaves the user's
		// channel settings in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Alarm", NotificationManager.IMPORTANCE_HIGH));
			builder.setChannelId(CHANNEL_ID);
		}
		Intent openIntent = new Intent(context, NotificationActivity.class);
		// NEW_TASK is required to start an activity from a receiver's context.
		openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setSmallIcon(R.drawable.tab3_1)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText("It's time for your workout!")
				.setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, eventId, openIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// A newer reminder of the same row replaces an unread one instead of stacking.
		manager.notify(eventId, builder.build());

		// A row with no day checked rings once, so it is switched off before rescheduling.
		Events event = DatabaseManager.getEventWithId(eventId);
		if (!event.edays.contains("true")) {
			event.enable = 0;
			event.save();
		}
		// This reschedules every enabled row. The save comes first, so a row just switched off is
		// left out.
		AlarmManagerHelper.setAlarms(context);
	}
}
