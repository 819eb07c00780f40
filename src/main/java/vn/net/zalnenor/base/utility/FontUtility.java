/*
 * Maps integer font keys to Typefaces loaded from bundled assets and applies them to TextViews.
 * getTypeface creates each font once, caches it in a static field and then reuses it, and the
 * setters and the tree walk all go through it.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtility {
	/**
	 * Keys are arbitrary ints used only as switch cases in getTypeface; new keys need a matching
	 * case there.
	 */
	public static final int MYRIADPRO_REGULAR = 16;
	
	/**
	 * UTM Swiss 721 Black Condensed
	 */
	public static final int UTM_SWISS_721_BLACK_CONDENSED = 14;
	
	public static final int UTM_PENUMBRA = 17;
	public static final int UTM_PENUMBRA_BOLD = 18;

	private static Typeface mTfMyriadproRegular;
	private static Typeface mTfUTMSwiss721BlackCondensed;
	private static Typeface mTfUTMPenumbra;
	private static Typeface mTfUTMPenumbraBold;
	
	/**
	 * The first call for a key loads that key's asset file and stores it; later calls return the
	 * cached object. A key without a case returns null, which the setters then pass on to the
	 * TextView.
	 */
	public static Typeface getTypeface(Context context, int fontKey) {
		Typeface tf = null;
		switch (fontKey) {
		case MYRIADPRO_REGULAR:
			if (mTfMyriadproRegular == null) {
				mTfMyriadproRegular = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro_Regular.ttf");
			}
			tf = mTfMyriadproRegular;
			break;
		case UTM_PENUMBRA:
			if (mTfUTMPenumbra == null) {
				mTfUTMPenumbra = Typeface.createFromAsset(context.getAssets(), "fonts/UTMPenumbra.ttf");
			}
			tf = mTfUTMPenumbra;
			break;
		case UTM_PENUMBRA_BOLD:
			if (mTfUTMPenumbraBold == null) {
				mTfUTMPenumbraBold = Typeface.createFromAsset(context.getAssets(), "fonts/UTMPenumbraBold.ttf");
			}
			tf = mTfUTMPenumbraBold;
			break;
		case UTM_SWISS_721_BLACK_CONDENSED:
			if (mTfUTMSwiss721BlackCondensed == null) {
				mTfUTMSwiss721BlackCondensed = Typeface.createFromAsset(context.getAssets(),
						"fonts/UTMSwiss721BlackCondensed.ttf");
			}
			tf = mTfUTMSwiss721BlackCondensed;
			break;
		
		default:
			break;
		}
		return tf;
	}

	public static void setFonts(Context context, int nameKey, TextView... texts) {
		for (TextView item : texts) {
			item.setTypeface(getTypeface(context, nameKey));
		}
	}
	
	/**
	 * Passing Typeface.BOLD lets TextView make a fake bold when the loaded font has no bold style
	 * of its own.
	 */
	public static void setFontsBold(Context context, int nameKey, TextView... texts) {
		for (TextView item : texts) {
			item.setTypeface(getTypeface(context, nameKey), Typeface.BOLD);
		}
	}

	/**
	 * Walks the view tree depth-first. ViewGroups are only recursed into, and each TextView leaf,
	 * including subclasses such as Button or EditText, receives the typeface for key.
	 */
	public static void overrideFonts(final Context context, final View v, int key) {
		Typeface tf = getTypeface(context, key);
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child, key);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(tf);
			}
		} catch (Exception e) {
		}
	}
}
