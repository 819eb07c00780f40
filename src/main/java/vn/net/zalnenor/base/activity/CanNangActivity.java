/*
 * Runs a screen that records daily weight and body fat for the last MAX_PAGE days. A ViewPager
 * holds one input fragment per day ending today, and a line chart plots weight on the left axis
 * and fat on the right. Records from DatabaseManager are loaded into mInputDataMap, keyed by date,
 * and the pager adapter reads that map to build each page. Swiping updates the date labels,
 * mCurrentData, the visible fragment and the chart highlight, while tapping a chart point moves
 * the pager, so a page position and a chart x index stand for the same day. Keypad results arrive
 * in onActivityResult, refreshGraph saves them to the database, and the chart is then rebuilt.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.DatetimeUtils;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.StringUtility;
import vn.net.zalnenor.base.utility.TimeUtility;
import vn.net.zalnenor.base.view.WeightCustomXAxisValueFormatter;
import vn.net.zalnenor.base.view.fragment.InputValueFragment;

public class CanNangActivity extends BaseActivity implements OnChartValueSelectedListener{
	/**
	 * Preference key under which showTip counts how often the first tooltip has been shown.
	 */
	final String tag = getClass().getSimpleName();
	private ViewPager mInputPager = null;
	@Bind(R.id.lblTitle)
	TextView titleView;
	/**
	 * The selected page starts on the last one, which is today, and is kept across onResume so the
	 * rebuilt pager reopens on the same day.
	 */
	private int mCurrentInputValueFrag = MAX_PAGE - 1;

	@Bind(R.id.lchartWeight)
	LineChart weightChart;

	private TextView mTvDayOfWeek;
	private TextView mLblDate;
	private Button mBtnPrevious;
	private Button mBtnNext;
	/**
	 * Both entry lists are replaced on every initDataForChart call, so they only hold the current
	 * chart's points.
	 */
	private List<Entry> data_fat;
	private List<Entry> data_weight;
	/**
	 * Fixed when the activity is created: chart labels and chart data count back from this
	 * instant, while the pager asks TimeUtility for the current date each time.
	 */
	private Calendar now = Calendar.getInstance();
	public static final String DATE = "DATE";
	public static final String WEIGHT = "WEIGHT";
	public static final String FAT = "FAT";
	/**
	 * onActivityResult switches on these to tell a weight value from a fat value coming back from
	 * the keypad.
	 */
	public static final int REQUEST_CODE_WEIGHT = 2;
	public static final int REQUEST_CODE_FAT = 1;

	/**
	 * Shared with the pager adapter and keyed by date string; mCurrentData is the same object as
	 * its map entry, so editing it changes what the adapter builds later.
	 */
	private Map<String, InputDataModel> mInputDataMap;
	private InputVPAdapter mInputVPAdapter;
	private InputDataModel mCurrentData;
	private List<DailyData> mAllDailyData;
	/**
	 * Page count and chart point count: both count the days ending today, so a page position is
	 * also the chart x index.
	 */
	private static final int MAX_PAGE = 30;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run before initChart and initFont, which use the bound weightChart
		// and titleView, and initUI must run before initFont because it looks up the date labels.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cannang);		
		ButterKnife.bind(this);
		init();
		initUI();
		initData();
		initControl();
		initChart();
		initFont();
	}

	@Override
	protected void onResume() {
		// The pager is built here, so each return to the screen gets a fresh adapter over
		// mInputDataMap; initData rebuilds the chart, which rereads a weight unit changed while
		// the screen was away.
		initInputPager();
		initData();
		super.onResume();
		loadBannerAd();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	private void init() {
		// Every stored record is read once here; records saved later through refreshGraph reach
		// the map through mCurrentData, not by reloading.
		mAllDailyData = DatabaseManager.getListAllDailyDatas();
		mInputDataMap = new HashMap<>();
		for (DailyData daily : mAllDailyData) {
			// Rebuilds mDate from the first eight characters of mKeyDate, which must be at least
			// that long, so a yyyyMMdd key becomes yyyy/MM/dd. Map keys come from getDate() while
			// pages look days up by TimeUtility date strings, so stored records are only found
			// when the two formats agree.
			daily.mDate = daily.mKeyDate.substring(0,4) + "/"+ daily.mKeyDate.substring(4,6)+ "/"+daily.mKeyDate.substring(6,8);
			// Arguments go fat first, then weight; both deltas start null and are filled in by
			// adjustInputData when a page is built.
			InputDataModel inputData = new InputDataModel(daily.getDate(), (float) daily.getFat(), (float) daily.getWeight(), null, null);
			mInputDataMap.put(daily.getDate(),inputData);
		}
		// Today's model becomes mCurrentData because the pager opens on the last page.
		initCurrentFragData(TimeUtility.getCurrentDate());
	}

	/**
	 * Returns the stored model for the date, or creates one with -1 for fat and weight, the marker
	 * adjustInputData treats as no value. The new model goes into the map, so a keypad value
	 * entered for an empty day is kept there and seen by later pages.
	 */
	private void initCurrentFragData(String date){
		mCurrentData = mInputDataMap.get(date);
		if(mCurrentData==null){
			mCurrentData = new InputDataModel(date, -1, -1f, null, null);
			mInputDataMap.put(date, mCurrentData);
		}
	}

	private void initUI() {
		setupHeader(R.drawable.btn_back, "WEIGHT CHART",R.drawable.icon_settings);
		mTvDayOfWeek = (TextView) findViewById(R.id.lblDayOfWeek);
		mLblDate = (TextView) findViewById(R.id.lblDate);
		mBtnPrevious = (Button) findViewById(R.id.btnPrevious);
		mBtnNext = (Button) findViewById(R.id.btnNext);
		// Must follow the lookups above, since it writes into both date labels.
		initDateLbl();
		showTip();
	}
	private void showTip(){
		// The tooltip shows only while the count stored for this activity's tag is below
		// Constant.SHOW_TIP_COUNT, and putShowTip records each showing; dismissing it chains to
		// the second tip about swiping.
		if(Constant.SHOW_TIP_COUNT>MySharedPreferences.getInstance(CanNangActivity.this).getShowTipCount(tag)){
			new SimpleTooltip.Builder(this)
					.anchorView(findViewById(R.id.imageRight))
					.text("Click here to changing the weight unit (lbs or kg)!")
					.gravity(Gravity.BOTTOM)
					.animated(true)
					.transparentOverlay(false)
					.modal(true)
					.setFonttype(FontUtility.getTypeface(CanNangActivity.this, FontUtility.MYRIADPRO_REGULAR))
					.backgroundColor(getResources().getColor(R.color.ab_workout_pink))
					.arrowColor(getResources().getColor(R.color.ab_workout_pink))
					.textColor(getResources().getColor(R.color.white))
					.onDismissListener(new SimpleTooltip.OnDismissListener() {
						@Override
						public void onDismiss(SimpleTooltip warningTip) {
							showTipView();
						}
					})
					.build().show();
			MySharedPreferences.getInstance(CanNangActivity.this).putShowTip(tag);
		}
	}
	/**
	 * Anchored on the pager and modal like the first tip; it is only reached from the first tip's
	 * dismiss listener.
	 */
	private void showTipView(){
		new SimpleTooltip.Builder(this)
				.anchorView(findViewById(R.id.graph_act_vp_input))
				.text("You can swipe left or right to view and input the weight and fat!")
				.gravity(Gravity.BOTTOM)
				.animated(true)
				.transparentOverlay(false)
				.modal(true)
				.setFonttype(FontUtility.getTypeface(CanNangActivity.this, FontUtility.MYRIADPRO_REGULAR))
				.backgroundColor(getResources().getColor(R.color.ab_workout_pink))
				.arrowColor(getResources().getColor(R.color.ab_workout_pink))
				.textColor(getResources().getColor(R.color.white))
				.build()
				.show();
	}
	private void initControl() {
	}
	@Override
	protected void onRightClick() {
		startActivity(SelectUnitActivity.class);
	}


	/**
	 * Only rebuilds the chart, which reloads every shown day's values from the database.
	 */
	private void initData() {
		initChart();
	}

	private void initFont() {
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA,
				 titleView);
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, mLblDate);
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, mTvDayOfWeek);
	}

	private void initDateLbl() {
		String strDate = TimeUtility.getCurrentDate();
		// Reads the TimeUtility date as year at 0..3, month at 5..6 and day at 8..9, and reorders
		// it to day/month/year for the label.
		mLblDate.setText(strDate.substring(8,10) + "/" + strDate.substring(5,7) + "/" + strDate.substring(0,4));
		mTvDayOfWeek.setText(getDayOfWeekLabel(strDate));
	}

	private void initInputPager() {
		mInputPager = (ViewPager) findViewById(R.id.graph_act_vp_input);
		mInputVPAdapter = new InputVPAdapter(getSupportFragmentManager(), mInputDataMap);
		mInputPager.setAdapter(mInputVPAdapter);
		mInputPager.setCurrentItem(mCurrentInputValueFrag);
		mInputPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				Log.i("Page selected", String.valueOf(position));
				// No page follows today, so the next button is hidden on the last page.
				if ((position == MAX_PAGE - 1)) {
					mBtnNext.setVisibility(View.INVISIBLE);
				} else {
					mBtnNext.setVisibility(View.VISIBLE);
				}
				mCurrentInputValueFrag = position;
				// Offset from today: position MAX_PAGE - 1 gives 0 days and position 0 gives -29,
				// the same day that chart index 0 stands for.
				String strDate = TimeUtility.getDayAfterDays(TimeUtility.getCurrentDate(), position- MAX_PAGE + 1);
				mLblDate.setText(strDate.substring(8,10) + "/" + strDate.substring(5,7) + "/" + strDate.substring(0,4));
				mTvDayOfWeek.setText(getDayOfWeekLabel(strDate));
				// mCurrentData must point at the new day before updateCurrentInputFragment, which
				// pushes it into this page's fragment.
				initCurrentFragData(strDate);
				updateCurrentInputFragment();
				// Highlights the weight set, data set 0, at the page's x index, so the chart
				// follows the pager.
				weightChart.highlightValue(new Highlight(position, 0));
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		mBtnPrevious.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				// Moves relative to the page the listener last stored; the listener then updates
				// the labels, the data and the highlight.
				mInputPager.setCurrentItem(mCurrentInputValueFrag - 1, true);
			}
		});
		mBtnNext.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				mInputPager.setCurrentItem(mCurrentInputValueFrag + 1, true);
			}
		});
	}
	
	private void updateCurrentInputFragment() {		
		// FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<item id>, and
		// the item id defaults to the position, so this finds the selected day's fragment. Deltas
		// are recomputed against the previous day before the model is shown.
		InputValueFragment frag = (InputValueFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.graph_act_vp_input + ":" + mCurrentInputValueFrag);
		adjustInputData(mInputDataMap, mCurrentData);
		frag.update(mCurrentData);
	}

	private String getDayOfWeekLabel(String date) {
		// Returns the weekday in parentheses after a leading space, ready to follow the date
		// label.
		return " (" + TimeUtility.dayOfWeek(getApplicationContext(), date) + ")";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled keypad results change nothing. Values are applied to mCurrentData, so they
		// belong to the day of the selected page.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_FAT:
					// A missing extra reads as 0; the value goes through normalizeValue with 99.99
					// as its bound before refreshGraph writes it to the database.
					mCurrentData.fat = StringUtility.normalizeValue((float) data.getDoubleExtra(KeyPadActivity.KEY_VALUE, 0),99.99f);
					refreshGraph();
					break;
				case REQUEST_CODE_WEIGHT:
					// Pounds keep the value as entered. Otherwise the value is divided by
					// 0.45359236 before storing, so 1 entered becomes about 2.2046 stored. The
					// chart multiplies by the same factor, so what is shown matches what was
					// entered.
					if (MySharedPreferences.getInstance(CanNangActivity.this)
							.getWeightUnit() == Constant.LBS_UNIT) {
						mCurrentData.weight = StringUtility.normalizeValue((float) data.getDoubleExtra(KeyPadActivity.KEY_VALUE, 0),9999.99f);
					}else{
						mCurrentData.weight = StringUtility.normalizeValue((float) data.getDoubleExtra(KeyPadActivity.KEY_VALUE, 0)/0.45359236f,9999.99f);
					}
					refreshGraph();
					break;
			}
		}
	}

	private void refreshGraph(){
		// Both fat and weight are written, so a field never entered stays at -1 in the record, and
		// the chart skips it.
		int dayIndex = TimeUtility.dayOfWeek(mCurrentData.date);
		DailyData dailyData = new DailyData(mCurrentData.date,dayIndex, mCurrentData.weight, mCurrentData.fat);
		// Saves a new record when none exists for the key date, otherwise updates the stored one,
		// so each day keeps a single record.
		DailyData currentDailyData = DatabaseManager.getDaylyDataWithId(dailyData.getKeyDate());
		if (currentDailyData == null) {
			dailyData.save();
		} else {
			currentDailyData.setWeight(mCurrentData.weight);
			currentDailyData.setFat(mCurrentData.fat);
			currentDailyData.save();
		}
		// After the write, the fragment is refreshed from mCurrentData and the chart is rebuilt
		// from the database, so the new point appears.
		updateCurrentInputFragment();
		initChart();
		weightChart.invalidate();
		weightChart.notifyDataSetChanged();
	}

	/**
	 * Per-day values shown on a page. A fat or weight of -1 means nothing was entered, and a delta
	 * stays null until adjustInputData finds a nonzero change from the previous day.
	 */
	public static class InputDataModel {
		public String date;
		public float fat;
		public float weight;

		public String deltaFat;

		public String deltaWeight;


		public InputDataModel(String date, float fat, float weight, String deltaFat, String deltaWeight) {
			this.date = date;
			this.fat = fat;
			this.weight = weight;
			this.deltaFat = deltaFat;
			this.deltaWeight = deltaWeight;
		}

	}

	/**
	 * Serves MAX_PAGE input pages from the shared map; each page's day is derived from currentDate
	 * and the position, not stored.
	 */
	static class InputVPAdapter extends FragmentPagerAdapter {
		Map<String, InputDataModel> dataMap;
		Map<String, InputValueFragment> fragmentMap;
		String currentDate;



		public InputVPAdapter(FragmentManager fm, Map<String, InputDataModel> data) {
			super(fm);
			dataMap = data;
			fragmentMap = new HashMap<>();
			currentDate = TimeUtility.getCurrentDate();
		}

		@Override
		public Fragment getItem(int position) {
			// Called only when the FragmentManager holds no fragment for this position; the
			// position is passed on so getItemPosition can later rebuild the same day's data.
			return InputValueFragment.newInstance(makeData(position), position);
		}

		@Override
		public int getCount() {
			return MAX_PAGE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Log.i("Pos", String.valueOf(position));
			return super.instantiateItem(container, position);
		}

		/**
		 * Keep fragment up to date with current system date.
		 */
		@Override
		public int getItemPosition(Object object) {
			// Refreshes currentDate and pushes rebuilt data into the existing fragment, then
			// returns the default result, so the fragment is kept rather than recreated.
			currentDate = TimeUtility.getCurrentDate();
			InputValueFragment frag = (InputValueFragment) object;
			frag.update(makeData(frag.getPosition()));
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			fragmentMap.remove(position);
			super.destroyItem(container, position, object);
		}

		private InputDataModel makeData(int position) {			
			// A day without a model gets a temporary one with -1 values, which is not put into the
			// map, unlike in initCurrentFragData.
			String strDate = TimeUtility.getDayAfterDays(currentDate, position - MAX_PAGE +1);
			InputDataModel indata = dataMap.get(strDate);
			if(indata==null){
				indata = new InputDataModel(strDate, -1, -1, null, null);
			}
			adjustInputData(dataMap, indata);
			return indata;
		}

		public InputValueFragment getCurrentPage(int position) {
			return (InputValueFragment) fragmentMap.get(position);
		}

	}

	/**
	 * Sets each delta to this day's value minus the previous day's when both are above -1, or to
	 * null when they are equal; if either day lacks a value, the delta keeps what it held. For
	 * example, weight 70.5 after 70.0 gives "0.5", and fat 20.0 after 21.0 gives "-1.0".
	 */
	private static void adjustInputData(Map<String, InputDataModel> map, InputDataModel data) {
		InputDataModel prevData = map.get(TimeUtility.getDayBeforDays(data.date, 1));
		
		if (prevData != null) {
			if (data.weight > -1 && prevData.weight > -1) {
				float delta = data.weight - prevData.weight;
				if (delta != 0) {
					data.deltaWeight = String.valueOf(delta);
				} else {
					data.deltaWeight = null;
				}
			}
			if (data.fat > -1 && prevData.fat > -1) {
				float delta = data.fat - prevData.fat;
				if (delta != 0) {
					data.deltaFat = String.valueOf(delta);
				} else {
					data.deltaFat = null;
				}
			}
		}
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		// Chart x indexes and pager positions count the same days, so the entry's x index is the
		// page to show; the pager's listener then syncs the labels and the highlight.
		mInputPager.setCurrentItem(e.getXIndex(), true);
	}

	private void initChart(){
		// Runs on every data change: it reconfigures the whole chart and replaces its data,
		// rereading the weight unit each time.
		weightChart.setOnChartValueSelectedListener(this);
		// enable touch gestures
		weightChart.setDragEnabled(true);
		weightChart.setScaleYEnabled(false);
		weightChart.setDescription("");
		weightChart.setNoDataText("");
		weightChart.setNoDataTextDescription("");
		weightChart.setDrawGridBackground(false);
		weightChart.setHighlightPerDragEnabled(true);
		weightChart.setHighlightPerTapEnabled(true);
		weightChart.getLegend().setEnabled(false);
		weightChart.setDoubleTapToZoomEnabled(false);
		// The entries are set first; the axis bounds below come from database queries, not from
		// these entries.
		weightChart.setData(createLineData());
		float ratio = 0.45359236f;
		YAxis leftAxis = weightChart.getAxisLeft();
		leftAxis.setTextColor(Constant.WEIGHT_COLORS[0]);
		// Axis bounds are scaled by the same pound-to-kilogram factor as the weight entries, so the
		// points stay inside the range.
		if (MySharedPreferences.getInstance(CanNangActivity.this).getWeightUnit() == Constant.LBS_UNIT) {
			leftAxis.setAxisMaxValue((float)DatabaseManager.getMaxWeight() * 1f);
			leftAxis.setAxisMinValue((float)DatabaseManager.getMinWeight() * 1f);
		}else{
			leftAxis.setAxisMaxValue((float)DatabaseManager.getMaxWeight() * ratio);
			leftAxis.setAxisMinValue((float)DatabaseManager.getMinWeight() * ratio);
		}
		leftAxis.setTypeface(FontUtility.getTypeface(CanNangActivity.this, FontUtility.UTM_PENUMBRA));
		leftAxis.setDrawGridLines(true);
		
		YAxis rightAxis = weightChart.getAxisRight();
		rightAxis.setTextColor(Constant.WEIGHT_COLORS[1]);
		// The fat axis runs from 0 to the largest stored fat and is never unit-scaled.
		rightAxis.setAxisMaxValue((float)DatabaseManager.getMaxFat());
		rightAxis.setTypeface(FontUtility.getTypeface(CanNangActivity.this, FontUtility.UTM_PENUMBRA));
		rightAxis.setAxisMinValue(0f);
		rightAxis.setDrawGridLines(false);
		
		XAxis xAxis = weightChart.getXAxis();
		xAxis.setTextColor(Color.rgb(8, 255, 5));
		xAxis.setTypeface(FontUtility.getTypeface(CanNangActivity.this, FontUtility.UTM_SWISS_721_BLACK_CONDENSED));
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setSpaceBetweenLabels(0);
		// Labels come from getListDayAfterDay, one per x index.
		xAxis.setValueFormatter(new WeightCustomXAxisValueFormatter(getListDayAfterDay()));
	}
	/**
	 * Builds MAX_PAGE labels in d/M form counting back from now: index MAX_PAGE - 1 is that day,
	 * and index 0 is 29 days before it.
	 */
	private List<String> getListDayAfterDay(){
		List<String> xAxisValues = new ArrayList<>();
		for (int i = 0; i < MAX_PAGE; i++) {				
			xAxisValues.add(i,DatetimeUtils.convertToNewTimeFormat(DatetimeUtils.getDayAfterDays(
					DatetimeUtils.converDateToString(now.getTime()), i - MAX_PAGE + 1),DatetimeUtils.DATE_TIME_FORMAT,"d/M"));
		}
		return xAxisValues;
	}
	@Override
	public void onNothingSelected() {
	}

	private void initDataForChart() {
		data_fat = new ArrayList<Entry>();
		data_weight = new ArrayList<Entry>();
		for (int i = 0; i < MAX_PAGE; i++) {				
			// Builds the database key as yyyyMMdd, the same layout as mKeyDate, for the day now
			// plus i - MAX_PAGE + 1.
			String date = DatetimeUtils.convertToNewTimeFormat(DatetimeUtils.getDayAfterDays(DatetimeUtils.converDateToString(now.getTime()), (i - MAX_PAGE) + 1),DatetimeUtils.DATE_TIME_FORMAT,"yyyyMMdd");
			DailyData daylyDataWithId = DatabaseManager.getDaylyDataWithId(date);
			
			if(daylyDataWithId!=null){
				// Both 0 and -1 count as no value, so such days get no weight point; each entry
				// keeps x index i, which leaves a gap rather than shifting later points.
				if(-1!=daylyDataWithId.mWeight && 0 != daylyDataWithId.mWeight){
					if (MySharedPreferences.getInstance(CanNangActivity.this).getWeightUnit() == Constant.LBS_UNIT) {
						data_weight.add(new Entry((float)daylyDataWithId.mWeight, i));
					}else{
						// Converts the stored weight for kilogram display; for example, 154.32
						// stored shows as about 70.0.
						data_weight.add(new Entry((float)(daylyDataWithId.mWeight*0.45359236001968384), i));
					}
				}
				if(-1!=daylyDataWithId.mFat && 0 != daylyDataWithId.mFat){
					// Fat is never unit-converted, unlike weight.
					data_fat.add(new Entry((float)daylyDataWithId.mFat, i));
				}
				
			}
		}
	}
	protected LineData createLineData() {
		initDataForChart();
		// Weight is added first, so it is data set 0, the one onPageSelected highlights; fat is
		// data set 1 and uses the right axis.
		List<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet leftYAxis = new LineDataSet(data_weight, "Weight");
        leftYAxis.setAxisDependency(YAxis.AxisDependency.LEFT);
        leftYAxis.setLineWidth(2f);
        leftYAxis.setColor(Constant.WEIGHT_COLORS[0]);
        leftYAxis.setDrawValues(false);
        leftYAxis.setDrawCircles(true);
        leftYAxis.setCircleRadius(2f);
        leftYAxis.setCircleColor(Constant.WEIGHT_COLORS[0]);
        leftYAxis.setHighLightColor(Color.rgb(8, 255, 5));
        leftYAxis.setHighlightLineWidth(2f);
        leftYAxis.setDrawHorizontalHighlightIndicator(false);
        dataSets.add(leftYAxis);
        
        LineDataSet rightYAxis = new LineDataSet(data_fat, "Fat");
        rightYAxis.setAxisDependency(YAxis.AxisDependency.RIGHT);
        rightYAxis.setLineWidth(2f);
        rightYAxis.setColor(Constant.WEIGHT_COLORS[1]);
        rightYAxis.setDrawValues(false);
        rightYAxis.setDrawCircles(true);
        rightYAxis.setCircleRadius(2f);
        rightYAxis.setCircleColor(Constant.WEIGHT_COLORS[1]);
        rightYAxis.setHighLightColor(Color.rgb(8, 255, 5));
        rightYAxis.setHighlightLineWidth(2f);
        rightYAxis.setDrawHorizontalHighlightIndicator(false);
        rightYAxis.setColor(Constant.WEIGHT_COLORS[1]);
        dataSets.add(rightYAxis);
        // The MAX_PAGE x values make indexes 0..MAX_PAGE - 1 line up with the pager positions.
        LineData cd = new LineData(ChartData.generateXVals(0, MAX_PAGE), dataSets);
        return cd;
    }
}
