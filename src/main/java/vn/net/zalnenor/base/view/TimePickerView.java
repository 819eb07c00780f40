/*
 * Shows an hour wheel (0 to 23), a colon label and a minute wheel (0 to 59) in one centred
 * horizontal row. Callers set both wheels with init and read them back with getHour and getMinute.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Hour (0-23) and minute (0-59) wheels side by side.
 */
public class TimePickerView extends LinearLayout {

    /**
     * One shared formatter pads every wheel value to two digits, so 5 shows as 05.
     */
    private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            return String.format("%02d", value);
        }
    };

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Children are added in display order, left to right: hours, the colon, then minutes.
        hourPicker = addPicker(23);
        TextView separator = new TextView(context);
        separator.setText(":");
        addView(separator);
        minutePicker = addPicker(59);
    }

    private NumberPicker addPicker(int maxValue) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setFormatter(TWO_DIGITS);
        // Keeps the keyboard away; the wheels are scrolled, not typed in.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker);
        return picker;
    }

    /**
     * Sets both wheels at once. For example, init(7, 5) shows 07 : 05, and getHour then returns 7.
     */
    public void init(int hour, int minute) {
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }
}
