/*
 * Static string helpers that return new values and keep no state: a null-or-empty test, splitting
 * a rounded number into display parts, capping a float at a maximum by cutting digits, reshaping a
 * date string, stripping accents and building minute/second labels. Most methods stand alone, but
 * normalizeValue builds on formatValue2DigitAfterDot and getId on isEmpty.
 */
package vn.net.zalnenor.base.utility;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtility {

	public static boolean isEmpty(String s){
		return s == null || "".equals(s);
	}

	@SuppressLint("DefaultLocale")
	public static String[] splitNumberToTwoPart(double number){
		String[] out;
		// The default locale may write a comma, so the dot split gives one element and out[1]
		// throws; the catch then splits on the comma. For example, 3.14 gives "3.1" and then ["3",
		// ".1"].
		String nubmer1Digit = String.format("%.1f", number);
		try {
			out = nubmer1Digit.split("\\.");
			out[1] = "." + out[1];
		} catch (Exception e) {
			out = nubmer1Digit.split("\\,");
			out[1] = "." + out[1];
		}
		return out;
	}
	
	@SuppressLint("DefaultLocale")
	public static String[] splitNumberToThreePart(double number){
		String[] out = new String[3];
		// For example, 3.456 becomes "3.46" and then ["3", ".4", "6"], with the same fallback to a
		// comma split as the two-part version.
		String nubmer1Digit = String.format("%.2f", number);
		try {
			String[] tmp = nubmer1Digit.split("\\.");
			out[0] = tmp[0];
			out[1] = "." + tmp[1].charAt(0);
			out[2] = "" + tmp[1].charAt(1);
		} catch (Exception e) {
			String[] tmp = nubmer1Digit.split("\\,");
			out[0] = tmp[0];
			out[1] = "." + tmp[1].charAt(0);
			out[2] = "" + tmp[1].charAt(1);
		}
		return out;
	}
	
	public static String formatValue2DigitAfterDot(float value) {
		return String.format(Locale.US, "%.2f", value);
	}

	public static float normalizeValue(float v, float max) {
		// Rounds to two decimals with a US dot so parseFloat accepts it under any locale.
		float ouput = Float.parseFloat(StringUtility.formatValue2DigitAfterDot(v));
		// When the rounded value is above max, the last character of the unrounded text is cut
		// until the parsed value fits, so 12.5 with max 10 goes "12." then "12" then "1" and
		// returns 1.0.
		String val = String.valueOf(v);
		while(ouput > max) {
			val = val.substring(0, val.length() - 1);
			ouput = Float.parseFloat(val);
		}
		return ouput;
	}
	
	public static String convertDateStringToDbType(String src) {
		// Drops the separators at indices 4 and 7, so "yyyy/MM/dd" becomes "yyyyMMdd".
		return src.substring(0, 4) + src.substring(5, 7) + src.substring(8, 10);
				
	}
	
	public static String unAccent(String s) {
	    String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
	    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
	    // NFD splits accented letters into base letters plus combining marks, which the pattern
	    // removes; Đ and đ do not split that way, so they are replaced by hand.
	    return pattern.matcher(temp).replaceAll("").replaceAll("Đ", "D").replace("đ", "d");
	}
	
	public static String getId(String id) {
		// Returns null for null or empty input; otherwise every "vac" is removed and every letter
		// o becomes a zero.
		return !isEmpty(id) ? id.replace("vac", "").replace("o", "0"):null;
	}
	
	public static String getKey(Context context) {
		return MySharedPreferences.getInstance(context).getMyID();
	}
	
	/**
	 * For example, 1 gives "1 sec", 120 gives "2 mins" and 125 gives "2 mins 5 secs"; 0 gives "0
	 * sec", because the plural needs a count above 1.
	 */
	public static String getMinuteSecondString(int second) {
		String output;
		if(second < 60)
			output = String.format("%d sec%s", second, second>1?"s":"");
		else {
			if(second%60 == 0) {
				int m = second/60;
				output = String.format("%d min%s", m, m>1?"s":"");
			} else {
				int m= second/60;
				int s = second%60;
				output = String.format("%d min%s %d sec%s", m, m>1?"s":"", s, s>1?"s":"");
			}
		}
			
		return output;
	}
}
