// Stand-in for the simonvt DatePicker library, which no registry here serves: only the members this
// app calls. It is the platform android.widget.DatePicker with the library's own listener type.
package net.simonvt.datepicker;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker extends android.widget.DatePicker {

    /** Called with this picker when the user changes the date (month is 0-based). */
    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the shown date (month is 0-based) and the listener told about later changes. */
    public void init(int year, int monthOfYear, int dayOfMonth, final OnDateChangedListener listener) {
        android.widget.DatePicker.OnDateChangedListener platformListener = null;
        if (listener != null) {
            platformListener = new android.widget.DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(android.widget.DatePicker view, int y, int m, int d) {
                    listener.onDateChanged(DatePicker.this, y, m, d);
                }
            };
        }
        super.init(year, monthOfYear, dayOfMonth, platformListener);
    }
}
