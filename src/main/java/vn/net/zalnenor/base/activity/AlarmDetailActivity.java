/*
 * Lets the user set one alarm's time and repeat days, saves them to an Events row and then calls
 * AlarmManagerHelper.setAlarms. onCreate reads the event and mode from the intent before building
 * the header, restores the stored days, then sets fonts. Day choices move as a seven-part
 * "true"/"false" string in Sunday-to-Saturday order. getRepeatDays builds it from the checkboxes,
 * and setRepeatDays reads it back to check boxes and write the summary label. The save and time
 * buttons share app.mLastClickTime and a 1000 ms window with the other screens that use app.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;
import vn.net.zalnenor.base.view.TimePickerView;

/**
 * Screen for adding or editing one alarm. The time lives in mAlarmTime and the repeat days live in
 * the seven day checkboxes; both are written to an Events row when the right header button is
 * pressed.
 */
public class AlarmDetailActivity extends BaseActivity {

    /**
     * Key for a serialized Events object in the intent extras; initPreData reads it to prefill the
     * time.
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    /**
     * Key for an int mode. Bundle.getInt returns 0 for a missing key, which matches neither mode;
     * the MODE_ADD fallback applies only when the read throws, as with null extras.
     */
    public static final String EXTRA_MODE = "EXTRA_MODE";

    public static final int MODE_EDIT = 1;
    public static final int MODE_ADD = 2;

    @Bind(R.id.lblTitle)
    TextView titleText;
    @Bind(R.id.textViewTime)
    TextView timeText;

    @Bind(R.id.linearLayoutMain)
    LinearLayout mainLayout;

    @Bind(R.id.checkboxEnable)
    CheckBox enableCheckBox;

    @Bind(R.id.llSelectDays)
    LinearLayout selectDaysLayout;
    @Bind(R.id.checkboxSun)
    CheckBox sunCheckBox;
    @Bind(R.id.checkboxMon)
    CheckBox monCheckBox;
    @Bind(R.id.checkboxTue)
    CheckBox tueCheckBox;
    @Bind(R.id.checkboxWed)
    CheckBox wedCheckBox;
    @Bind(R.id.checkboxThu)
    CheckBox thuCheckBox;
    @Bind(R.id.checkboxFri)
    CheckBox friCheckBox;
    @Bind(R.id.checkboxSat)
    CheckBox satCheckBox;
    @Bind(R.id.txtRepeatDays)
    TextView repeatDaysText;
    @Bind(R.id.imageRight)
    ImageView rightImage;

    /**
     * One of MODE_EDIT or MODE_ADD. It is chosen in initPreData and switched on by initUI and
     * onRightClick.
     */
    int mode;
    /**
     * Null in add mode or when the extras carry no usable event; initUI reads event.enable in
     * MODE_EDIT, so edit mode needs a non-null event.
     */
    Events event;
    /**
     * Starts at the current time. It is overwritten by the event's hour and minute, or by the
     * picker, and only those two fields are read back.
     */
    private Calendar mAlarmTime = Calendar.getInstance();


    /**
     * ButterKnife.bind must come first because every init step touches bound views. initPreData
     * must precede initUI because the header and checkbox defaults depend on mode and event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghichu);
        ButterKnife.bind(this);

        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls BaseActivity's loadBannerAd on every resume, not just on creation.
        loadBannerAd();
    }

    /**
     * In edit mode, enableCheckBox mirrors event.enable, where 1 means on; the day boxes are
     * restored later in initData. Add mode checks enable and all seven days, then runs
     * setRepeatDays on the resulting all-"true" string so the label reads Everyday.
     */
    private void initUI() {
        switch (mode) {
            case MODE_EDIT:
                setupHeader(R.drawable.btn_back, "UPDATE ALARM", R.drawable.btn_text_update);
                // Adds 10 px of right padding to the header's right image, in edit mode only.
                rightImage.setPadding(0, 0, 10, 0);
                if (event.enable == 1) {
                    enableCheckBox.setChecked(true);
                } else {
                    enableCheckBox.setChecked(false);
                }
                break;
            case MODE_ADD:
                setupHeader(R.drawable.btn_back, "ADD ALARM", R.drawable.btn_text_add);
                enableCheckBox.setChecked(true);
                sunCheckBox.setChecked(true);
                monCheckBox.setChecked(true);
                tueCheckBox.setChecked(true);
                wedCheckBox.setChecked(true);
                thuCheckBox.setChecked(true);
                friCheckBox.setChecked(true);
                satCheckBox.setChecked(true);
                // All seven parts are "true", so seven day names are joined with ", ". Splitting
                // that on commas gives 7 pieces, which selects the Everyday label.
                setRepeatDays(getRepeatDays().split(","));
        }
    }

    private void initControl() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Ignores a press that comes within 1000 ms of the last recorded click, so a double tap
        // saves once.
        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
            return;
        }
        app.mLastClickTime = SystemClock.elapsedRealtime();

        // Add mode builds a new row. Edit mode first cancels alarms and then reloads the stored
        // row by event.Id, so only hour, minute, enable and edays change on it. Both paths end
        // with setAlarms and close the screen with onBackPressed.
        if (MODE_ADD == mode) {
            Events newEvent = new Events();
            // Left null for a fresh row. The edit branch instead loads the existing row by id.
            newEvent.Id = null;
            newEvent.ehour = mAlarmTime.get(Calendar.HOUR_OF_DAY);
            newEvent.eminute = mAlarmTime.get(Calendar.MINUTE);
            // Stored as 1 or 0, the same encoding initUI tests with event.enable == 1.
            newEvent.enable = (enableCheckBox.isChecked()) ? 1 : 0;
            // Saved in the exact format initData later splits on commas to restore the checkboxes.
            newEvent.edays = getRepeatDays();
            newEvent.save();
        } else if (MODE_EDIT == mode) {
            // Runs before the row changes. The add branch has no such call and goes straight to
            // setAlarms after saving.
            AlarmManagerHelper.cancelAlarms(this);
            Events updatedEvent = DatabaseManager.getEventWithId(event.Id);
            updatedEvent.ehour = mAlarmTime.get(Calendar.HOUR_OF_DAY);
            updatedEvent.eminute = mAlarmTime.get(Calendar.MINUTE);
            updatedEvent.enable = (enableCheckBox.isChecked()) ? 1 : 0;
            updatedEvent.edays = getRepeatDays();
            updatedEvent.save();
        }
        AlarmManagerHelper.setAlarms(this);
        onBackPressed();
    }

    @OnClick(R.id.rlTime)
    public void doSelectTime() {
        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
            return;
        }

        app.mLastClickTime = SystemClock.elapsedRealtime();
        showDialogTimePicker();
    }

    @OnClick(R.id.rlRepeat)
    public void doSelectRepeatDays() {
        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
            return;
        }

        if (selectDaysLayout.getVisibility() == View.VISIBLE) {
            selectDaysLayout.setVisibility(View.GONE);
        } else {
            selectDaysLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.checkboxSun)
    public void doSelect1() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxMon)
    public void doSelect2() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxTue)
    public void doSelect3() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxWed)
    public void doSelect4() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxThu)
    public void doSelect5() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxFri)
    public void doSelect6() {
        setRepeatDays(getRepeatDays().split(","));
    }

    @OnClick(R.id.checkboxSat)
    public void doSelect7() {
        setRepeatDays(getRepeatDays().split(","));
    }

    /**
     * When extras are missing or hold no event, the first catch sets event to null and mAlarmTime
     * keeps the current time. If the mode read fails, mode falls back to MODE_ADD.
     */
    private void initPreData() {
        Bundle b = getIntent().getExtras();
        // b is null when the intent has no extras. The resulting NullPointerException lands in the
        // catch, as does a ClassCastException or a null event, leaving event null and mAlarmTime
        // at now.
        try {
            event = (Events) (b.getSerializable(AlarmDetailActivity.EXTRA_EVENT));
            mAlarmTime.set(Calendar.HOUR_OF_DAY, event.ehour);
            mAlarmTime.set(Calendar.MINUTE, event.eminute);
        } catch (Exception e) {
            event = null;
        }
        try {
            // Reached even after the first catch. With null extras this throws too and mode
            // becomes MODE_ADD.
            mode = b.getInt(EXTRA_MODE);
        } catch (Exception e) {
            mode = MODE_ADD;
        }
    }

    /**
     * Shows the time first, then restores the days for an existing event. For example, edays
     * "true,false,true,false,false,false,false" checks Sunday and Tuesday, and the label becomes
     * Constant.days[0] + ", " + Constant.days[2]. In add mode the label was already set by initUI.
     */
    private void initData() {
        updateDisplay();

        if (event != null) {
            setRepeatDays(event.edays.split(","));
        }
    }

    /**
     * The title gets UTM_PENUMBRA, then FontUtility.overrideFonts applies MYRIADPRO_REGULAR across
     * mainLayout.
     */
    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleText);
        FontUtility.overrideFonts(this, mainLayout, FontUtility.MYRIADPRO_REGULAR);
    }

    /**
     * The dialog ignores back presses and outside touches, so only Close, which discards the
     * choice, or Choose, which keeps it, can end it. Nothing is saved here; the time reaches the
     * database only through onRightClick.
     */
    private void showDialogTimePicker() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightLight);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_time_picker);
        final TimePickerView timePicker = (TimePickerView) dialog.findViewById(R.id.timePicker);
        // Opens on the currently held hour and minute, so reopening shows the last chosen time
        // rather than now.
        timePicker.init(mAlarmTime.get(Calendar.HOUR_OF_DAY), mAlarmTime.get(Calendar.MINUTE));
        // A fully transparent background lets the layout draw its own frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText("Time");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnChoose));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnChoose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The picker is read after dismiss; the view object still holds its values.
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();
                // Calendar.set replaces the field; only hour and minute are ever read from
                // mAlarmTime.
                mAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                mAlarmTime.set(Calendar.MINUTE, min);
                updateDisplay();
            }
        });
        dialog.show();
    }

    /**
     * Single entry point for refreshing the shown time, used at start and after each picker
     * choice.
     */
    private void updateDisplay() {
        initTime();
    }

    private void initTime() {
        // %02d zero-pads both parts, so 7 hours and 5 minutes display as "07:05".
        timeText.setText(String.format("%02d:%02d", mAlarmTime.get(Calendar.HOUR_OF_DAY), mAlarmTime.get(Calendar.MINUTE)));
    }

    // Comma-separated checked states, Sunday through Saturday
    private String getRepeatDays() {
        // Sunday and Saturday checked gives "true,false,false,false,false,false,true". Each
        // position must line up with the Constant.days index and the checkbox order used in
        // setRepeatDays.
        return sunCheckBox.isChecked() + "," + monCheckBox.isChecked() + "," + tueCheckBox.isChecked()
                + "," + wedCheckBox.isChecked() + "," + thuCheckBox.isChecked() + ","
                + friCheckBox.isChecked() + "," + satCheckBox.isChecked();
    }

    /**
     * Index i picks both the day name Constant.days[i] and the checkbox, in Sunday-to-Saturday
     * order. Only "true" parts are acted on, so boxes can be checked here but never cleared. No
     * "true" part gives Once, seven give Everyday, and anything else lists the names.
     */
    private void setRepeatDays(String[] days) {
        String dayStr = "";
        for (int i = 0; i < days.length; i++) {
            // An exact lowercase match, which is what Boolean-to-String concatenation in
            // getRepeatDays produces.
            if ("true".equals(days[i])) {
                // The separator goes before every name except the first, so two days give "A, B"
                // with no trailing comma.
                if (dayStr.length() > 0) {
                    dayStr = dayStr + ", " + Constant.days[i];
                } else {
                    dayStr = dayStr + Constant.days[i];
                }

                // Inside the "true" branch, parseBoolean is always true, so these lines only ever
                // check a box.
                if (i == 0) sunCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 1) monCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 2) tueCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 3) wedCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 4) thuCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 5) friCheckBox.setChecked(Boolean.parseBoolean(days[i]));
                if (i == 6) satCheckBox.setChecked(Boolean.parseBoolean(days[i]));
            }
        }
        if (dayStr.length() == 0) {
            repeatDaysText.setText("Once");
        } else if (dayStr.split(",").length == 7) {
            repeatDaysText.setText("Everyday");
        } else {
            repeatDaysText.setText(dayStr);
        }
    }
}
