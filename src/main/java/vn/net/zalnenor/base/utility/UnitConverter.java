/*
 * Converts dp and sp to pixels by multiplying by the display's density and its font-scaled
 * density.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

public class UnitConverter {
	public static float pixelFromDp(int dp, Context context) {
		return context.getResources().getDisplayMetrics().density * dp;
	}
	public static float pixelFromSp(int sp, Context context) {
		return context.getResources().getDisplayMetrics().scaledDensity * sp;
	}
}
