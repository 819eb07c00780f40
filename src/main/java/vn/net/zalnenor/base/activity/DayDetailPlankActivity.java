/*
 * Counts down a timed exercise for one Days row passed in the intent. initData plays the timer321
 * sound and starts a Timer that, after 3 seconds, decrements remainingCount once a second on the
 * UI thread. When the count reaches zero, or the user taps skip, the row and the level's day are
 * marked complete in DatabaseManager. A sound then plays, RESULT_OK is set and the screen closes a
 * second later. The stop button pauses by cancelling the Timer and resumes with a new one; cancel
 * leaves without setting a result.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.FontUtility;

public class DayDetailPlankActivity extends BaseActivity {

	/**
	 * Key under which the caller passes the Serializable Days row read in initPreData.
	 */
	public static final String EXTRA_DAY = "EXTRA_DAY";
	@Bind(R.id.lblTitle)
	TextView titleView;
	@Bind(R.id.txtSumary)
	TextView summaryView;
	@Bind(R.id.txtCount)
	TextView countView;
	@Bind(R.id.skip)
	TextView skipView;
	@Bind(R.id.btnStop)
	ImageView stopButton;

	Days day;
	/**
	 * Seconds left; set from count_ex and decremented once per Timer tick.
	 */
	int remainingCount;
	/**
	 * Replaced on every startTimer call, because a cancelled java.util.Timer cannot schedule
	 * again, so resuming builds a new one.
	 */
	Timer timer;
	private MediaPlayer mMediaPlayer;
	/**
	 * Starts true because initData starts the timer at once; btnStop flips it to pause or resume,
	 * and leaving the screen pauses.
	 */
	boolean running = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_detail_plank);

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
		loadBannerAd();
	}

	@Override
	protected void onPause() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
		}
		// Assumes startTimer has already run. Leaving pauses the countdown, and the resume icon
		// shows so that a tap on it goes on after returning.
		timer.cancel();
		running = false;
		stopButton.setImageResource(R.drawable.ex_resume);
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
			day = (Days) getIntent().getSerializableExtra(EXTRA_DAY);
		}
	}

	private void initUI() {
		setupHeader(R.drawable.btn_back, String.format("DAY %d OF 30", day.day_no), 0);
	}

	private void initControl() {

	}

	@OnClick(R.id.skip)
	public void skip() {
		// ignore repeated taps within 1.3 seconds
		if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1300L) {
			return;
		} else {
			app.mLastClickTime = SystemClock.elapsedRealtime();
		}

		// Both the exercise row and the level's day are marked done here before the sound plays.
		DatabaseManager.completeDayWithLevelIDAndDayAndEx(day.level, day.day_no,
				day.ex_id);
		DatabaseManager.completeLevelOfLevelAndDay(day.level, day.day_no);

		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = MediaPlayer.create(this, R.raw.complete);
		mMediaPlayer.setLooping(false);
		mMediaPlayer.start();
		// Stops further ticks so that remainingCount does not keep falling and call skip again.
		timer.cancel();
		// The posted close runs a second later, so setResult below, which runs at once, is already
		// in place when onBackPressed finishes the screen.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				onBackPressed();
			}
		}, 1000);
		setResult(RESULT_OK, new Intent());

	}

	@OnClick(R.id.btnCancel)
	public void btnCancel() {
		// Clears the flag before leaving; onPause then cancels the Timer.
		running = false;
		onBackPressed();
	}

	@OnClick(R.id.btnStop)
	public void btnStop() {
		running = !running;
		// Resuming waits 500 ms before the first tick, while pausing also stops any playing sound.
		if (running) {
			stopButton.setImageResource(R.drawable.ex_pause);
			startTimer(500);
		} else {
			stopButton.setImageResource(R.drawable.ex_resume);
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
			}
			timer.cancel();
		}
	}

	private void initData() {
		Exercises ex = DatabaseManager.getExercisesWithId(day.ex_id);

		summaryView.setText(String.format("%d %s", day.count_ex, ex.name));
		countView.setText(String.format("%d", day.count_ex));

		mMediaPlayer = MediaPlayer.create(this, R.raw.timer321);
		mMediaPlayer.setLooping(false);
		mMediaPlayer.start();
		remainingCount = day.count_ex;
		// With count_ex 30, the first tick at 3 s shows 29, and the count reaches 0, calling skip,
		// at 3 + 29 = 32 s.
		startTimer(3000);
	}

	private void startTimer(int delay) {
		timer = new Timer();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's background thread, so the view update and skip are
				// posted to the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						countView.setText(String.format("%d", --remainingCount));
						if (remainingCount <= 0) {
							skip();
						}
					}
				});
			}
		}, delay, 1000);
	}

	private void initFont() {
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, titleView);
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, summaryView);
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, countView);
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, skipView);
	}

}
