package vn.net.zalnenor.base.activity;

import android.support.v4.app.NavUtils;
import android.view.View;

/*
 * Navigates up to the parent activity
 *
 */
class BaseActivity$2 implements View.OnClickListener {

	BaseActivity activity;
	@Override
	public void onClick(View v) {
		// The parent intent is asked for but not used; the next call does the up navigation from
		// the manifest parent.
		NavUtils.getParentActivityIntent(activity);
		NavUtils.navigateUpFromSameTask(activity);
	}
}
