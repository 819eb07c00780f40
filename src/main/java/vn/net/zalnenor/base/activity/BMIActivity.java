/*
 * Runs a BMI calculator screen where weight and height are entered either in pounds with feet and
 * inches or in kilograms with centimeters, chosen by a radio group. Every edit reaches changeText
 * through the view binder's watchers. changeText converts standard inputs to kilograms and
 * centimeters, computes the index, colors the result box and writes how many kilograms to gain or
 * lose to reach the normal band. unitType is the state shared between the radio listener, which
 * sets it and clears the inputs, and changeText, which reads it to pick the fields to parse.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.android.gms.ads.AdListener;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.StringUtility;
import vn.net.zalnenor.base.view.ClearableEditText;

public class BMIActivity extends BaseActivity {

    @Bind(R.id.lblTitle)
    TextView titleLabel;

    @Bind(R.id.layoutBMI)
    RelativeLayout bmiLayout;

    @Bind(R.id.llContent)
    LinearLayout contentLayout;

    @Bind(R.id.lblWeight)
    TextView weightLabel;

    @Bind(R.id.lblHeight)
    TextView heightLabel;

    @Bind(R.id.txtHeight)
    ClearableEditText heightInput;

    @Bind(R.id.txtWeight)
    ClearableEditText weightInput;

    @Bind(R.id.txtBMIIndex)
    ClearableEditText bmiIndexInput;

    @Bind(R.id.lblSummary)
    TextView summaryLabel;

    @Bind(R.id.radioGroupType)
    RadioGroup typeGroup;

    @Bind(R.id.llFeetInches)
    LinearLayout feetInchesLayout;

    @Bind(R.id.txtFeet)
    ClearableEditText feetInput;

    @Bind(R.id.txtInches)
    ClearableEditText inchesInput;

    /**
     * Only the radio listener changes this; it starts at 0, so until a radio button is checked
     * changeText reads weight, feet and inches.
     */
    int unitType = 0;// 0: standard, 1: metric

    /**
     * setContentView must come before ButterKnife.bind, which finds views in the layout, and
     * initControl must come after it, since it sets listeners on bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        ButterKnife.bind(this);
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

    private void initUI() {
        // btn_back makes the left icon call onBackPressed; the right icon calls onRightClick,
        // which opens the info dialog below.
        setupHeader(R.drawable.btn_back, "BMI CALCULATOR", R.drawable.bmi_info);
    }

    private void initControl() {
        bmiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioStandard:
                        unitType = 0;
                        break;
                    case R.id.radioMetric:
                        unitType = 1;
                        break;
                }
                // Standard shows the feet-and-inches pair and hides the single height box; metric
                // does the reverse, so changeText reads only the fields that are visible.
                if (unitType == 0) {
                    weightLabel.setText("Weight (Pounds)");
                    weightInput.setHint("eg 145.1");
                    feetInchesLayout.setVisibility(View.VISIBLE);
                    heightInput.setVisibility(View.GONE);
                    heightLabel.setText("Height (Feet - Inches)");
                } else {
                    weightLabel.setText("Weight (Kilograms)");
                    weightInput.setHint("eg 178.7");
                    feetInchesLayout.setVisibility(View.GONE);
                    heightInput.setVisibility(View.VISIBLE);
                    heightLabel.setText("Height (Centimeters)");
                }
                // Each setText fires that input's watcher and so runs changeText. Weight is
                // emptied before the end, and the result box and summary are then reset
                // explicitly, so no earlier number survives the switch.
                heightInput.setText("");
                inchesInput.setText("");
                feetInput.setText("");
                weightInput.setText("");
                bmiIndexInput.setText("");
                summaryLabel.setText("Please enter your weight and height in the fields to the above!");
            }
        });
    }

    @Override
    public void onRightClick() {
        showInfoDialog("BMI Index", "This BMI calculator calculates your BMI (Body Mass Index) by entering your height and weight." +
                " Note -- BMI can be inaccurate for people who are fit or athletic because their high muscle mass can list them as overweight," +
                " even though their body fat percentages are relatively healthy." +
                " This BMI calculator is intended to give a general sense of a healthy body weight.");
    }

    /**
     * The four handlers differ only in which input triggers them. Each delegates to changeText,
     * which rereads all inputs of the current unit rather than just the one that changed.
     */
    @OnTextChanged(R.id.txtHeight)
    public void changeHeight() {
        changeText();
    }

    @OnTextChanged(R.id.txtWeight)
    public void changeWeigh() {
        changeText();
    }

    @OnTextChanged(R.id.txtFeet)
    public void changeFeet() {
        changeText();
    }

    @OnTextChanged(R.id.txtInches)
    public void changeInches() {
        changeText();
    }

    /**
     * Recomputes on every keystroke in any input. Both branches yield kilograms and centimeters,
     * so one formula serves both. Text that is not a number yet, such as a lone ".", counts as not
     * entered.
     */
    private void changeText() {
        double bmi, weight, height;
        boolean valid = true;
        if (unitType == 0) {
            String weightStr = weightInput.getText().toString().trim();
            String feetStr = feetInput.getText().toString().trim();
            String inchesStr = inchesInput.getText().toString().trim();
            // A blank field makes the input invalid; the zero weight and height only give the
            // variables a value and are not used when valid is false.
            if (StringUtility.isEmpty(weightStr) || StringUtility.isEmpty(feetStr) || StringUtility.isEmpty(inchesStr)) {
                valid = false;
                weight = 0;
                height = 0;
            } else {
                try {
                    double weightDouble = Double.parseDouble(weightStr);
                    double feetDouble = Double.parseDouble(feetStr);
                    double inchesDouble = Double.parseDouble(inchesStr);
                    // Pounds times 0.45359237 give kilograms, and total inches times 2.54 give
                    // centimeters. For example, 145.1 lb with 5 ft 9 in becomes about 65.82 kg and
                    // 69 in, or 175.26 cm. The float casts round both results to float precision.
                    weight = (float) (weightDouble * 0.45359237);
                    height = (float) ((feetDouble * 12 + inchesDouble) * 2.54);
                } catch (NumberFormatException e) {
                    valid = false;
                    weight = 0;
                    height = 0;
                }
            }
        } else {
            String weightStr = weightInput.getText().toString().trim();
            String heightStr = heightInput.getText().toString().trim();
            if (StringUtility.isEmpty(weightStr) || StringUtility.isEmpty(heightStr)) {
                valid = false;
                weight = 0;
                height = 0;
            } else {
                try {
                    weight = Float.parseFloat(weightStr);
                    height = Float.parseFloat(heightStr);
                } catch (NumberFormatException e) {
                    valid = false;
                    weight = 0;
                    height = 0;
                }
            }
        }
        if (valid) {
            // Ten thousand times kg over cm squared equals kg per square meter. For example, 65.82
            // kg at 175.26 cm gives 658200 / 30716 ≈ 21.4, which the format shows with one
            // decimal.
            bmi = (10000 * weight) / (height * height);
            bmiIndexInput.setText(String.format("%.1f", bmi));
            // Green is used only for the normal band from 18.5 up to but excluding 25; every other
            // index gets pink, and the summary branches below use the same bounds.
            boolean isNormal = (bmi >= 18.5 && bmi < 25);
            if (isNormal) {
                bmiIndexInput.setBackgroundColor(getResources().getColor(R.color.ab_workout_green));
            } else {
                bmiIndexInput.setBackgroundColor(getResources().getColor(R.color.ab_workout_pink));
            }
            if (bmi < 18.5) {
                // The gain range runs from the weight that reaches BMI 18.5 to the one at 24.9 for
                // this height. At 175.26 cm and 50 kg that is 56.82 and 76.48 kg, so the message
                // says gain 6.82 to 26.48.
                double smallWeight = (18.5 * height * height) / 10000;
                double bigWeight = (24.9 * height * height) / 10000;
                summaryLabel.setText(String.format("You are UNDERWEIGHT. To obtain a normal body weight, you must gain between %.2f and %.2f kilograms!", smallWeight - weight, bigWeight - weight));
            } else if (bmi >= 18.5 && bmi < 25) {
                summaryLabel.setText("You have a NORMAL body weight. Great job!");
            } else if (bmi >= 25 && bmi < 30) {
                // Here smallWeight holds the 24.9 bound and bigWeight the 18.5 bound, so the first
                // figure is the smaller loss. For example, 85 kg at 175.26 cm (BMI 27.7) gives
                // lose 8.52 to 28.18.
                double smallWeight = (float) ((24.9 * height * height) / 10000);
                double bigWeight = (float) ((18.5 * height * height) / 10000);
                summaryLabel.setText(String.format("You are OVERWEIGHT. To obtain a normal body weight, you must lose between %.2f and %.2f kilograms!", (weight - smallWeight), (weight - bigWeight)));
            } else {
                // From 30 up the names follow the bounds again and the arguments are swapped
                // instead, so the smaller loss still comes first. For example, 100 kg at 175.26 cm
                // (BMI 32.6) gives lose 23.52 to 43.18.
                double smallWeight = (18.5 * height * height) / 10000;
                double bigWeight = (24.9 * height * height) / 10000;
                summaryLabel.setText(String.format("You are OBESE. To obtain a normal body weight, you must lose between %.2f and %.2f kilograms!", (weight - bigWeight), (weight - smallWeight)));
            }
        } else {
            summaryLabel.setText("Please enter your weight and height in the fields to the above!");
        }
    }

    private void initData() {
        initListView(1);
    }

    private void initListView(int pageIndex) {

    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleLabel);
        FontUtility.overrideFonts(this, bmiLayout, FontUtility.UTM_PENUMBRA);
    }

    @Override
    protected void loadBannerAd() {
        final LinearLayout layAdView = (LinearLayout) findViewById(R.id.layadDisplay);
        final RelativeLayout.LayoutParams params;
        final FrameLayout adLayout = (FrameLayout) findViewById(R.id.layad);
        adLayout.setVisibility(View.GONE);
        // The same params object is captured by both callbacks and edited in place;
        // setLayoutParams is called after each change to apply it, and passing 0 as the anchor
        // clears the bottom rule.
        params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.setLayoutParams(params);
        if (!MySharedPreferences.getInstance(this).isPremium()) {
            app.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLayout.setVisibility(View.VISIBLE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    contentLayout.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adLayout.setVisibility(View.GONE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    contentLayout.setLayoutParams(params);
                }
            });
            app.loadAd(layAdView);
        }
    }
}
