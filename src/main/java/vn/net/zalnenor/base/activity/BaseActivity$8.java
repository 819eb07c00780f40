package vn.net.zalnenor.base.activity;

import android.view.View;

/**
 * Listener that hands the click to the held activity's onRightClick.
 */
class BaseActivity$8 implements View.OnClickListener {

	BaseActivity activity;
	@Override
	public void onClick(View v) {
		activity.onRightClick();
	}
}
