// Stand-in for the EasyImage photo picker library, which no registry here serves: only the members
// this app calls.
package pl.aprilapps.easyphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a chooser for an image (documents, plus the camera when its permission is granted) and
 * copies the picked image into a file in the app's cache dir.
 */
public class EasyImage {

    /** The request code the chooser is started with. */
    public static final int REQUEST_CODE = 7461;

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** The type of the last chooser opened; it is handed back to the callbacks. */
    private static int lastType;

    private EasyImage() {
    }

    public static void openChooserWithDocuments(Activity activity, String chooserTitle, int type) {
        lastType = type;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // Without an output file the camera returns a small picture in the "data" extra.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    /**
     * For REQUEST_CODE only: onCanceled when the result is not RESULT_OK, otherwise the image
     * (data.getData() read through the ContentResolver, or the camera's "data" bitmap) is copied
     * to a new file in the cache dir and passed to onImagePicked; onImagePickerError on a failure.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
            Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        int type = lastType;
        Uri uri = data == null ? null : data.getData();
        Object thumb = uri == null && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        ImageSource source = thumb instanceof Bitmap ? ImageSource.CAMERA : ImageSource.DOCUMENTS;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        File file = null;
        try {
            if (uri == null && !(thumb instanceof Bitmap)) {
                throw new IOException("No image was returned");
            }
            file = File.createTempFile("picked_", ".jpg", activity.getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                // Unlike the library, which has the camera write a full-size file, a camera pick
                // here is only its small thumbnail, saved as JPEG.
                if (uri != null) {
                    copy(activity, uri, out);
                } else {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } finally {
                out.close();
            }
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        callbacks.onImagePicked(file, source, type);
    }

    private static void copy(Context context, Uri uri, OutputStream out) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }

    /** Nothing is kept per context, so there is nothing to clear. */
    public static void clearConfiguration(Context context) {
    }
}
