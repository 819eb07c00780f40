/*
 * Robolectric tests for the screen that openFromMore(3) opens, where photos are picked, listed,
 * shown, shared and deleted. Granting the storage and camera permissions leads to a chooser, and
 * its result is copied into the "30 Day Plank" folder as a Photos row. Refusing the permissions
 * finishes the screen. A tapped thumbnail can be shared as a file uri or deleted after a dialog,
 * and the next photo is then shown. The helpers write fixture PNGs and build the "uri time" text
 * that shown reads back. shown must be called before AppRun.idle, which is why each check on the
 * shown photo sits ahead of it.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Photos;

@RunWith(RobolectricTestRunner.class)
public class YourPhotosActivityTest {

    /** Sets back the lax VM policy after a test that applied the one a phone starts the app with. */
    @After
    public void laxVmPolicy() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /**
     * The photo folder on external storage. The first test finds the screen's copy here, so this
     * name must match the one the screen writes to.
     */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "30 Day Plank");
    }

    static File png(File file) throws Exception {
        // The parent is created first because a new sandbox may not have the folder yet, and
        // FileOutputStream would then fail.
        file.getParentFile().mkdirs();
        // A 4×3 bitmap filled opaque red is enough, since the tests only compare file bytes and
        // names, never pixels.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffff0000);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static String time(String name) {
        // Turns a timestamp file name into the shown time. For example, "1500000000000.png" loses
        // ".png", is parsed as 1500000000000 ms and is formatted as "MMM dd,yyyy HH:mm" in the
        // default locale and time zone.
        return new SimpleDateFormat("MMM dd,yyyy HH:mm").format(new Date(Long.parseLong(name.replace(".png", ""))));
    }

    /** The shown photo and its time; call before the main looper idles (the loader then drops the uri). */
    static String shown(Activity screen) {
        String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) screen.findViewById(R.id.imgYourPhoto));
        return uri.substring(0, uri.lastIndexOf('_')) + " " + ((TextView) screen.findViewById(R.id.textTime)).getText();
    }

    static String shownAs(File file) {
        return "file://" + file.getPath() + " " + time(file.getName());
    }

    @Test
    public void aPickedImageIsCopiedSavedListedAndShown() throws Exception {
        Activity screen = CanNangActivityTest.openFromMore(3);
        // With no photos saved yet, the no-image text is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoImage).getVisibility());
        AppRun.click(screen.getWindow().getDecorView(), R.id.imageRight);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The tap on imageRight must ask for exactly these two permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Both results are 0, which is PERMISSION_GRANTED. The shadow application is granted them
        // first, so later permission checks agree with this callback.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // The picked file sits in the app's files directory, outside the photo folder, so that
        // folder ends up holding only the screen's copy.
        File picked = png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png"));
        AppRun.returnTo(screen, chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String[] names = folder().list();
        assertEquals(1, names.length);
        // Thirteen digits plus ".png", the form of a millisecond timestamp name that time() can
        // parse.
        assertTrue(names[0].matches("\\d{13}\\.png"));
        File saved = new File(folder(), names[0]);
        // The copy must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(saved.toPath()));
        // The database row stores only the file name, not the full path.
        assertEquals(names[0], DatabaseManager.getTheLastPhoto().image_path);
        assertEquals(shownAs(saved), shown(screen));
        // Idling lets the screen update its list and no-image text, after which shown could no
        // longer read the uri.
        AppRun.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoImage).getVisibility());
        // listPhotos wraps a single container whose children are the thumbnails, here exactly one.
        assertEquals(1, ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.listPhotos)).getChildAt(0)).getChildCount());
    }

    @Test
    public void refusingThePermissionsClosesTheScreen() {
        Activity screen = CanNangActivityTest.openFromMore(3);
        AppRun.click(screen.getWindow().getDecorView(), R.id.imageRight);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Both results are -1, which is PERMISSION_DENIED.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedPhotoIsShownSharedAndDeleted() throws Exception {
        // Applies the VM policy the platform gives this app's ApplicationInfo, so the share below
        // runs under a device's checks. laxVmPolicy undoes it afterwards.
        StrictMode.initVmDefaults(RuntimeEnvironment.getApplication().getApplicationInfo());
        File older = png(new File(folder(), "1500000000000.png"));
        File newer = png(new File(folder(), "1600000000000.png"));
        for (File file : new File[]{older, newer}) {
            Photos photo = new Photos();
            photo.image_path = file.getName();
            // The rows are saved before the screen opens, so it lists both files on start.
            photo.save();
        }
        Activity screen = CanNangActivityTest.openFromMore(3);
        ViewGroup thumbs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.listPhotos)).getChildAt(0);
        assertEquals(2, thumbs.getChildCount());
        // Child 1 is the older file, as the next assertion shows, so the thumbnails run newest
        // first.
        thumbs.getChildAt(1).performClick();
        assertEquals(shownAs(older), shown(screen));

        AppRun.click(screen.getWindow().getDecorView(), R.id.btn_share_photo);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(older), share.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.btn_delete_photo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("Do you want delete this photo?"));
        // dialogBtnCloseApp is the confirm button of the delete dialog.
        confirm.findViewById(R.id.dialogBtnCloseApp).performClick();
        assertFalse(older.exists());
        assertEquals(1, DatabaseManager.getAllPhotos().size());
        // After the older photo is removed, the remaining newer one is shown.
        assertEquals(shownAs(newer), shown(screen));
        AppRun.idle();

        screen.findViewById(R.id.btn_delete_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp).performClick();
        assertFalse(newer.exists());
        assertEquals(0, DatabaseManager.getAllPhotos().size());
        // Deleting the last photo leaves no rows and brings the no-image text back.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoImage).getVisibility());
    }
}
