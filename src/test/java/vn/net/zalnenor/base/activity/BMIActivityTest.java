/*
 * Drives the BMI screen, opened from the More tab, in imperial then metric units. Fields are typed
 * through setText, and the check reads the index, its background colour and the summary line. The
 * expected numbers trace the bands the screen applies: 18.5 starts normal, 25 starts overweight
 * and 30 starts obese. The gain or lose range is measured to the normal limits of 18.5 and 24.9.
 */
package vn.net.zalnenor.base.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    private static final String PROMPT = "Please enter your weight and height in the fields to the above!";

    private static EditText field(BMIActivity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    private static void type(BMIActivity screen, int id, String text) {
        field(screen, id).setText(text);
        // Idles after each change so the screen's recalculation runs before the next check.
        AppRun.idle();
    }

    /** The index, its colour (green or pink) and the summary. */
    private static String result(BMIActivity screen) {
        EditText index = field(screen, R.id.txtBMIIndex);
        // The index background is a plain colour, compared against the two band colours; any other
        // colour shows as a question mark.
        int color = ((ColorDrawable) index.getBackground()).getColor();
        String band = color == screen.getColor(R.color.ab_workout_green) ? "green"
                : color == screen.getColor(R.color.ab_workout_pink) ? "pink" : "?";
        return index.getText() + " " + band + " " + ((TextView) screen.findViewById(R.id.lblSummary)).getText();
    }

    private static void tapClearIcon(EditText field) {
        long now = SystemClock.uptimeMillis();
        // Touches 2 px inside the right edge, where the test expects the field's clear icon.
        float x = field.getWidth() - 2, y = field.getHeight() / 2f;
        // A down and an up at the same point and time make a tap; the final 0 is the meta state.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
    }

    @Test
    public void computesInPoundsAndFeetThenInKilogramsAndCentimetres() {
        BMIActivity bmi = FoodsActivityTest.openFromMore("Calculate Your BMI");
        View root = bmi.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).containsAll(asList("BMI CALCULATOR", "Weight (Pounds)", "Height (Feet - Inches)", PROMPT)));
        type(bmi, R.id.txtWeight, "150");
        type(bmi, R.id.txtFeet, "5");
        type(bmi, R.id.txtInches, "10");
        // 5 ft 10 in is 70 in, and 703 × 150 / 4900 is 21.52, shown with one decimal as 21.5.
        assertEquals("21.5 green You have a NORMAL body weight. Great job!", result(bmi));

        // Switching units clears every field, including the computed index, and swaps feet and
        // inches for a single centimetre field.
        AppRun.click(root, R.id.radioMetric);
        for (int id : new int[]{R.id.txtWeight, R.id.txtFeet, R.id.txtInches, R.id.txtHeight, R.id.txtBMIIndex}) {
            assertEquals("", field(bmi, id).getText().toString());
        }
        assertTrue(AppRun.texts(root).containsAll(asList("Weight (Kilograms)", "Height (Centimeters)", PROMPT)));
        assertEquals(View.GONE, bmi.findViewById(R.id.llFeetInches).getVisibility());
        assertEquals(View.VISIBLE, field(bmi, R.id.txtHeight).getVisibility());
        type(bmi, R.id.txtWeight, "90");
        type(bmi, R.id.txtHeight, "180");
        // 90 / 1.8² is 27.78. The weight for BMI 24.9 is 80.68 kg and for 18.5 is 59.94 kg, giving
        // a loss of 9.32 to 30.06.
        assertEquals("27.8 pink You are OVERWEIGHT. To obtain a normal body weight, you must lose between 9.32 and 30.06 kilograms!", result(bmi));

        tapClearIcon(field(bmi, R.id.txtHeight));
        assertEquals("", field(bmi, R.id.txtHeight).getText().toString());
        // An emptied height brings back the prompt in place of a result.
        assertTrue(AppRun.texts(root).contains(PROMPT));

        AppRun.click(root, R.id.imageRight);
        Dialog info = ShadowDialog.getLatestDialog();
        List<String> texts = AppRun.texts(info.getWindow().getDecorView());
        assertEquals("BMI Index", texts.get(0));
        assertTrue(texts.get(1).startsWith("This BMI calculator calculates your BMI (Body Mass Index)"));
        AppRun.click(info.getWindow().getDecorView(), R.id.dialogBtnClose);
        // The close button dismisses the info dialog.
        assertFalse(info.isShowing());
    }

    @Test
    public void bandsAndTheirLimits() {
        BMIActivity bmi = FoodsActivityTest.openFromMore("Calculate Your BMI");
        type(bmi, R.id.txtWeight, "130");
        type(bmi, R.id.txtFeet, "6");
        // With inches still empty, the result is not computed and the prompt stays.
        assertEquals(PROMPT, ((TextView) bmi.findViewById(R.id.lblSummary)).getText().toString());
        // a lone "." is not a number yet, and reads as not entered
        type(bmi, R.id.txtInches, ".");
        assertEquals(PROMPT, ((TextView) bmi.findViewById(R.id.lblSummary)).getText().toString());
        AppRun.click(bmi.getWindow().getDecorView(), R.id.radioMetric);
        type(bmi, R.id.txtWeight, ".");
        // At 100 cm the height is 1 m, so the BMI equals the weight, and each limit below can be
        // hit exactly.
        type(bmi, R.id.txtHeight, "100");
        assertEquals(PROMPT, ((TextView) bmi.findViewById(R.id.lblSummary)).getText().toString());
        type(bmi, R.id.txtWeight, "18.4");
        // 18.4 is underweight: gain 18.5 - 18.4 = 0.10 up to 24.9 - 18.4 = 6.50.
        assertEquals("18.4 pink You are UNDERWEIGHT. To obtain a normal body weight, you must gain between 0.10 and 6.50 kilograms!", result(bmi));
        type(bmi, R.id.txtWeight, "18.5");
        assertEquals("18.5 green You have a NORMAL body weight. Great job!", result(bmi));
        type(bmi, R.id.txtWeight, "25");
        // 25 is overweight: lose 25 - 24.9 = 0.10 down to 25 - 18.5 = 6.50.
        assertEquals("25.0 pink You are OVERWEIGHT. To obtain a normal body weight, you must lose between 0.10 and 6.50 kilograms!", result(bmi));
        type(bmi, R.id.txtWeight, "30");
        // 30 is obese: lose 30 - 24.9 = 5.10 down to 30 - 18.5 = 11.50.
        assertEquals("30.0 pink You are OBESE. To obtain a normal body weight, you must lose between 5.10 and 11.50 kilograms!", result(bmi));
    }
}
