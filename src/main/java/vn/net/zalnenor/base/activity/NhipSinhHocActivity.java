/*
 * Shows biorhythm values for a birth date chosen in a modal date dialog. onCreate wires the views,
 * fixes the chart's y axis and opens the dialog straight away, and the header's right button
 * reopens it. The dialog's Choose button replaces birthDate and calls showBiorhythm. showBiorhythm
 * counts whole days from birthDate to today's midnight, fills the three value labels and builds
 * one chart line per cycle over CHART_DAYS days starting today. getPercent turns a day count and a
 * period into the rounded percentage used by both the labels and the chart.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.CustomDatePicker;

/**
 * Biorhythm screen. After a birth date is picked it shows today's physical, emotional and
 * intellectual values, sin(2 * PI * days since birth / period) as a percentage, and a chart of the
 * three over the coming days.
 */
public class NhipSinhHocActivity extends BaseActivity {

    /**
     * NAMES, PERIODS, COLORS and valueTexts are all indexed by the same k in showBiorhythm, so
     * they must keep the same length and order.
     */
    private static final String[] NAMES = {"Physical", "Emotional", "Intellectual"};
    /**
     * Cycle lengths in days, in the order of NAMES.
     */
    private static final int[] PERIODS = {23, 28, 33};
    private static final int[] COLORS = {Color.rgb(233, 30, 99), Color.rgb(76, 175, 80), Color.rgb(86, 133, 190)};
    /**
     * Number of chart points, one per day from today; the x labels and each data set both get this
     * many entries.
     */
    private static final int CHART_DAYS = 30;

    private TextView birthdayText;
    /**
     * Filled in NAMES order (physical, emotional, intellectual), so valueTexts[k] shows the value
     * for PERIODS[k].
     */
    private TextView[] valueTexts;
    private LineChart chart;
    /**
     * Midnight of the birth date; the picker opens on it.
     */
    private Calendar birthDate = new GregorianCalendar(1990, Calendar.JANUARY, 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhip_sinh_hoc);
        setupHeader(R.drawable.btn_back, "BIORHYTHM CHARTS", R.drawable.btn_calendar);
        birthdayText = (TextView) findViewById(R.id.txtBirthday);
        valueTexts = new TextView[]{(TextView) findViewById(R.id.txtPhysical),
                (TextView) findViewById(R.id.txtEmotional), (TextView) findViewById(R.id.txtIntellectual)};
        chart = (LineChart) findViewById(R.id.lchartBiorhythm);
        chart.setDescription("");
        chart.setNoDataText("Choose your birth date");
        chart.setDrawGridBackground(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The fixed range matches getPercent's output of -100 to 100, so the scale stays the same
        // for any birth date.
        chart.getAxisLeft().setAxisMaxValue(100f);
        chart.getAxisLeft().setAxisMinValue(-100f);
        chart.getAxisRight().setEnabled(false);

        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, (TextView) findViewById(R.id.lblTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, birthdayText);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, valueTexts);
        // The screen has nothing to show before a birth date is chosen.
        showDatePicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    @Override
    protected void onRightClick() {
        showDatePicker();
    }

    private void showDatePicker() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightLight);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor a tap outside closes the dialog; only its two buttons do. After Close
        // the chart keeps its previous data, or its no-data text on the first open.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_date_picker);

        final CustomDatePicker picker = (CustomDatePicker) dialog.findViewById(R.id.datePicker);
        // Blocks focus for the picker's child views, so its fields cannot take focus.
        picker.setDescendantFocusability(CustomDatePicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setCalendarViewShown(false);
        // Opens on the current birthDate, which is 1 January 1990 until a date is chosen. The null
        // listener means no change callback; the date is read only when Choose is tapped.
        picker.init(birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH),
                (net.simonvt.datepicker.DatePicker.OnDateChangedListener) null);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText("Birth date");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnChoose));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnChoose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month is 0-based, in the picker as in Calendar.
                birthDate = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                showBiorhythm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showBiorhythm() {
        Calendar now = Calendar.getInstance();
        // Today's midnight, so days counts whole days between two midnights; a birth date after
        // today gives a negative count. The label loop below advances this same object, and it
        // ends CHART_DAYS days ahead.
        Calendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Rounding absorbs the hour a daylight saving change adds or removes between two midnights.
        int days = (int) Math.round((day.getTimeInMillis() - birthDate.getTimeInMillis()) / 86400000d);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        birthdayText.setText("Birth date: " + format.format(birthDate.getTime()));

        // Index 0 of the chart is today.
        format = new SimpleDateFormat("d/M", Locale.US);
        List<String> xVals = new ArrayList<>();
        // Labels run from today for CHART_DAYS days. This loop mutates day, so it can no longer
        // stand for today afterwards.
        for (int i = 0; i < CHART_DAYS; i++) {
            xVals.add(format.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < PERIODS.length; k++) {
            // Today's value, for example days = 23 with the 23-day period gives sin(2π), which
            // rounds to 0, and the label reads "Physical: 0%".
            valueTexts[k].setText(String.format(Locale.US, "%s: %d%%", NAMES[k], getPercent(days, PERIODS[k])));
            valueTexts[k].setTextColor(COLORS[k]);
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < CHART_DAYS; i++) {
                // Point i is the value for day days + i, matching the label at xVals[i].
                entries.add(new Entry(getPercent(days + i, PERIODS[k]), i));
            }
            LineDataSet dataSet = new LineDataSet(entries, NAMES[k]);
            dataSet.setColor(COLORS[k]);
            dataSet.setLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
        }
        // LineData pairs the x labels with every data set by index, and invalidate redraws the
        // chart with the new data.
        chart.setData(new LineData(xVals, dataSets));
        chart.invalidate();
    }

    /**
     * Example: 0 days gives 0, a quarter period gives 100, three quarters give -100.
     */
    private static int getPercent(int days, int period) {
        // 2 * Math.PI makes the product a double, so days / period is not integer division.
        // Example: days 10, period 23 gives sin(2.7318) ≈ 0.398, which rounds to 40.
        return (int) Math.round(100 * Math.sin(2 * Math.PI * days / period));
    }
}
