package vn.net.zalnenor.base.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vn.net.zalnenor.base.R;

/**
 * Hands screenshots, photos and mails to other apps through intents started from the given screen.
 */
public class ShareUtility {

	private Activity activity;

	public ShareUtility(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Draws the whole window into a PNG in the external cache folder and offers it to the mail
	 * apps, with the app name as subject and the share text as body.
	 */
	public void shareScreenshotToEmail() {
		View root = activity.getWindow().getDecorView().getRootView();
		// The window must already be laid out, since a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The name is always the same, so each screenshot overwrites the last.
		File file = new File(activity.getExternalCacheDir(), "screenshot.png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		// message/rfc822 limits the choice to mail apps.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.content_share));
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		// startActivity throws ActivityNotFoundException when no app takes the intent.
		activity.startActivity(intent);
	}

	/**
	 * Opens a new mail to the address through a mailto intent, with the subject and body filled.
	 */
	public void sendByMail(String subject, String body, String address) {
		// The address goes in the mailto URI, so only mail apps answer. The subject and body
		// travel as extras.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(intent);
	}

	/**
	 * Sends the image file to any app that takes a PNG.
	 */
	public void shareScreenshot(File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(intent);
	}
}
