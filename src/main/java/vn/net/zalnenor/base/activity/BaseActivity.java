/*
 * Supplies the shared behavior of the app's screens. onCreate caches the application object and
 * keeps the screen on, onResume records the running class as the last activity, and every in-app
 * start or back press plays a slide animation and clears the from-background preference flag.
 * setupHeader wires the header icons to onBackPressed or to the onLeftClick and onRightClick hooks
 * that subclasses override. onUserInteraction counts taps on the application object, which all
 * screens share, and triggers an interstitial ad for non-premium users.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.Logger;
import vn.net.zalnenor.base.utility.MySharedPreferences;

public class BaseActivity extends FragmentActivity {

	protected View headerView;
	/**
	 * Set in onCreate and read by onUserInteraction and loadBannerAd, including the subclass
	 * override, so those need onCreate to have run first; getApp fetches the application again
	 * instead.
	 */
	MyApplication app;
	Bundle savedState;

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		this.savedState = savedState;
		app = (MyApplication) getApplication();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// clearLastActivity overwrites this value when the exit dialog closes the app.
		getApp().setLastActivity(this.getClass().getName());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected MyApplication getApp() {
		return (MyApplication) getApplication();
	}

	protected void clearLastActivity() {
		getApp().setLastActivity("");
	}

	/**
	 * Needs the content view already set, since it looks up the header views by id. A zero left
	 * icon hides it but keeps its space, while a zero right icon removes it. btn_back as the left
	 * icon goes to onBackPressed, and any other icon goes to onLeftClick.
	 */
	protected void setupHeader(int leftIcon, String title, int rightIcon) {

		headerView = findViewById(R.id.layoutHeader);
		ImageView leftImage = (ImageView) findViewById(R.id.imageLeft);
		if (leftIcon == 0) {
			leftImage.setVisibility(View.INVISIBLE);
		} else {
			leftImage.setVisibility(View.VISIBLE);
			leftImage.setImageResource(leftIcon);
			if (R.drawable.btn_back == leftIcon) {
				leftImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						BaseActivity.this.onBackPressed();
					}
				});
			} else {
				leftImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						BaseActivity.this.onLeftClick();
					}
				});
			}
		}

		TextView lbl = (TextView) findViewById(R.id.lblTitle);
		lbl.setText(title);

		ImageView rightImage = (ImageView) findViewById(R.id.imageRight);
		if (rightIcon == 0) {
			rightImage.setVisibility(View.GONE);
		} else {
			rightImage.setVisibility(View.VISIBLE);
			rightImage.setImageResource(rightIcon);
			rightImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					BaseActivity.this.onRightClick();
				}
			});
		}
	}

	/**
	 * Empty hooks: clicks on the header icons do nothing unless a subclass overrides them.
	 */
	protected void onRightClick() {

	}

	protected void onLeftClick() {

	}

	/**
	 * Both overloads pass through the overridden startActivity(Intent) below, so they get its
	 * animation and flag update too.
	 */
	public void startActivity(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}

	public void startActivity(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.d("onActivityResult: " + this.getClass().getSimpleName());
	}

	@Override
	public void startActivity(Intent intent) {
		// overridePendingTransition applies to the transition just started, so it must follow the
		// start call. The flag write repeats in startActivityForResult and onBackPressed so each
		// in-app navigation resets it.
		super.startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		MySharedPreferences.getInstance(this).putFromBackground(false);

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		MySharedPreferences.getInstance(this).putFromBackground(false);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		MySharedPreferences.getInstance(this).putFromBackground(false);
	}

	protected void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	protected void hideKeyboard() {
		try {
			// getCurrentFocus returns null when no view has focus; the resulting exception is
			// swallowed, so the call then simply does nothing.
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception ex) {

		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// mClickCount lives on the application, so taps on every screen add to it. The check runs
		// before the increment, so the interaction that finds exactly 45 shows the interstitial.
		// Premium users never get the ad but still advance the count.
		if (45 == app.mClickCount) {
			if (!MySharedPreferences.getInstance(this).isPremium()) {
				app.showInterstitialAd();
			}
		}
		app.mClickCount++;
	}

	/**
	 * Keeps the ad container hidden until the listener reports a loaded ad, and never shows it for
	 * premium users. The listener is set on the application's shared ad view, so each call
	 * replaces the one installed by the screen that called before.
	 */
	protected void loadBannerAd() {
		final LinearLayout layAdView = (LinearLayout) findViewById(R.id.layadDisplay);
		final FrameLayout adLayout = (FrameLayout) findViewById(R.id.layad);
		adLayout.setVisibility(View.GONE);
		if (!MySharedPreferences.getInstance(this).isPremium()) {
			app.getAdView().setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					adLayout.setVisibility(View.GONE);
				}
			});
			app.loadAd(layAdView);
		}
	}

	protected void showExitDialog() {
		// Neither outside taps nor the back key dismiss this dialog; only its two buttons do.
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.layout_dialog_close_confirm);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.getWindow().setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA,
				(TextView) dialog.findViewById(vn.net.zalnenor.base.R.id.dialogLoingoTitle));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				(TextView) dialog.findViewById(vn.net.zalnenor.base.R.id.dialogTxt));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				(TextView) dialog.findViewById(vn.net.zalnenor.base.R.id.dialogBtnDonotCloseApp));
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR,
				(TextView) dialog.findViewById(vn.net.zalnenor.base.R.id.dialogBtnCloseApp));

		OnClickListener listener = new OnClickListener() {
			public void onClick(View v) {

				switch (v.getId()) {
				case vn.net.zalnenor.base.R.id.dialogBtnCloseApp:
					dialog.dismiss();
					BaseActivity.this.clearLastActivity();
					// Calls FragmentActivity's onBackPressed directly, skipping this class's
					// override and so its slide animation and flag write.
					BaseActivity.super.onBackPressed();
					break;
				case vn.net.zalnenor.base.R.id.dialogBtnDonotCloseApp:
					dialog.dismiss();
					break;
				}
			}
		};
		dialog.findViewById(vn.net.zalnenor.base.R.id.dialogBtnCloseApp).setOnClickListener(listener);
		dialog.findViewById(vn.net.zalnenor.base.R.id.dialogBtnDonotCloseApp).setOnClickListener(listener);
		dialog.show();
	}

	/**
	 * Unlike the exit dialog, this one can still be dismissed by the back key, since only outside
	 * touches are disabled; the OK button is the other way to close it.
	 */
	void showInfoDialog(String title, String content) {
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.layout_dialog_title_content);
		dialog.getWindow()
			.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(
			WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.WRAP_CONTENT);
		TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
		dialogTitle.setText(title);
		TextView dialogContent = (TextView) dialog.findViewById(R.id.dialogContent);
		dialogContent.setText(content);
		TextView dialogBtnClose = (TextView) dialog.findViewById(R.id.dialogBtnClose);
		dialogBtnClose.setText("OK");
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, dialogTitle);
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, dialogContent);
		FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, dialogBtnClose);
		dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * activity must be set before a click arrives; this and the two listeners below hold no other
	 * state.
	 */
	static class BackClickListener implements View.OnClickListener {

		BaseActivity activity;
		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}

	/*
	 * Navigates up to the parent activity
	 *
	 */
	static class UpClickListener implements View.OnClickListener {

		BaseActivity activity;
		@Override
		public void onClick(View v) {
			NavUtils.getParentActivityIntent(activity);
			NavUtils.navigateUpFromSameTask(activity);
		}
	}

	static class RightClickListener implements View.OnClickListener {

		BaseActivity activity;
		@Override
		public void onClick(View v) {
			activity.onRightClick();
		}
	}
}
