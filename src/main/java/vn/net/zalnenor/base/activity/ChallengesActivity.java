/*
 * Shows the six 30-day challenge levels, locks the two advanced ones behind an in-app purchase,
 * and offers a bar chart of completed days per level. onCreate binds views, builds the header,
 * list, tab buttons and fonts, then starts billing setup, whose success registers a receiver for
 * purchase updates. Buying runs through onUpgradeApp and purchaseFinishedListener, restoring
 * through an inventory query; both store the premium flag in MySharedPreferences and call initData
 * so the rows redraw their lock arrows. Tapping a level opens ChallengeLevelActivity, and
 * onRightClick opens the chart dialog.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.purchase.IabBroadcastReceiver;
import vn.net.zalnenor.base.utility.purchase.IabHelper;
import vn.net.zalnenor.base.utility.purchase.IabResult;
import vn.net.zalnenor.base.utility.purchase.Inventory;
import vn.net.zalnenor.base.utility.purchase.Purchase;
import vn.net.zalnenor.base.view.MyYAxisValueFormatter;

/**
 * Listens for chart selections and for purchase-update broadcasts; the broadcast side re-queries
 * the inventory.
 */
public class ChallengesActivity extends BaseActivity implements OnChartValueSelectedListener, IabBroadcastReceiver.IabBroadcastListener{
	@Bind(R.id.btnChallenges)
	ImageView btnChallenges;
	@Bind(R.id.btnExcercises)
	ImageView btnExcercises;
	@Bind(R.id.btnAlarm)
	ImageView btnAlarm;
	@Bind(R.id.btnInfor)
	ImageView btnInfor;
	@Bind(R.id.btnMore)
	ImageView btnMore;

	@Bind(R.id.lblTitle)
	TextView lblTitle;
	@Bind(R.id.listView)
	ListView listView;
	/**
	 * The six level rows built by initData; the adapter is built from this same list, so the click
	 * handler can index it by list position.
	 */
	List<Item> items;
	private Typeface mTf;


	/**
	 * Key under which the tooltip's show count is stored; it is the class simple name, so each
	 * activity class keeps its own count.
	 */
	final String tag = this.getClass().getSimpleName();

    private Dialog dialogProgress;


    /**
     * Set by the inventory query; the list and the click handler read the stored flag in
     * MySharedPreferences, not this field.
     */
    boolean premium = false;
    IabBroadcastReceiver broadcastReceiver;
    /**
     * Product id and expected payload, read from string resources in onCreate; they must be set
     * before any purchase launch or payload check runs.
     */
    static String itemSku ;
    static String developerPayload;

    /**
     * Created in onCreate; the billing callbacks return early when it is null.
     */
    IabHelper iabHelper;
    /**
     * One x-axis label per level; setData takes label i % 6 for bar i, so bar 0 shows "1" for
     * level 1.
     */
    protected String[] chartLabels = new String[]{"1","2","3","4","5","6"};
    protected BarChart chart;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_challenges);
		// Must come before the init calls below, since all of them use the bound fields; without
		// it btnChallenges and listView would still be null.
		ButterKnife.bind(this);
        initUI();
        initData();
        initControl();
        initFont();


        itemSku = getString(R.string.item_id);
        developerPayload = getString(R.string.play_load);
        // The public key from resources is handed to the helper; setup runs asynchronously and
        // reports through the listener below.
        iabHelper = new IabHelper(this, getString(R.string.public_key));
        iabHelper.enableDebugLogging(false);

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    showAlert(getString(R.string.app_name), "Problem setting up in-app billing: " + result);
                    return;
                }

                // Guards against the helper having been cleared while setup was pending.
                if (iabHelper == null) return;

                // This activity is passed as the receiver's listener, so a purchase-update
                // broadcast ends in receivedBroadcast, which re-queries the inventory.
                broadcastReceiver = new IabBroadcastReceiver(ChallengesActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(broadcastReceiver, broadcastFilter);
            }
        });
	}
    @Override
    protected void onResume(){
        super.onResume();
        loadBannerAd();
    }
	private void initUI(){
		
		setupHeader(0, String.format("30 DAY %s",getResources().getString(R.string.tittle)), R.drawable.chart_icon);
		btnChallenges.setImageResource(R.drawable.tab1_1);

        // The progress dialog has to exist before any billing callback tries to dismiss it.
        initProgressDialog();
		showTip();
	}
    private void showTip(){

        // The tooltip appears only while SHOW_TIP_COUNT is greater than the count stored for tag,
        // and putShowTip is called right after each showing.
        if(Constant.SHOW_TIP_COUNT > MySharedPreferences.getInstance(ChallengesActivity.this).getShowTipCount(tag)){
            new SimpleTooltip.Builder(ChallengesActivity.this)
                    .anchorView(findViewById(R.id.imageRight))
                    .text("View the chart progress of all levels!")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .setFonttype(FontUtility.getTypeface(ChallengesActivity.this, FontUtility.MYRIADPRO_REGULAR))
                    .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                    .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .build()
                    .show();

            MySharedPreferences.getInstance(ChallengesActivity.this).putShowTip(tag);
        }
    }
    private void initProgressDialog() {
        dialogProgress = new Dialog(this, R.style.FullHeightDialog);
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.setCancelable(false);
        // With cancelable set to false the back key does not cancel this dialog, so this listener
        // runs only if cancel() is called in code; it then routes into onBackPressed and the exit
        // dialog.
        dialogProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        dialogProgress.setContentView(R.layout.layout_dialog_progress);
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogProgress.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialogProgress.findViewById(R.id.dialogTxt));
    }


	private void initControl(){
		initBottomControl();
		// position indexes items directly, which lines up with the rows because the adapter was
		// built from the same list.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Item item = items.get(position);
                // advanced levels (5 and 6) require the premium version
                if(!MySharedPreferences.getInstance(ChallengesActivity.this).isPremium()) {
                    if (5 == item.id || 6 == item.id) {
                        showRemoveAdsDialog();
                        return;
                    }
                }
				Intent intent = new Intent(ChallengesActivity.this,
						ChallengeLevelActivity.class);
				// Item is Serializable, which is what lets it travel as an intent extra.
				intent.putExtra(ChallengeLevelActivity.EXTRA_LEVEL, item);
				startActivity(intent);
			}
		});
		
	}
	
	private void initBottomControl(){
		// Each of the four tab buttons opens its activity and then finishes this one.
		btnExcercises.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mis-clicking prevention, using threshold of 1000 ms
		        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000){
		            return;
		        }
		        // The timestamp lives on app, not on this activity, so the 1000 ms window spans
		        // every button that checks it: a tap at 5600 ms after one stamped at 5000 ms gives
		        // 600 and is dropped, while one at 6100 ms gives 1100 and goes through.
		        app.mLastClickTime = SystemClock.elapsedRealtime();
				
		        Intent intent = new Intent(ChallengesActivity.this, ExcercisesActivity.class);
				startActivity(intent);
				// Finishing here leaves the newly opened tab, not this one, on the back stack.
				finish();
			}
		});
		btnAlarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mis-clicking prevention, using threshold of 1000 ms
		        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000){
		            return;
		        }
		        app.mLastClickTime = SystemClock.elapsedRealtime();
				
		        Intent intent = new Intent(ChallengesActivity.this, AlarmActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		btnInfor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mis-clicking prevention, using threshold of 1000 ms
		        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000){
		            return;
		        }
		        app.mLastClickTime = SystemClock.elapsedRealtime();
				
		        Intent intent = new Intent(ChallengesActivity.this, InforActivity.class);
				startActivity(intent);
				finish();
			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mis-clicking prevention, using threshold of 1000 ms
		        if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000){
		            return;
		        }
		        app.mLastClickTime = SystemClock.elapsedRealtime();
				
		        Intent intent = new Intent(ChallengesActivity.this, MoreActivity.class);
				startActivity(intent);
				finish();
			}
		});		
	}
	
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	protected void onRightClick() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_chart);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
		BarChart chart = (BarChart) dialog.findViewById(R.id.chart1);
		
		this.chart = chart;
		// Posted to the chart's message queue so it runs after the dialog's views are attached;
		// the minimum height becomes a fifth of the display height by integer division, so 1920 px
		// gives 384 and 1921 px also gives 384.
		this.chart.post(new Runnable() {
			
			@Override
			public void run() {
				Display display = getWindowManager().getDefaultDisplay();
				double height = display.getHeight();
				int h = (int) height/5;
				ChallengesActivity.this.chart.setMinimumHeight(h);
			}
		});
		chart.setOnChartValueSelectedListener(this);
		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(true);
		chart.setDescription("");

		// scaling can now only be done on x- and y-axis separately
		chart.setPinchZoom(false);

		chart.setDrawGridBackground(false);
		chart.setOnChartValueSelectedListener(this);
		
		chart.setDragEnabled(true);
		// Only horizontal scaling and dragging are allowed; the y range stays fixed at 0 to 30.
		chart.setScaleYEnabled(false);
		chart.setNoDataText("");
		chart.setNoDataTextDescription("");
		chart.setDrawGridBackground(false);
		chart.setHighlightPerDragEnabled(true);
		chart.setHighlightPerTapEnabled(true);
		chart.getLegend().setEnabled(false);
		
		chart.setDoubleTapToZoomEnabled(false);
		// Value labels are drawn only while fewer than 30 entries are visible; with six bars they
		// always show.
		chart.setMaxVisibleValueCount(30);
		
		chart.getAxisRight().setDrawLabels(false);
		
		// Loaded before setData, which also applies mTf to the value labels above the bars.
		mTf = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro_Regular.ttf");
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setTextColor(android.graphics.Color.WHITE);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setSpaceBetweenLabels(0);

		MyYAxisValueFormatter custom = new MyYAxisValueFormatter();

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setTypeface(mTf);
		leftAxis.setTextColor(android.graphics.Color.WHITE);
		// A top of 30 matches the 30-day title; tick labels come from MyYAxisValueFormatter.
		leftAxis.setAxisMaxValue(30f);
		leftAxis.setLabelCount(10, false);
		leftAxis.setDrawGridLines(false);
		leftAxis.setValueFormatter(custom);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setAxisMinValue(0);
		
		// setting data
        setData(6, 30);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
	/**
	 * Called again whenever premium is granted: a fresh adapter makes every row re-read the
	 * premium flag and redraw its arrow. Ids 1 to 6 are also the level ids setData queries for the
	 * chart.
	 */
	private void initData() {
		items = new ArrayList<Item>();
		items.add(new Item(1, R.drawable.level0, "BEGINNER LEVEL 1"));
		items.add(new Item(2, R.drawable.level0, "BEGINNER LEVEL 2"));
		items.add(new Item(3, R.drawable.level1, "INTERMEDIATE LEVEL 1"));
		items.add(new Item(4, R.drawable.level1, "INTERMEDIATE LEVEL 2"));
		items.add(new Item(5, R.drawable.level2, "ADVANCED LEVEL 1"));
		items.add(new Item(6, R.drawable.level2, "ADVANCED LEVEL 2"));
		
		ListViewAdapter adapter = new ListViewAdapter(ChallengesActivity.this, items);
		listView.setAdapter(adapter);
	}
	/**
	 * Builds one row per Item; convertView is reused when the list supplies one, so every field of
	 * the row is set on each call, arrow included.
	 */
	public class ListViewAdapter extends ArrayAdapter<Item>{

		private List<Item> mData;
		private Context mContext;
		
		
		public ListViewAdapter(Context context, List<Item> items) {
			super(context, 0, items);
			mData = items;
			mContext = context;
		}

		public List<Item> getData() {
			return mData;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = getItem(position);
			if(convertView==null){
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.layout_item_challenge, parent, false);
			}
			TextView lblName = (TextView) convertView.findViewById(R.id.txtName);
			lblName.setText(item.title);
			FontUtility.setFonts(mContext, FontUtility.UTM_PENUMBRA, lblName);

			ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
			imgThumb.setImageResource(item.resId);
            
			ImageView imgMuiten = (ImageView) convertView.findViewById(R.id.imgMuiten);
            // Free users see muiten10 on levels 5 and 6, and every other case gets muiten; the
            // flag is read at bind time, so rows change only when they are bound again.
            if(!MySharedPreferences.getInstance(ChallengesActivity.this).isPremium()){
                if(item.id == 5 || item.id == 6) {
                    imgMuiten.setImageResource(R.drawable.muiten10);
                }else{
                    imgMuiten.setImageResource(R.drawable.muiten);
                }
            }else {
                imgMuiten.setImageResource(R.drawable.muiten);
            }

			return convertView;
		}		
	}
	/**
	 * id is the level number used for the premium check, resId the thumbnail and title the row
	 * text.
	 */
	public static class Item implements Serializable{
		public int id;
		public int resId;
		public String  title;
		public Item(int id, int resId, String  title){
			this.id = id;
			this.resId = resId;
			this.title = title;
		}
	}
	/**
	 * Makes one bar per level for the first count levels, with x as the index and y as the
	 * completed days DatabaseManager reports for level id index + 1; with count 6, bar 2 shows
	 * level 3's days under label "3".
	 */
	private void setData(int count, float range) {

		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			xVals.add(chartLabels[i % 6]);
		}

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float completeDay = DatabaseManager.countCompleteDayWithLevelID(i+1);
			yVals1.add(new BarEntry(completeDay, i));
		}

		BarDataSet set1;

		set1 = new BarDataSet(yVals1, "DataSet");
		// Half of each bar's slot is left as gap.
		set1.setBarSpacePercent(50f);	//set width
		set1.setColors(Constant.CHART_COLORS);
		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets);
		data.setValueTextSize(10f);
		data.setValueTextColor(android.graphics.Color.WHITE);
		data.setValueTypeface(mTf);
		data.setValueFormatter(new MyValueFormatter());
		
		
		chart.setData(data);
	}
	@Override
	@SuppressLint("NewApi")
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }
    @Override
	public void onNothingSelected() {
		
	}



    private void initFont(){
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, lblTitle);
    }
    class MyValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Zero days gets no label, so empty bars stay blank; 1 gives "1 day", 3 gives "3
            // days", and 1234 gives "1,234 days" through the grouping pattern, which prints no
            // decimals.
            if(0 == value){
                return "";
            }else if(1 == value){
                return mFormat.format(value) + " day";
            }
            return mFormat.format(value) +" days";

        }
    }
    /*
    <-- CAC HAM DUNG CHO VIEC MUA HANG
     */
    @Override
    public void receivedBroadcast() {
        // Only one async helper operation may run at a time, so if a query is already in flight
        // this call throws and an alert is shown instead.
        try {
            iabHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showAlert(getString(R.string.app_name), "Error querying inventory. Another async operation in progress.");
        }
    }
    /** Verifies the developer payload of a purchase. */
    boolean isValidPurchase(Purchase p) {
        // A purchase counts only when its payload equals the one onUpgradeApp sent;
        // developerPayload has to be set already.
        return developerPayload.equals(p.getDeveloperPayload());
    }
    /**
     * Shared by the restore button and by the purchase-update broadcast.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (iabHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                showAlert("Restore Purchase", "Restore the purchase info fail");
                return;
            }

            Purchase purchase = inventory.getPurchase(itemSku);
            // True only for a purchase of itemSku that carries the expected payload; when no
            // purchase is found, the stored premium flag is left as it was.
            premium = (purchase != null && isValidPurchase(purchase));

            if(premium){
                MySharedPreferences.getInstance(ChallengesActivity.this).putPremium();
                showAlert("Restore Purchase", "Restore the purchase info successfully");
                // Rebuilding the list makes levels 5 and 6 show as unlocked.
                initData();
            }
            // Closes the progress dialog that onUpgradeApp opened; dismissing a dialog that is not
            // showing has no effect.
            dialogProgress.dismiss();
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // if we were disposed of in the meantime, quit.
            if (iabHelper == null) return;

            if (result.isFailure()) {
                showAlert("Purchase", "Purchase fail. " + result);

                dialogProgress.dismiss();
                return;
            }
            // The failure check and the payload check each close the progress dialog before
            // returning.
            if (!isValidPurchase(purchase)) {
                showAlert(getString(R.string.app_name), "Error purchasing. Authenticity verification failed.");
                dialogProgress.dismiss();
                return;
            }

            // Only the configured product unlocks premium; it is saved and then initData redraws
            // the rows.
            if (purchase.getSku().equals(itemSku)) {
                showInfoDialog("Purchase", "Purchase successfully!");
                MySharedPreferences.getInstance(ChallengesActivity.this).putPremium();
                dialogProgress.dismiss();
                initData();
            }
        }
    };
    /**
     * Shows the progress dialog, then starts the purchase with request code 10001; the result
     * comes back through onActivityResult to the helper, which reports to
     * purchaseFinishedListener.
     */
    public void onUpgradeApp() {
        dialogProgress.show();
        String payload = ChallengesActivity.developerPayload;

        try {
            iabHelper.launchPurchaseFlow(this, itemSku, 10001, purchaseFinishedListener, payload);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showAlert(getString(R.string.app_name), "Error launching purchase flow. Another async operation in progress.");
            dialogProgress.dismiss();
        }
    }

    /**
     * Shown when a free user taps level 5 or 6; purchase goes to onUpgradeApp, restore queries the
     * inventory, and each button closes the dialog.
     */
    protected void showRemoveAdsDialog() {

        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogTitle)));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogExplain)));
        ((TextView) dialog.findViewById(R.id.dialogExplain)).setText("The advanced level is not available on Free version. Do you want to buy PRO VERSION to remove advertising, popup and get the full functions?");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogBtnPurchase)));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogBtnRestorePurchase)));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogBtnClose)));

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpgradeApp();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Restore reuses the inventory listener, which saves premium and rebuilds the
                    // list when a valid purchase is found.
                    iabHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    showAlert(getString(R.string.app_name), "Error querying inventory. Another async operation in progress.");
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Routes every billing message through showInfoDialog, so alerts share its layout and fonts.
     */
    void showAlert(String title, String message) {
        showInfoDialog(title, message);
    }

    @Override
    void showInfoDialog(String title, String message) {
        // Unlike the other dialogs here, this one stays cancelable, so back closes it; only
        // outside touches are ignored.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogContent)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogTitle)));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogContent)));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, ((TextView) dialog.findViewById(R.id.dialogBtnClose)));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The helper gets the first look at every result; super runs only when a helper exists and
     * declines the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (iabHelper != null && !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /*
    CAC HAM DUNG CHO VIEC MUA HANG -->
    */

}
