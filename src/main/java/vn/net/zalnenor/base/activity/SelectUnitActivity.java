/*
 * Lets the user pick the weight unit stored in MySharedPreferences. onCreate reads the saved unit
 * to mark the matching radio button. A click on either button stores that button's unit through
 * selectUnit, which also closes the screen. onResume loads the banner ad each time.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;

/**
 * Picks the weight unit of the weight chart: Constant.LBS_UNIT (0) pounds, 1 kilograms. Choosing
 * one closes the screen, and CanNangActivity reads the unit on resume.
 */
public class SelectUnitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_unit);
        setupHeader(R.drawable.btn_back, "WEIGHT UNIT", 0);

        RadioButton poundsRadio = (RadioButton) findViewById(R.id.radioPounds);
        RadioButton kilogramsRadio = (RadioButton) findViewById(R.id.radioKilograms);
        int unit = MySharedPreferences.getInstance(this).getWeightUnit();
        // A stored value other than 0 or 1 leaves both buttons unmarked.
        poundsRadio.setChecked(unit == Constant.LBS_UNIT);
        kilogramsRadio.setChecked(unit == 1);
        // Click listeners, so choosing the unit already marked also goes back.
        poundsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUnit(Constant.LBS_UNIT);
            }
        });
        kilogramsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUnit(1);
            }
        });

        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, (TextView) findViewById(R.id.lblTitle));
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, poundsRadio, kilogramsRadio);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    /**
     * putWeightUnit writes through apply, which updates the in-memory values at once, so a screen
     * that reads the unit on resume sees the new value after finish.
     */
    private void selectUnit(int unit) {
        MySharedPreferences.getInstance(this).putWeightUnit(unit);
        finish();
    }
}
