/*
 * Shows one day of a level's workout. onCreate reads a DayLevel from the intent, then either shows
 * the rest-day panel or fills a list of that day's Days rows from DatabaseManager. Each row's icon
 * marks its exercise done, in order: directly with a sound, or through DayDetailPlankActivity for
 * timed exercises, whose RESULT_OK comes back to onActivityResult. After each completion,
 * complete() compares the done and total counts, and its dialog's OK button closes the screen. The
 * header's right button resets the day after a confirmation, and every step after initPreData
 * reads dayLevel.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.DayLevel;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.App30DayUtility;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.StringUtility;

public class DayDetailActivity extends BaseActivity {

	/**
	 * Intent key under which callers pass the Serializable DayLevel; read only in initPreData.
	 */
	public static final String EXTRA_DAY = "EXTRA_DAY";
	/**
	 * Request code for DayDetailPlankActivity; onActivityResult reacts to it only together with
	 * RESULT_OK.
	 */
	public static final int REQUEST_CODE = 10110;

	@Bind(R.id.lblTitle)
	TextView titleView;
	@Bind(R.id.listView)
	ListView dayListView;
	@Bind(R.id.llRestDay)
	LinearLayout restDayLayout;
	@Bind(R.id.txtRestDay)
	TextView restDayText;

	/**
	 * Rows for the current level and day, fetched again from the database on every initListView
	 * call.
	 */
	List<Days> days;
	DayLevel dayLevel;
	/**
	 * Key under which MySharedPreferences tracks how often this screen's tips were shown.
	 */
	final String simpleName = getClass().getSimpleName();
	/**
	 * Holds the completion sound; the old player is released before a new one is created, and
	 * onPause stops it.
	 */
	private MediaPlayer mMediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_detail);

		// Must follow setContentView so that the bound ids exist in the inflated layout.
		ButterKnife.bind(this);

		// initPreData must run first, because initUI and the rest-day check both read dayLevel.
		initPreData();
		initUI();

		// On a rest day the list is hidden and initData is skipped, though onResume still fills
		// the hidden list.
		if (App30DayUtility.isRestDay(dayLevel.level, dayLevel.day_no)) {
			dayListView.setVisibility(View.GONE);
			restDayLayout.setVisibility(View.VISIBLE);

		} else {
			dayListView.setVisibility(View.VISIBLE);
			restDayLayout.setVisibility(View.GONE);

			initData();
			initControl();
		}
		initFont();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the rows every time the screen returns, so statuses changed by
		// DayDetailPlankActivity or by a reset show up.
		initListView();
		loadBannerAd();
	}

	/**
	 * Compares the done count with the total for this level and day, and shows the dialog only
	 * when they are equal. For example, 5 of 5 shows it and 4 of 5 does nothing; 0 of 0 also
	 * counts as equal.
	 */
	private void complete() {
		int countComplete = DatabaseManager.countCompleteExWithLevelIdAndDayNo(
				dayLevel.level, dayLevel.day_no);
		int countAll = DatabaseManager.countExWithLevelIdAndDayNo(
				dayLevel.level, dayLevel.day_no);
		if (countComplete == countAll) {
			showInfoDialog("Congratulations",
					"You have completed today's workout!");
		}
	}

	@Override
	protected void onPause() {
		// Stops the completion sound when the screen leaves the foreground; the player is released
		// only when the next sound replaces it.
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
		}
		super.onPause();
	}

	private void initPreData() {
		// With no extras, dayLevel stays null.
		if (getIntent().getExtras() != null) {
			dayLevel = (DayLevel) getIntent().getSerializableExtra(EXTRA_DAY);
		}
	}

	private void initUI() {
		// For example, day_no 7 gives the title "DAY 7 OF 30"; the right icon opens the reset
		// dialog in onRightClick.
		setupHeader(R.drawable.btn_back,
				String.format("DAY %d OF 30", dayLevel.day_no),
				R.drawable.btn_reset_level);

		showTip();
	}

	private void showTip() {
		// The tip chain shows only while SHOW_TIP_COUNT exceeds the count stored under simpleName;
		// putShowTip is then called with the same key once the chain starts.
		if (Constant.SHOW_TIP_COUNT > MySharedPreferences.getInstance(this).getShowTipCount(
				simpleName)) {
			new SimpleTooltip.Builder(this)
					.anchorView(findViewById(R.id.imageRight))
					.text("Click here to reset this day!").gravity(Gravity.BOTTOM)
					.animated(true).transparentOverlay(false).modal(true)
					.setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
					.backgroundColor(getResources().getColor(R.color.ab_workout_pink))
					.arrowColor(getResources().getColor(R.color.ab_workout_pink))
					.textColor(getResources().getColor(R.color.white))
					.onDismissListener(new SimpleTooltip.OnDismissListener() {
						@Override
						public void onDismiss(SimpleTooltip tooltip) {
							// Dismissing each tooltip opens the next in turn: the reset button,
							// then the complete icon, then the view icon.
							showTipComplete();
						}
					}).build().show();
			MySharedPreferences.getInstance(this).putShowTip(simpleName);
		}
	}

	private void showTipComplete() {
		// findViewById finds a row's imgComplete icon only once list rows exist, since the icon
		// lives in the row layout.
		new SimpleTooltip.Builder(this)
				.anchorView(findViewById(R.id.imgComplete))
				.text("Click here to finish the excercise or setup timer for plank excercise!").gravity(Gravity.BOTTOM)
				.animated(true).transparentOverlay(false).modal(true)
				.setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
				.backgroundColor(getResources().getColor(R.color.ab_workout_pink))
				.arrowColor(getResources().getColor(R.color.ab_workout_pink))
				.textColor(getResources().getColor(R.color.white))
				.onDismissListener(new SimpleTooltip.OnDismissListener() {
					@Override
					public void onDismiss(SimpleTooltip tooltip) {
						showTipView();
					}
				}).build().show();
	}

	private void showTipView() {
		new SimpleTooltip.Builder(this)
				.anchorView(findViewById(R.id.imgView))
				.text("Click here to view detail of the excercise!").gravity(Gravity.BOTTOM)
				.animated(true).transparentOverlay(false).modal(true)
				.setFonttype(FontUtility.getTypeface(this, FontUtility.MYRIADPRO_REGULAR))
				.backgroundColor(getResources().getColor(R.color.ab_workout_pink))
				.arrowColor(getResources().getColor(R.color.ab_workout_pink))
				.textColor(getResources().getColor(R.color.white)).build()
				.show();
	}

	private void initControl() {

	}

	@Override
	protected void onRightClick() {
		// Confirmation dialog for the right header button; touching outside it does not close it.
		final Dialog dialog = new Dialog(DayDetailActivity.this,
				R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.layout_dialog_clear_confirm);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		((TextView) dialog.findViewById(R.id.dialogLoingoTitle))
				.setText("Confirm");
		((TextView) dialog.findViewById(R.id.dialogTxt))
				.setText("Do you want reset this level begin this day?");

		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogLoingoTitle)));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogTxt)));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogBtnCloseApp)));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp)));

		dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Resets the stored progress for this level and day, then reloads the list
						// so that the icons show the reset state.
						DatabaseManager.resetDaysOfLevelIdAndDayNo(
								dayLevel.level, dayLevel.day_no);

						initData();

						dialog.dismiss();
					}
				});

		dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	private void initData() {
		initListView();
	}

	private void initListView() {
		// A new adapter is built on every call, so each refresh redraws all rows from fresh
		// database rows.
		days = DatabaseManager.getDayWithLevelIDAndDay(dayLevel.level,
				dayLevel.day_no);
		dayListView.setAdapter(new ListViewAdapter(this, days));
	}

	private void initFont() {
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleView);
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA_BOLD, restDayText);

	}

	/**
	 * One row per Days entry; getView fetches the row's Exercises by ex_id for its name and for
	 * the detail screen.
	 */
	public class ListViewAdapter extends ArrayAdapter<Days> {

		private List<Days> mData;
		private Context mContext;

		public ListViewAdapter(Context context, List<Days> data) {
			// Resource id 0 because getView inflates its own row layout.
			super(context, 0, data);
			mData = data;
			mContext = context;
		}

		public List<Days> getData() {
			return mData;
		}

		@Override
		public View getView(final int postition, View convertView,
				ViewGroup parent) {
			final Days day = getItem(postition);
			// Queried on every getView call, that is, each time a row is drawn.
			final Exercises exercise = DatabaseManager.getExercisesWithId(day.ex_id);
			// A recycled row view is reused as given; its listeners and image are overwritten
			// below.
			if (null == convertView) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.layout_item_day_detail, parent, false);
			}

			TextView name = (TextView) convertView.findViewById(R.id.txtName);
			// Timed rows format count_ex with getMinuteSecondString and drop "secs " from the
			// name. Other rows show the count and then the name, so count_ex 20 gives "20 "
			// followed by the name.
			if (App30DayUtility.isTimeMode(day.ex_id)) {
				name.setText(String.format("%s %s",
						StringUtility.getMinuteSecondString(day.count_ex), exercise.name.replace("secs ", "")));
			} else {
				name.setText(String.format("%d %s", day.count_ex, exercise.name));
			}
			FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, name);
			convertView.findViewById(R.id.imgView).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(DayDetailActivity.this, ExcercisesDetailActivity.class);
					intent.putExtra(ExcercisesDetailActivity.EXTRA_EXCERCISES, exercise);
					startActivity(intent);
				}
			});
			ImageView complete = (ImageView) convertView
					.findViewById(R.id.imgComplete);
			// Status 0 means not yet done: the icon is a timer for timed exercises and a tick
			// otherwise; done rows get no listener, and a recycled view's old one is cleared.
			if (day.status == Constant.NOT_COMPLETE) {
				// doesn't complete
				if (App30DayUtility.isTimeMode(day.ex_id)) {
					complete.setImageResource(R.drawable.btn_timer_plank);
				} else {
					complete.setImageResource(R.drawable.btn_select_e);
				}
				complete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The done count is the index of the only row allowed next. With 2 rows
						// done, positions 0 and 1 carry no listener, position 2 passes, and
						// position 3 or higher gets the error.
						if (postition > DatabaseManager
								.countCompleteExWithLevelIdAndDayNo(
										dayLevel.level, dayLevel.day_no)) {
							showInfoDialog("Error",
									"Please fisrt complete all previous exercises!!!");
						} else {
							// Timed exercises finish in DayDetailPlankActivity, which marks the
							// row done and returns RESULT_OK to onActivityResult.
							if (App30DayUtility.isTimeMode(day.ex_id)) {
								Intent intent = new Intent(
										DayDetailActivity.this,
										DayDetailPlankActivity.class);
								intent.putExtra(DayDetailPlankActivity.EXTRA_DAY,
										day);
								startActivityForResult(intent,
										DayDetailActivity.REQUEST_CODE);
							} else {
								if (mMediaPlayer != null) {
									mMediaPlayer.release();
								}
								mMediaPlayer = MediaPlayer.create(DayDetailActivity.this, R.raw.complete);
								mMediaPlayer.setLooping(false);
								mMediaPlayer.start();
								
								int countAll = DatabaseManager
										.countExWithLevelIdAndDayNo(
												dayLevel.level, dayLevel.day_no);
								// When the tapped row is the last one (position countAll − 1), the
								// level's day is marked complete before the row itself. For
								// example, with 5 rows, tapping position 4 does this.
								if (postition + 1 == countAll) {
									DatabaseManager
											.completeLevelOfLevelAndDay(
													dayLevel.level,
													dayLevel.day_no);
								}
								
								DatabaseManager.completeDayWithLevelIDAndDayAndEx(
										day.level, day.day_no, day.ex_id);
								// Reloads so this row shows its done icon, then checks whether the
								// whole day is finished.
								initListView();
								complete();
							}
						}

					}
				});
			} else {
				complete.setImageResource(R.drawable._0);
				complete.setOnClickListener(null);
			}

			return convertView;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from the plank screen triggers the completion check; leaving that screen
		// by cancel or back skips it.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case REQUEST_CODE:
				complete();
				break;
			default:
				break;
			}
		}
	}

	@Override
	void showInfoDialog(String title, String content) {
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
		dialog.setContentView(R.layout.layout_dialog_title_content);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
		((TextView) dialog.findViewById(R.id.dialogContent)).setText(content);
		((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");

		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogTitle)));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogContent)));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				((TextView) dialog.findViewById(R.id.dialogBtnClose)));

		dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						onBackPressed();
						// The interstitial ad shows only when the user is not premium.
						if (!MySharedPreferences.getInstance(DayDetailActivity.this).isPremium()) {
							app.showInterstitialAd();
						}
					}
				});
		dialog.show();
	}

}
