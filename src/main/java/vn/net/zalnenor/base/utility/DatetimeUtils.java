package vn.net.zalnenor.base.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time strings in "yyyy/MM/dd HH:mm:ss", the form the weight chart builds its days from.
 */
public class DatetimeUtils {

	/**
	 * Locale.US keeps digits and separators the same whatever the device locale. Every method
	 * makes a new SimpleDateFormat because that class is not thread-safe.
	 */
	public final static String DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

	public static String converDateToString(Date date) {
		return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(date);
	}

	/**
	 * A negative number of days goes back. Example: ("2024/03/01 10:00:00", -1) gives
	 * "2024/02/29 10:00:00". Returns null when the date does not parse.
	 */
	public static String getDayAfterDays(String date, int days) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		// Adding rolls the month and year too, e.g. "2024/12/31 08:00:00" plus 1 gives "2025/01/01
		// 08:00:00".
		calendar.add(Calendar.DATE, days);
		return format.format(calendar.getTime());
	}

	/**
	 * Example: ("2024/02/29 10:00:00", "yyyy/MM/dd HH:mm:ss", "d/M") gives "29/2". Returns null
	 * when the value does not match fromPattern.
	 */
	public static String convertToNewTimeFormat(String value, String fromPattern, String toPattern) {
		try {
			Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(value);
			return new SimpleDateFormat(toPattern, Locale.US).format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
