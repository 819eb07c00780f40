/*
 * Drives the weight screen, reached as row 2 of the More tab, through its pager of daily pages,
 * the numeric keypad screen and the units screen. enter ties these together: it taps a page's edit
 * button, follows to the keypad, presses keys by resource name, then hands the keypad's result
 * back through AppRun.returnTo. Checks cover the stored DailyData rows, each page's labels and
 * delta icons, and the chart's data points. Weights stay stored in pounds while kilograms are
 * shown.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.DailyData;

@RunWith(RobolectricTestRunner.class)
public class CanNangActivityTest {

    /**
     * The English locale keeps weekday names such as Mon stable whatever the machine's locale.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    static final DateTimeFormatter WEEKDAY = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH);

    /** Launches the app, taps the More tab and then the given row of its list. */
    static Activity openFromMore(int position) {
        Activity more = AppRun.tab(AppRun.launch(), R.id.btnMore);
        ((ListView) more.findViewById(R.id.listView)).performItemClick(null, position, 0);
        AppRun.idle();
        return AppRun.follow(more);
    }

    static View page(Activity screen, int position) {
        return ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.graph_act_vp_input + ":" + position).getView();
    }

    /**
     * Taps the button of the shown page, types the keys ('<' deletes) and OK; returns the keypad's
     * title, input label and starting value.
     */
    static String enter(Activity screen, int button, String keys) {
        // Uses the page now shown, so callers move the pager first to enter for another day.
        int position = ((ViewPager) screen.findViewById(R.id.graph_act_vp_input)).getCurrentItem();
        AppRun.click(page(screen, position), button);
        Activity keypad = AppRun.follow(screen);
        // Read before any key press. For a fresh day this is the date with its weekday, the unit
        // label and an empty value.
        String header = text(keypad, R.id.lblTitle) + "|" + text(keypad, R.id.lblInput) + "|" + text(keypad, R.id.lblValue);
        for (char key : keys.toCharArray()) {
            // '.' maps to buttonDot, '<' to buttonDeleteBack, and each digit to the id named
            // button plus that digit, for example button7.
            int id = key == '.' ? R.id.buttonDot : key == '<' ? R.id.buttonDeleteBack
                    : keypad.getResources().getIdentifier("button" + key, "id", keypad.getPackageName());
            keypad.findViewById(id).performClick();
        }
        AppRun.click(keypad.getWindow().getDecorView(), R.id.buttonOk);
        // The keypad's own intent is passed as the request, so the weight screen receives the
        // result it started the keypad for.
        AppRun.returnTo(screen, keypad.getIntent(), shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
        AppRun.idle();
        return header;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String weight(Activity screen) {
        // Page 29 is the last page, which is today.
        return ((TextView) page(screen, 29).findViewById(R.id.lblWeight)).getText().toString();
    }

    static int resId(Object drawable) {
        // Returns the resource Robolectric recorded when the drawable was created.
        return shadowOf((android.graphics.drawable.Drawable) drawable).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    static List<String> points(Activity screen, int set) {
        List<String> points = new ArrayList<String>();
        LineChart chart = (LineChart) screen.findViewById(R.id.lchartWeight);
        for (Entry e : ((DataSet<Entry>) (Object) chart.getData().getDataSetByIndex(set)).getYVals()) {
            // Each point prints as chart index and value with two decimals; the US locale keeps
            // the decimal separator a dot.
            points.add(e.getXIndex() + ":" + String.format(Locale.US, "%.2f", e.getVal()));
        }
        return points;
    }

    /** Runs in a zone west of UTC, where a date string read as UTC midnight falls a day early. */
    @Test
    public void valuesEnteredOnTwoDaysShowOnTheirPagesWithTheChangeAndOnTheChart() {
        // The default zone is process-wide, so it is restored in finally even when an assertion
        // fails.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            enterOnTwoDays();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    static void enterOnTwoDays() {
        Activity screen = openFromMore(2);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.graph_act_vp_input);
        LocalDate today = LocalDate.now();
        // Thirty pages, one per day, with today on the last page, 29, and yesterday on 28.
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals(29, pager.getCurrentItem());
        assertEquals(today.format(DAY), text(screen, R.id.lblDate));
        assertEquals(" (" + today.format(WEEKDAY) + ")", text(screen, R.id.lblDayOfWeek));
        // The next button is hidden on the last page, since no later day exists.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnNext).getVisibility());

        AppRun.click(screen.getWindow().getDecorView(), R.id.btnPrevious);
        LocalDate yesterday = today.minusDays(1);
        assertEquals(yesterday.format(DAY), text(screen, R.id.lblDate));
        assertEquals(yesterday.format(DAY) + "(" + yesterday.format(WEEKDAY) + ")|Weight(Lbs)|", enter(screen, R.id.btnEditWeight, "152"));
        enter(screen, R.id.btnEditFat, "18.5");
        DailyData stored = DatabaseManager.getListAllDailyDatas().get(0);
        // The row's key is the day as yyyyMMdd.
        assertEquals(yesterday.format(DateTimeFormatter.BASIC_ISO_DATE), stored.getKeyDate());
        // Maps ISO weekdays (Monday 1 to Sunday 7) to Sunday 1 to Saturday 7. For example, Sunday
        // gives 7 % 7 + 1 = 1 and Monday gives 2.
        assertEquals(yesterday.getDayOfWeek().getValue() % 7 + 1, stored.getWeekDay());
        AppRun.click(screen.getWindow().getDecorView(), R.id.btnNext);
        assertEquals(today.format(DAY), text(screen, R.id.lblDate));
        enter(screen, R.id.btnEditWeight, "150.55");
        enter(screen, R.id.btnEditFat, "20");

        View page = page(screen, 29);
        // The deltas are against the day before: 152 - 150.55 = 1.45 for weight and 20 - 18.5 =
        // 1.50 for fat.
        assertEquals("[Weight, 150.55 LBS, 1.45, Edit, Fat, 20.00 %, 1.50, Edit]", AppRun.texts(page).toString());
        // A drop in weight shows a minus sign on blue; the rise in fat below shows a plus sign on
        // red.
        assertEquals(R.drawable.sign_minus, resId(((ImageView) page.findViewById(R.id.input_fg_iv_delta_weight)).getDrawable()));
        assertEquals(R.drawable.rect_corner_blue, resId(page.findViewById(R.id.input_fg_ll_delta_weihgt).getBackground()));
        assertEquals(R.drawable.sign_plus, resId(((ImageView) page.findViewById(R.id.input_fg_iv_delta_fat)).getDrawable()));
        assertEquals(R.drawable.rect_corner_red, resId(page.findViewById(R.id.input_fg_ll_delta_fat).getBackground()));
        assertEquals(2, DatabaseManager.getListAllDailyDatas().size());
        // Chart x indexes match pager positions: yesterday at 28, today at 29.
        assertEquals("[28:152.00, 29:150.55]", points(screen, 0).toString());
        assertEquals("[28:18.50, 29:20.00]", points(screen, 1).toString());

        ((LineChart) screen.findViewById(R.id.lchartWeight)).highlightValue(new Highlight(28, 0));
        AppRun.idle();
        assertEquals(28, pager.getCurrentItem());
        assertEquals(yesterday.format(DAY), text(screen, R.id.lblDate));
    }

    @Test
    public void kilogramsAreShownAndEnteredWhileThePoundsStay() {
        Activity screen = openFromMore(2);
        enter(screen, R.id.btnEditWeight, "150");
        AppRun.click(screen.getWindow().getDecorView(), R.id.imageRight);
        Activity units = AppRun.follow(screen);
        AppRun.click(units.getWindow().getDecorView(), R.id.radioKilograms);
        // The units screen finishes on its own once a unit is picked.
        assertTrue(units.isFinishing());
        // A null request delivers no result; the screen is only paused, restarted and resumed, so
        // it redraws in the new unit.
        AppRun.returnTo(screen, null, 0, null);
        AppRun.idle();
        // 150 lb × 0.4536 is 68.04 kg, shown on the page and on the chart.
        assertEquals("68.04 KG", weight(screen));
        assertEquals("[29:68.04]", points(screen, 0).toString());

        // The keypad opens with 68.04, and five deletes remove its five characters before 70 is
        // typed.
        assertTrue(enter(screen, R.id.btnEditWeight, "<<<<<70").endsWith("|Weight(Kg)|68.04"));
        assertEquals("70.00 KG", weight(screen));
        // 70 kg is stored as 154.32 lb, so the stored value stays in pounds.
        assertEquals(154.32, DatabaseManager.getListAllDailyDatas().get(0).getWeight(), 0.001);

        AppRun.click(screen.getWindow().getDecorView(), R.id.imageRight);
        units = AppRun.follow(screen);
        AppRun.click(units.getWindow().getDecorView(), R.id.radioPounds);
        AppRun.returnTo(screen, null, 0, null);
        AppRun.idle();
        // Back in pounds, the stored 154.32 shows unchanged.
        assertEquals("154.32 LBS", weight(screen));
        assertEquals("[29:154.32]", points(screen, 0).toString());
    }
}
