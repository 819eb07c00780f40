package vn.net.zalnenor.base.activity;

import android.view.View;

/**
 * Listener that sends a back press to the held activity.
 */
class BaseActivity$1 implements View.OnClickListener {

	BaseActivity activity;
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
