/*
 * Robolectric tests for the numeric keypad screen, started the way a weight chart page starts it.
 * type presses keys by id and returns the display. The keypad keeps its text between calls, so
 * each call to type continues from where the last one stopped. ok presses OK and reads the double
 * that the screen returns.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class KeyPadActivityTest {

    /** Opens the keypad as a weight chart page does, for an empty day. */
    static Activity keypad(String valueExtra) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), KeyPadActivity.class)
                .putExtra("DATE", "2024/02/29").putExtra(valueExtra, "-1.0"));
    }

    /** Types the keys ('<' deletes) and returns the number shown. */
    static String type(Activity keypad, String keys) {
        for (char key : keys.toCharArray()) {
            // '.' and '<' have their own ids; any other character c is looked up as the id named
            // "button" followed by c, so digits map to button0 to button9.
            int id = key == '.' ? R.id.buttonDot : key == '<' ? R.id.buttonDeleteBack
                    : keypad.getResources().getIdentifier("button" + key, "id", keypad.getPackageName());
            keypad.findViewById(id).performClick();
        }
        return ((TextView) keypad.findViewById(R.id.lblValue)).getText().toString();
    }

    static double ok(Activity keypad) {
        keypad.findViewById(R.id.buttonOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(keypad).getResultCode());
        // -1 comes back only when the result intent lacks the KEY_VALUE extra.
        return shadowOf(keypad).getResultIntent().getDoubleExtra(KeyPadActivity.KEY_VALUE, -1);
    }

    @Test
    public void weightKeysFollowTheRules() {
        Activity keypad = keypad("WEIGHT");
        assertEquals("29/02/2024(Thu)", ((TextView) keypad.findViewById(R.id.lblTitle)).getText().toString());
        // Traced through the calls below: '.' on an empty display gives "0.", and a second dot is
        // ignored. A leading 0 is replaced by the next digit, a fifth digit that would make 30000
        // is refused, and a third decimal place is dropped.
        assertEquals("0.", type(keypad, "."));
        assertEquals("0.5", type(keypad, ".5"));
        assertEquals("", type(keypad, "<<<"));
        assertEquals("7", type(keypad, "07"));
        assertEquals("0", type(keypad, "<00"));
        assertEquals("3000", type(keypad, "<30000"));
        assertEquals("29999.99", type(keypad, "<<<<29999.999"));
        assertEquals("29999.9", type(keypad, "<"));
        assertEquals(29999.9, ok(keypad), 0);
    }

    @Test
    public void fatStopsAtHundredAndAnEmptyValueReturnsZero() {
        Activity keypad = keypad("FAT");
        assertEquals("Fat", ((TextView) keypad.findViewById(R.id.lblInput)).getText().toString());
        // The 5 after 100 and the 1 that would make 101 are both refused, so fat cannot go above
        // 100.
        assertEquals("100", type(keypad, "1005"));
        assertEquals("10", type(keypad, "<<<101"));
        assertEquals("", type(keypad, "<<"));
        assertEquals(0, ok(keypad), 0);
    }

    /** On the weight page, an empty OK stores 0; the keypad opened again starts empty. */
    @Test
    public void aStoredZeroStartsEmptySoTheTypedValueIsKept() {
        Activity screen = CanNangActivityTest.openFromMore(2);
        CanNangActivityTest.enter(screen, R.id.btnEditWeight, "");
        // The empty OK stored 0 for the first day in the list.
        assertEquals(0, DatabaseManager.getListAllDailyDatas().get(0).getWeight(), 0);
        assertTrue(CanNangActivityTest.enter(screen, R.id.btnEditWeight, "72").endsWith("|Weight(Lbs)|"));
        assertEquals("72.00 LBS", CanNangActivityTest.weight(screen));
    }
}
