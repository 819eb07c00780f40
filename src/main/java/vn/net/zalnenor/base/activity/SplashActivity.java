package vn.net.zalnenor.base.activity;

import android.os.Bundle;

/**
 * The launcher screen: opens the challenges screen at once and closes itself, so back from there
 * leaves the app.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(ChallengesActivity.class);
        // Without finish, back from the challenges screen would land on this empty screen.
        finish();
    }
}
