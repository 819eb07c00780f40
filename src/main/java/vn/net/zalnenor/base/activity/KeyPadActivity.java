/*
 * A numeric keypad screen for entering a body-fat percentage or a body weight for one date,
 * returning the typed number to the caller. init reads the date and starting value from the
 * launching intent, picks fat or weight mode, and converts a pound weight to kilograms when the
 * kilogram unit is set. Each key press goes through processInputValue, which appends the character
 * and then runs four fix-up steps in a fixed order before the result is redrawn by display. OK
 * returns the edited text as a Double extra under KEY_VALUE with RESULT_OK.
 */
package vn.net.zalnenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.lib.font.CustomTypefaceSpan;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.StringUtility;
import vn.net.zalnenor.base.utility.TimeUtility;

public class KeyPadActivity extends BaseActivity {

    /**
     * Extra key under which the OK button returns the entered number to the caller.
     */
    public static final String KEY_VALUE = "return_value";
    private static final String DOT = ".";
    private static final int FLAG_WEIGHT = 1;
    private static final int FLAG_FAT = 2;
    /**
     * mTvValue shows the number being edited; mTvInput is the label naming what is being entered.
     */
    private TextView mTvValue, mTvInput;
    /**
     * mValue is the starting value from the intent, mInputValue the text edited by the keys, and
     * mDate the date string that initNav splits into the header title.
     */
    private String mValue = "", mDate = "", mInputValue = "";
    private Typeface mNumberFont, mDotFont;
    private Button mBtnOK;
    /**
     * FLAG_FAT when the FAT extra is present, otherwise FLAG_WEIGHT; the input label and the
     * maximum value enforced in checkMaxValue both depend on it.
     */
    private int mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_pad_2);
        // When the intent has no extras, init returns false and none of the views are set up.
        if (init()) {
            initNav();
            initLblInput();
            initBtnOk();
            initLblValue();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.key_pad_container).setBackgroundColor(getResources().getColor(R.color.white));
    }

    private boolean init() {

        boolean result = true;

        Bundle extras = this.getIntent().getExtras();

        if (extras == null) {
            result = false;

        } else {

            mDate = extras.getString(CanNangActivity.DATE);
            // A non-null FAT extra selects fat mode, and the weight extra is then ignored.
            mValue = extras.getString(CanNangActivity.FAT);
            if (mValue != null) {
                mFlag = FLAG_FAT;

            } else {
                int weightUnit = MySharedPreferences.getInstance(getApplicationContext()).getWeightUnit();
                if (weightUnit == Constant.LBS_UNIT) {
                    // In pound mode the weight string is used unchanged.
                    mValue = extras.getString(CanNangActivity.WEIGHT);

                } else {
                    // stored weight is in pounds, convert to kilograms
                    float lbs = Float.parseFloat(extras.getString(CanNangActivity.WEIGHT));
                    // For example, 100 lbs multiplied by 0.45359236 gives 45.359236, which is then
                    // formatted to two digits after the dot.
                    mValue = StringUtility.formatValue2DigitAfterDot(lbs * 0.45359236f);
                }
                mFlag = FLAG_WEIGHT;
            }

            // A negative or zero stored value (no value) starts the keypad empty instead of
            // showing it.
            if (Float.parseFloat(mValue) <= 0) {
                mValue = "";
            }
            // The edit buffer starts from the starting value, so key presses extend it rather than
            // replacing it.
            mInputValue = mValue;

            initFonts();
        }

        return result;
    }

    private void initFonts() {
        mNumberFont = Typeface.createFromAsset(this.getAssets(), "fonts/MyriadPro_Regular.ttf");
        // Both fonts are loaded from the same asset file, so the dot is drawn in the same typeface
        // as the digits.
        mDotFont = Typeface.createFromAsset(this.getAssets(), "fonts/MyriadPro_Regular.ttf");
    }

    private void initLblInput() {
        mTvInput = (TextView) findViewById(R.id.lblInput);
        if (mFlag == FLAG_FAT) {
            mTvInput.setText("Fat");
            mTvInput.setCompoundDrawablesWithIntrinsicBounds(vn.net.zalnenor.base.R.drawable.dot_orange, 0, 0, 0);
        } else if (mFlag == FLAG_WEIGHT) {
            // The weight label follows the unit stored in preferences, the same setting init used
            // to decide on conversion.
            if (MySharedPreferences.getInstance(this).getWeightUnit() == Constant.LBS_UNIT) {
                mTvInput.setText("Weight(Lbs)");
            } else {
                mTvInput.setText("Weight(Kg)");
            }
            mTvInput.setCompoundDrawablesWithIntrinsicBounds(vn.net.zalnenor.base.R.drawable.dot_blue, 0, 0, 0);
        }
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, mTvInput);
    }

    private void initLblValue() {
        mTvValue = (TextView) findViewById(R.id.lblValue);
        // A stored "0.0" shows as a blank; init() has emptied it, so the input starts empty too.
        if (mValue.equalsIgnoreCase("0.0")) {
            mTvValue.setText(" ");
        } else {
            // When init has emptied mValue, display receives "" and sets empty text in the number
            // font.
            display(mValue);
        }
    }

    private void initBtnOk() {
        mBtnOK = (Button) findViewById(R.id.buttonOk);
        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySharedPreferences.getInstance(KeyPadActivity.this.getBaseContext()).putFromBackground(false);
                Double returnValue;
                // An empty buffer returns 0.0; otherwise the text is parsed, so "72.5" returns
                // 72.5 and "0." returns 0.0. The number is returned in whatever unit the label
                // shows.
                if (!TextUtils.isEmpty(mInputValue)) {
                    returnValue = Double.valueOf(mInputValue);
                } else {
                    returnValue = Double.valueOf(0);
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra(KEY_VALUE, returnValue);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    private void display(String value) {
        int startIndex, indexDot;
        // Finds the first dot; the text before it, the dot itself and any digits after it each get
        // their own typeface span.
        indexDot = value.indexOf(DOT);
        if (indexDot == -1) {
            mTvValue.setTypeface(mNumberFont);
            mTvValue.setText(value);
        } else {
            SpannableStringBuilder str = new SpannableStringBuilder(value);
            startIndex = 0;
            CustomTypefaceSpan typefaceSpan1 = new CustomTypefaceSpan("", mNumberFont);
            str.setSpan(typefaceSpan1, startIndex, indexDot, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new CustomTypefaceSpan("", mDotFont), indexDot, indexDot + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // With "72.5", indexDot is 2: digits span [0,2), dot [2,3), decimals [3,4). With "72."
            // the length equals indexDot + 1, so no third span is added.
            if (value.length() > indexDot + 1) {
                CustomTypefaceSpan typefaceSpan2 = new CustomTypefaceSpan("", mNumberFont);
                str.setSpan(typefaceSpan2, indexDot + 1, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvValue.setText(str);
        }
    }

    private void initNav() {
        String dayOfWeek = TimeUtility.dayOfWeek(this.getApplicationContext(), mDate);
        // Precondition: mDate has at least 10 characters, year first, with the year at positions 0
        // to 3, the month at 5 to 6 and the day at 8 to 9; the title is built as day/month/year
        // followed by the weekday in parentheses.
        String year = mDate.substring(0, 4);
        String month = mDate.substring(5, 7);
        String day = mDate.substring(8, 10);
        StringBuilder sb = new StringBuilder();
        sb.append(day);
        sb.append("/");
        sb.append(month);
        sb.append("/");
        sb.append(year);
        sb.append("(");
        sb.append(dayOfWeek);
        sb.append(")");
        setupHeader(R.drawable.btn_back, sb.toString(), 0);
        headerView.setBackgroundColor(getResources().getColor(R.color.black));
        TextView tv = (TextView) findViewById(R.id.lblTitle);
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, tv);
    }

    /**
     * Maps the clicked key's id to a character or to a delete; display runs after the switch for
     * every call, including an id that no case handles.
     */
    public void registerKey(View v) {
        switch (v.getId()) {
            case R.id.button7:
                processInputValue("7");
                break;
            case R.id.button8:
                processInputValue("8");
                break;
            case R.id.button9:
                processInputValue("9");
                break;
            case R.id.button4:
                processInputValue("4");
                break;
            case R.id.button5:
                processInputValue("5");
                break;
            case R.id.button6:
                processInputValue("6");
                break;
            case R.id.button1:
                processInputValue("1");
                break;
            case R.id.button2:
                processInputValue("2");
                break;
            case R.id.button3:
                processInputValue("3");
                break;
            case R.id.button0:
                processInputValue("0");
                break;
            case R.id.buttonDot:
                processInputValue(".");
                break;
            case R.id.buttonDeleteBack:
                deleteFromLeft();
                break;
        }
        display(mInputValue);
    }

    private void processInputValue(String input) {
        // Rejects a second dot, so the buffer holds at most one.
        if (mInputValue.contains(".") && input.equals(".")) return;
        mInputValue = mInputValue + input;
        // The order matters: the leading dot is fixed first, then a leading zero is dropped, then
        // the value is checked against the maximum, then the decimals are trimmed. Each call
        // appends only one character, so each step only needs to undo that one character.
        preprocessInput();
        checkZeroAtFirst();
        checkMaxValue();
        checkAfterDot();
        Log.i("Input", mInputValue);
    }

    private void preprocessInput() {
        // Only a dot typed into an empty buffer can start it with a dot; that case becomes "0.",
        // which the later steps leave unchanged.
        if (mInputValue.charAt(0) == '.') {
            mInputValue = "0.";
        }
    }

    private void checkZeroAtFirst() {
        int index = mInputValue.indexOf(DOT);
        String beforeDot = "";
        String afterDot = "";
        if (index == -1) {
            beforeDot = mInputValue;
        } else {
            beforeDot = mInputValue.substring(0, index);
            afterDot = mInputValue.substring(index, mInputValue.length());
        }
        // Drops one leading zero from the integer part: "05" becomes "5" and "00" becomes "0",
        // while "0.5" keeps its zero because the integer part is a single character.
        if (beforeDot.length() >= 2 && beforeDot.charAt(0) == '0') {
            beforeDot = beforeDot.substring(1);
        }
        mInputValue = beforeDot + afterDot;
    }

    private void checkMaxValue() {
        float value = Float.valueOf(mInputValue);
        if (mFlag == FLAG_FAT) {
            // Fat stops above 100: "1005" goes back to "100", and "100.1" goes back to "100.",
            // while 100 itself is accepted.
            if (value > 100.0f) {
                mInputValue = mInputValue.substring(0, mInputValue.length() - 1);
            }
        } else if (mFlag == FLAG_WEIGHT) {
            // Weight must stay below 30000: "29999" is kept, but "30000" goes back to "3000".
            if (value >= 30000.0f) {
                mInputValue = mInputValue.substring(0, mInputValue.length() - 1);
            }
        }
    }

    private void checkAfterDot() {
        int index = mInputValue.indexOf(DOT);

        // A trailing dot such as "12." is skipped, so the user can go on typing decimals.
        if (index != -1 && index != mInputValue.length() - 1) {

            String afterDot = mInputValue.substring(index + 1);
            int lengthAfterDot = afterDot.length();
            if (lengthAfterDot > 2) {
                // Keeps two digits after the dot: "12.345" becomes "12.34".
                mInputValue = mInputValue.substring(0, index + 3);
            }
        }
    }

    /**
     * Removes the last (rightmost) character; an empty buffer stays empty.
     */
    private void deleteFromLeft() {
        if (mInputValue.length() > 0) {
            mInputValue = mInputValue.substring(0, mInputValue.length() - 1);
        } else {
            mInputValue = "";
        }
    }

}
