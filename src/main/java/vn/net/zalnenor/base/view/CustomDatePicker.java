package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;

import net.simonvt.datepicker.DatePicker;

/**
 * The date picker of the app's date dialogs.
 */
public class CustomDatePicker extends DatePicker {

    /**
     * Only the constructor the layout inflater calls.
     */
    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
