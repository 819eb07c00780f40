/*
 * Opens the splash screen only when the application reports no last activity, then finishes itself
 * either way, so it never stays on screen.
 */
package vn.net.zalnenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.utility.StringUtility;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lastActivity = ((MyApplication) getApplication()).getLastActivity();
        if (StringUtility.isEmpty(lastActivity)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();

    }

}
