/*
 * Applies a given Typeface to the paint both when text is measured and when it is drawn, so width
 * and rendering match. The family string is only passed to the superclass.
 */
package vn.net.zalnenor.base.lib.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

	private Typeface mNewFont;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		mNewFont = type;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, mNewFont);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, mNewFont);
	}

	private static void applyTypeface(Paint paint, Typeface tf) {
		paint.setTypeface(tf);
	}
}
