/*
 * Converts between "yyyy/MM/dd" strings, Dates and epoch milliseconds, and does day arithmetic on
 * top of that. It also finds the day of the week. Every string is parsed by convertStringToDate
 * and formatted by converDateToString, both strict and both in UTC, so each parsed date is an
 * exact UTC midnight. A failed parse gives null, which converStringDataToMilis turns into -1, and
 * the helpers built on it then work with that -1 as if it were a date.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import vn.net.zalnenor.base.R;

public class TimeUtility {

	/**
	 * The same pattern is used for both parsing and formatting, so the two agree.
	 */
	public final static String DATE_FORMAT = "yyyy/MM/dd";

	public static long converStringDataToMilis(String date) {
		Date d = convertStringToDate(date);
		// -1 cannot clash with a real date, because every parsed date is a UTC midnight and so a
		// whole multiple of a day.
		if (d == null) {
			return -1;
		} else
			return d.getTime();
	}

	public static Date convertStringToDate(String date) {
		Date d = null;
		try {
			// A date string stands for its midnight in UTC, in which it is also formatted and
			// counted, so millisecond differences divide evenly into days in any zone.
			SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,
					Locale.UK);
			// Non-lenient parsing rejects fields out of range, such as month 13, instead of
			// rolling them into the next year.
			formatter.setLenient(false);
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			formatter.setTimeZone(timeZone);
			d = formatter.parse(date);

		} catch (ParseException e) {
			// After a failure d stays null, so null is returned.
			e.printStackTrace();
		}

		return d;

	}

	public static String getCurrentDate() {
		Calendar c = Calendar.getInstance();
		// Today's date in the phone's zone: its wall-clock time, formatted as UTC.
		c.add(Calendar.MILLISECOND, c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET));
		Date d = c.getTime();
		return converDateToString(d);
	}

	public static int getDiff(String date) {
		Calendar c = Calendar.getInstance();
		long today = c.getTimeInMillis();
		// The current time minus the date's UTC midnight, divided down to whole days and
		// truncated: 36 hours after that midnight gives 1.
		long differentDate = today - converStringDataToMilis(date);
		return (int) (differentDate / (3600 * 1000 * 24));
	}

	public static int getDiffFromFirstDate(String date) {
		long currentDate = converStringDataToMilis(date);
		// Gives whole days since the epoch in UTC, so the epoch day gives 0 and the next day 1.
		currentDate = currentDate / (3600 * 1000 * 24);
		return Math.round(currentDate);
	}

	public static String convertMilisToString(long milis) {
		return converDateToString(new Date(milis));
	}

	public static int getDiff(String date1, String date2) {
		long d1 = converStringDataToMilis(date1);
		long d2 = converStringDataToMilis(date2);
		// Positive when date2 is later; the division is exact because both values are UTC
		// midnights.
		return (int) ((d2 - d1) / (3600 * 1000 * 24));
	}

	public static String getDayAfterDay(String date) {
		long d = converStringDataToMilis(date);
		// Adds 24 hours, which is one day in UTC.
		d += 3600 * 1000 * 24;
		return converDateToString(new Date(d));
	}

	public static String getDayAfterDays(String date, int days) {
		Date d = convertStringToDate(date);
		// Adds calendar days in UTC, so a negative count moves back.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTime(d);
		cal.add(Calendar.DAY_OF_MONTH, days);
		long lockTimeInMilis = cal.getTimeInMillis();
		return converDateToString(new Date(lockTimeInMilis));

	}

	public static String getDayBeforDays(String date, int days) {
		long d = converStringDataToMilis(date);
		// The cast to long comes before the multiply, because 25 days is 2,160,000,000 ms, which
		// is more than an int can hold.
		d -= (3600 * 1000 * 24) * ((long) days);
		return converDateToString(new Date(d));
	}

	public static String converDateToString(Date date) {
		// Formats in UTC, as parsing reads.
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,
				Locale.UK);
		formatter.setLenient(false);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

		return formatter.format(date);
	}

	public static int dayOFWeek() {
		// Uses the device's zone and returns Calendar values from 1 (Sunday) to 7 (Saturday).
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	public static int dayOfWeek(String date) {
		// A UTC calendar reads the UTC midnight as its own date; in a zone west of UTC it would
		// fall on the day before.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		Date d = convertStringToDate(date);
		if (d == null) {
			// Unparseable dates fall back to Sunday.
			return Calendar.SUNDAY;
		}
		c.setTime(d);
		int day = c.get(Calendar.DAY_OF_WEEK);
		return day;
	}

	public static String dayOfWeek(Context context, String date) {
		int i = dayOfWeek(date);
		// DAY_OF_WEEK runs from 1 to 7, so i - 1 picks index 0 to 6, with index 0 for Sunday.
		String strDay = context.getResources().getStringArray(
				R.array.day_of_week)[i - 1];
		return strDay;
	}

	public static boolean valideTime(String date) {
		// True only when the strict UTC parse succeeds.
		Date d = convertStringToDate(date);
		return d != null;
	}
}
