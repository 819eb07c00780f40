/*
 * Shows one challenge level as a grid of days with a progress line, and lets the user play,
 * schedule and reset it. The level arrives as a serialized item in the launching intent. onCreate
 * reads it and builds the header and tips, then initData loads the saved start date, the day list
 * and the completed count from DatabaseManager, and onResume repeats that load. Taps on the grid
 * and the buttons in the date and reset dialogs write to the database, then call initData or
 * initGridView to redraw. The inner Adapter draws each cell from the activity's completedDays,
 * calendarStart, now and startDays fields.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.Calendar;
import java.util.List;

import net.simonvt.datepicker.DatePicker;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.DayLevel;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.StartDays;
import vn.net.zalnenor.base.utility.App30DayUtility;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.ShareUtility;
import vn.net.zalnenor.base.utility.StringUtility;
import vn.net.zalnenor.base.view.CustomDatePicker;
import vn.net.zalnenor.base.view.ExpandableHeightGridView;

public class ChallengeLevelActivity extends BaseActivity {

    /**
     * Key under which the tip count is read and stored; getSimpleName gives the class name without
     * its package.
     */
    final String tag = getClass().getSimpleName();

    /**
     * Intent key for the ChallengesActivity.Item of the level. It is read with
     * getSerializableExtra and passed on to All30daysActivity under that class's own key.
     */
    public static final String EXTRA_LEVEL = "EXTRA_LEVEL";
    @Bind(R.id.lblTitle)
    TextView titleView;

    @Bind(R.id.lblTitleLevel)
    TextView titleLevelView;

    @Bind(R.id.txtProgress)
    TextView progressView;

    @Bind(R.id.gridView)
    ExpandableHeightGridView dayGridView;

    @Bind(R.id.seekBar)
    SeekBar progressSeekBar;

    /**
     * Number of days of this level marked complete in the database. The click handler,
     * initProgress and the adapter all use it, and grid positions below it count as done.
     */
    int completedDays;

    ChallengesActivity.Item levelItem;

    /**
     * Captured once when the activity is built, so the grid highlights the date on which the
     * screen was opened.
     */
    private Calendar now = Calendar.getInstance();
    /**
     * Date of day one. It keeps the creation time until a saved or picked date is set, and the
     * adapter shifts it per cell and then shifts it back.
     */
    private Calendar calendarStart = Calendar.getInstance();

    /**
     * Saved start date of the level; year 0 means no date has been chosen.
     */
    private StartDays startDays;


    private List<DayLevel> mListData;
    private MediaPlayer mMediaPlayer;
    private Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_level);
        // Fields must be bound before initUI and the later steps touch the views.
        ButterKnife.bind(this);
        // levelItem must be read first, because every later step uses its title or id.
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume picks up database changes made while another screen was in
        // front. On first start it repeats the load done in onCreate.
        initData();
        loadBannerAd();
    }

    @Override
    protected void onPause() {
        // The player exists only after a rest day was completed on this screen. It is stopped here
        // and released at destroy.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            levelItem = (ChallengesActivity.Item) getIntent().getSerializableExtra(EXTRA_LEVEL);
        }
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, levelItem.title, R.drawable.btn_reset_level);
        titleLevelView.setText(String.format("%s CHALLENGE", getResources().getString(R.string.tittle)));
        dayGridView.setExpanded(true);

        showTip();

    }

    private void showTip() {

        // Tips show only while the count stored under tag is below Constant.SHOW_TIP_COUNT. The
        // showing is recorded right after show, not when the user dismisses it.
        if (MySharedPreferences.getInstance(this).getShowTipCount(tag) < Constant.SHOW_TIP_COUNT) {
            new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.imageAll30days))
                    .text("View all 30 days program!")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
                    .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                    .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .onDismissListener(new SimpleTooltip.OnDismissListener() {
                        // Dismissing the first tip opens the second, so the two appear one after
                        // the other and never together.
                        @Override
                        public void onDismiss(SimpleTooltip tooltip) {
                            showTipSchedule();
                        }
                    })
                    .build()
                    .show();

            MySharedPreferences.getInstance(this).putShowTip(tag);
        }


    }

    private void showTipSchedule() {
        new SimpleTooltip.Builder(this)
                .anchorView(findViewById(R.id.imageSchedule))
                .text("Select start date to schedule your 30 days challenges!")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(false)
                .modal(true)
                .setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
                .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                .textColor(getResources().getColor(R.color.white))
                .build()
                .show();
    }

    private void initControl() {
        dayGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The count is read again from the database at tap time rather than taken from the
                // field.
                completedDays = DatabaseManager.countCompleteDayWithLevelID(levelItem.id);

                DayLevel dayObj = mListData.get(position);


                // Positions up to completedDays respond. With 3 days done, indexes 0 to 3 open,
                // index 3 being the next day, and index 4 onward shows the locked message.
                if (completedDays + 1 > position) {// do workout
                    if (App30DayUtility.isRestDay(dayObj.level, dayObj.day_no) && Constant.COMPLETE != dayObj.status) {// unfinished rest day
                        // Any previous player is released first, so the activity holds at most
                        // one.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release();
                        }
                        mMediaPlayer = MediaPlayer.create(ChallengeLevelActivity.this, R.raw.complete);
                        mMediaPlayer.setLooping(false);
                        mMediaPlayer.start();
                        // mark the rest day completed
                        DatabaseManager.completeLevelOfLevelAndDay(dayObj.level, dayObj.day_no);

                        // Redraws the grid and the progress line so the rest day shows as
                        // completed.
                        initData();

                        if (!MySharedPreferences.getInstance(ChallengeLevelActivity.this).isPremium()) {
                            app.showInterstitialAd();
                        }

                    } else {
                        // Workout days, and rest days already completed, open DayDetailActivity
                        // with the tapped DayLevel as an extra.
                        Intent intent = new Intent(ChallengeLevelActivity.this, DayDetailActivity.class);
                        intent.putExtra(DayDetailActivity.EXTRA_DAY, dayObj);
                        startActivity(intent);
                    }


                } else {
                    // A locked rest day has no exercises, so its message names only the day.
                    if (App30DayUtility.isRestDay(dayObj.level, dayObj.day_no)) {
                        showInfoDialog("Error", String.format("Please fisrt complete all previous days!!! \n \n------ Day %d: REST ------", dayObj.day_no));
                    } else {

                        // For a locked workout day the message lists each exercise of that day on
                        // its own line. Each pass prepends the text built so far.
                        String detail = "";
                        List<Days> daysList = DatabaseManager.getDayWithLevelIDAndDay(dayObj.level, dayObj.day_no);
                        for (Days days : daysList) {
                            // Timed exercises show count_ex as minutes and seconds and drop "secs
                            // " from the name. Other exercises put the count before the name, so
                            // count_ex 20 with the name Squats gives "20 Squats".
                            if (App30DayUtility.isTimeMode(days.ex_id)) {
                                detail = String.format("%s \n %s", detail, String.format("%s %s", StringUtility.getMinuteSecondString(days.count_ex), DatabaseManager.getExercisesWithId(days.ex_id).name.replace("secs ", "")));
                            } else {
                                detail = String.format("%s \n %d %s", detail, days.count_ex, DatabaseManager.getExercisesWithId(days.ex_id).name);
                            }
                        }

                        showInfoDialog("Error", String.format("Please fisrt complete all previous days!!! \n \n------ Day %d ------\n%s", dayObj.day_no, detail));
                    }
                }


            }
        });


        // Consuming every touch makes the seek bar show progress only; the user cannot drag it.
        progressSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @OnClick(R.id.imageAll30days)
    public void doAll30Days() {
        Intent intent = new Intent(this, All30daysActivity.class);
        intent.putExtra(All30daysActivity.EXTRA_LEVEL, levelItem);
        startActivity(intent);
    }

    @OnClick(R.id.imageSchedule)
    public void doSelectStartDate() {

        final Dialog dialog = new Dialog(ChallengeLevelActivity.this, R.style.FullHeightLight);
        // The dialog closes only through its two buttons, not through back or outside taps.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_date_picker);

        final CustomDatePicker picker = (CustomDatePicker) dialog.findViewById(R.id.datePicker);
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setCalendarViewShown(false);

        // The picker opens on calendarStart, which is the saved date or the creation time when
        // none is set. The change listener does nothing, because the date is read only when Choose
        // is pressed.
        picker.init(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH), new net.simonvt.datepicker.DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(net.simonvt.datepicker.DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {


            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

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
                // calendarStart is updated for the cell date labels. The level's record is then
                // fetched again and saved, so the date persists for this level.
                calendarStart.set(Calendar.YEAR, picker.getYear());
                calendarStart.set(Calendar.MONTH, picker.getMonth());
                calendarStart.set(Calendar.DATE, picker.getDayOfMonth());

                startDays = DatabaseManager.getStartDayOfLevel(levelItem.id);
                startDays.year = picker.getYear();
                startDays.month = picker.getMonth();
                startDays.day = picker.getDayOfMonth();

                startDays.save();

                // Only the grid is rebuilt, because a new start date changes the date labels but
                // not the progress.
                initGridView();

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    @OnClick(R.id.imgShare)
    public void doShare() {
        new ShareUtility(this).shareScreenshotToEmail();
    }

    @Override
    protected void onRightClick() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_clear_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView messge = (TextView) dialog.findViewById(R.id.dialogTxt);

        ((TextView) dialog.findViewById(R.id.dialogLoingoTitle)).setText("Confirm");
        messge.setText("Do you want reset this level?");


        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));

        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTxt));
        //set button font
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));

        // This button confirms the reset. The level is cleared in the database, and initData
        // redraws the grid and the progress line.
        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatabaseManager.resetLevelOfLevelId(levelItem.id);
                initData();

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Order matters. The start date must be loaded before the grid, whose adapter reads
     * calendarStart and startDays, and initProgress then refreshes completedDays, which the
     * adapter reads when it draws the cells.
     */
    private void initData() {
        initStartDate();
        initGridView();
        initProgress();
    }

    private void initGridView() {
        // A new adapter over a fresh list replaces the old one, so the grid matches mListData,
        // which the click handler indexes by position.
        mListData = DatabaseManager.getDayLevelWithLevelID(levelItem.id);
        mAdapter = new Adapter(this, mListData);
        dayGridView.setAdapter(mAdapter);
    }

    private void initProgress() {
        completedDays = DatabaseManager.countCompleteDayWithLevelID(levelItem.id);
        // Percent is based on a fixed 30 days: 12 done gives 12 / 30 = 0.4, shown as 40.0% with 18
        // days left.
        double per = (double) completedDays / 30;
        per = per * 100;
        // The percent sign is written as the entity &#37; so that String.format does not treat it
        // as a format specifier.
        String percent = String.format("Progress <font color=#05fb04>%.1f&#37;</font> | %d days left", per, 30 - completedDays);

        progressView.setText(Html.fromHtml(percent));

        progressSeekBar.setProgress(completedDays);
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleView);
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA_BOLD, titleLevelView);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, progressView);
    }

    private void initStartDate() {
        startDays = DatabaseManager.getStartDayOfLevel(levelItem.id);
        // With no saved date, calendarStart keeps its previous value: the creation time, or a date
        // picked earlier on this screen.
        if (startDays.year != 0) {//have start
            calendarStart.set(Calendar.YEAR, startDays.year);
            calendarStart.set(Calendar.MONTH, startDays.month);
            calendarStart.set(Calendar.DAY_OF_MONTH, startDays.day);
        }
    }

    @Override
    void showInfoDialog(String title, String content) {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogContent)).setText(content);
        ((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");

        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogContent));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!MySharedPreferences.getInstance(ChallengeLevelActivity.this).isPremium()) {
                    app.showInterstitialAd();
                }
            }
        });

        dialog.show();
    }


    /**
     * Draws one cell per DayLevel from the list it is given, and reads the activity's state, so a
     * change to that state shows only once the grid is redrawn.
     */
    public class Adapter extends ArrayAdapter<DayLevel> {
        private List<DayLevel> mData;
        private Context mContext;

        public Adapter(Context context, List<DayLevel> objects) {
            super(context, 0, objects);
            mData = objects;
            mContext = context;
        }

        /**
         * Returns the list given at construction, the same one the activity holds as mListData.
         */
        public List<DayLevel> getData() {

            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            DayLevel item = getItem(position);

            // Views are recycled, so each property below is set in both branches to clear whatever
            // the cell showed before.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird, viewGroup, false);
            }

            ImageView imgNumber = (ImageView) convertView.findViewById(R.id.imgThumb);

            if (completedDays > position) {//completed
                ImageLoader.getInstance().displayImage(String.format("assets://Numbers/_0.png"), imgNumber);
            } else {
                ImageLoader.getInstance().displayImage(String.format("assets://Numbers/_%s.png", item.day_no), imgNumber);
            }


            ImageView imgRestDay = (ImageView) convertView.findViewById(R.id.imgRestDay);

            if (App30DayUtility.isRestDay(item.level, item.day_no)) {
                imgRestDay.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so every cell keeps the same
                // layout.
                imgRestDay.setVisibility(View.INVISIBLE);
            }

// add offset day
            calendarStart.add(Calendar.DATE, position);


            // calendarStart now holds this cell's date. add carries across month ends, so a start
            // of 30 January at position 2 gives 1 February.
            TextView txtDay = (TextView) convertView.findViewById(R.id.txtDay);

            // Today's cell gets pink text; any other cell, a recycled one too, gets the plain black.
            if (calendarStart.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendarStart.get(Calendar.MONTH) == now.get(Calendar.MONTH) && calendarStart.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                txtDay.setTextColor(getResources().getColor(R.color.ab_workout_pink));
            } else {
                txtDay.setTextColor(getResources().getColor(R.color.black));
            }


            // Without a saved start the date label is hidden, because calendarStart then holds
            // only the creation time.
            if (startDays.year == 0) {
                txtDay.setVisibility(View.INVISIBLE);
            } else {
                txtDay.setVisibility(View.VISIBLE);
                // The first of a month also shows the month. Calendar counts months from 0, hence
                // the +1, so 1 February prints 1/2.
                if (1 == calendarStart.get(Calendar.DATE)) {
                    txtDay.setText(String.format("%d/%d", calendarStart.get(Calendar.DATE), calendarStart.get(Calendar.MONTH) + 1));
                } else {
                    txtDay.setText(String.format("%d", calendarStart.get(Calendar.DATE)));
                }

            }


            //subtract offset
            calendarStart.add(Calendar.DATE, -position);

            // calendarStart is back at day one here, which the next cell, the date dialog and the
            // Choose button rely on.
            return convertView;
        }

    }

}
