package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's settings: premium flag, tip counts per screen, weight unit and the device id.
 */
public class MySharedPreferences {

	private static final String PREFS_NAME = "app30day_prefs";
	private static final String KEY_PREMIUM = "premium";
	private static final String KEY_FROM_BACKGROUND = "from_background";
	private static final String KEY_SHOW_TIP = "show_tip_";
	/**
	 * The saved unit lives under "language_id", so changing this string loses every stored unit.
	 */
	private static final String KEY_WEIGHT_UNIT = "language_id";
	private static final String KEY_MY_ID = "my_id";

	private SharedPreferences preferences;

	public MySharedPreferences(Context context) {
		// The application context is used, so a wrapper kept beyond an activity does not hold that
		// activity.
		preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The platform keeps one SharedPreferences per name, so each wrapper reads the same values.
	 */
	public static MySharedPreferences getInstance(Context context) {
		return new MySharedPreferences(context);
	}

	public boolean isPremium() {
		return preferences.getBoolean(KEY_PREMIUM, false);
	}

	public void putPremium() {
		preferences.edit().putBoolean(KEY_PREMIUM, true).apply();
	}

	public void putFromBackground(boolean fromBackground) {
		preferences.edit().putBoolean(KEY_FROM_BACKGROUND, fromBackground).apply();
	}

	public int getShowTipCount(String screen) {
		return preferences.getInt(KEY_SHOW_TIP + screen, 0);
	}

	public void putShowTip(String screen) {
		// A screen never seen counts as 0, so the first call stores 1.
		preferences.edit().putInt(KEY_SHOW_TIP + screen, getShowTipCount(screen) + 1).apply();
	}

	/**
	 * The weight unit: Constant.LBS_UNIT (0, pounds) by default, 1 for kilograms.
	 */
	public int getWeightUnit() {
		return preferences.getInt(KEY_WEIGHT_UNIT, Constant.LBS_UNIT);
	}

	public void putWeightUnit(int weightUnit) {
		preferences.edit().putInt(KEY_WEIGHT_UNIT, weightUnit).apply();
	}

	/**
	 * Made once and kept, so every later call returns the same id.
	 */
	public String getMyID() {
		// apply updates memory at once, so a call right after this one reads the stored id instead
		// of making a new one.
		String id = preferences.getString(KEY_MY_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString(KEY_MY_ID, id).apply();
		}
		return id;
	}
}
