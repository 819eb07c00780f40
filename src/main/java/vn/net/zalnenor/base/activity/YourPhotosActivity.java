/*
 * Shows the photos recorded in the database as a horizontal strip of thumbnails with one enlarged
 * image and its capture time, and lets the user add, share or delete them. Each Photos row stores
 * only a file name; the image itself lives under the external storage directory in a folder named
 * by the app_name string, and every display, share and delete rebuilds that path. Adding runs a
 * permission check and then the EasyImage chooser. The picked file comes back through
 * onActivityResult, is copied to a new millisecond-timestamp name and saved as a row, and onResume
 * then reloads the list and selects a photo. The file name doubles as the timestamp shown beneath
 * the image.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.Logger;
import vn.net.zalnenor.base.utility.ShareUtility;
import vn.net.zalnenor.base.view.HorizontalListView;
import vn.net.zalnenor.base.view.TouchImageView;

public class YourPhotosActivity extends BaseActivity {

    @Bind(R.id.lblTitle)
    TextView titleView;

    @Bind(R.id.listPhotos)
    HorizontalListView photoListView;

    @Bind(R.id.imgYourPhoto)
    TouchImageView photoImageView;

    @Bind(R.id.llPhotos)
    LinearLayout photoContainer;

    @Bind(R.id.txtNoImage)
    TextView noImageText;

    @Bind(R.id.textTime)
    TextView timeText;

    SimpleDateFormat dateFormat;

    private static int RESULT_LOAD_IMAGE = 1;

    private Adapter mAdapter;
    /**
     * Latest result of DatabaseManager.getAllPhotos(); tap positions in the strip index into it,
     * so it is always replaced together with the adapter.
     */
    private List<Photos> mData;
    /**
     * Shared by the large view and every thumbnail: a missing or failed image falls back to
     * no_photo, and loaded images are cached in memory and on disk.
     */
    private DisplayImageOptions options;
    /**
     * Appended to the timestamp to form each stored file name, and stripped again to recover that
     * timestamp.
     */
    public static final String EXTENSION_IMG_FILE = ".png";

    /**
     * Photo currently enlarged, which share and delete act on; set by a thumbnail tap or by
     * initSeletedPhoto.
     */
    Photos selectedPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_photos);
        // Binding must come before the init calls below, which all use the bound views.
        ButterKnife.bind(this);
        // Nammu needs the activity registered before onRightClick can ask for permissions.
        Nammu.init(this);

        // Built before initData because the adapter's getView reads these options for each
        // thumbnail.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_photo)
                .showImageOnFail(R.drawable.no_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the chooser: onActivityResult, which
        // saves the new row, is delivered before onResume, so this reload shows the added photo.
        initSeletedPhoto();
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "YOUR PHOTOS", R.drawable.icon_add);

    }

    private void initControl() {
        photoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mData, which matches the adapter because both come from the
                // same initListPhotos call.
                selectedPhoto = mData.get(position);
                ImageLoader.getInstance().displayImage
                        (String.format("file://%s/%s/%s", Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name), selectedPhoto.image_path) , photoImageView, options);
                dateFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm");
                // For a stored name 1234.png, removing the extension leaves 1234, read as
                // milliseconds since the epoch; a name that is not all digits would make parseLong
                // throw.
                Date date = new Date(Long.parseLong(selectedPhoto.image_path.replace(EXTENSION_IMG_FILE,"")));
                timeText.setText(dateFormat.format(date));
            }
        });

    }

    @Override
    public void onRightClick() {
        /*
          When user press add image button
         */
        int permissionCheck = ContextCompat.checkSelfPermission(YourPhotosActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only write access is checked, but write and camera permissions are requested together;
        // refusing closes this screen.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Nammu.askForPermission(YourPhotosActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    // The final 0 is the type value EasyImage hands back to the callbacks in
                    // onActivityResult.
                    EasyImage.openChooserWithDocuments(YourPhotosActivity.this, "Add new Photo", 0);

                }

                @Override
                public void permissionRefused() {
                    finish();
                }
            });
        } else {
            EasyImage.openChooserWithDocuments(YourPhotosActivity.this, "Add new Photo", 0);

        }

    }

    @OnClick(R.id.btn_share_photo)
    public void share_photo() {
        // Same folder and file-name layout that onPhotosReturned writes to.
        File filePath = new File(String.format("%s/%s/%s", Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.app_name), selectedPhoto.image_path));
        /**
         * Share photo to another apps
         */
        ShareUtility mShareUtility = new ShareUtility(YourPhotosActivity.this);
        mShareUtility.shareScreenshot(filePath);
    }

    @OnClick(R.id.btn_delete_photo)
    public void delete_photo() {
        final Dialog dialog = new Dialog(YourPhotosActivity.this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_clear_confirm);
        // A transparent background leaves only the custom layout visible.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Full width, with the height fitted to the dialog's content.
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.dialogLoingoTitle)).setText("Confirm");
        ((TextView) dialog.findViewById(R.id.dialogTxt)).setText("Do you want delete this photo?");

        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnCloseApp)).setText("Yes");
        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keep the deleted photo's path, initSeletedPhoto() replaces the selection
                String deletedImagePath = selectedPhoto.image_path;
                // The row goes first so the reload below no longer finds it; the file is removed
                // only after the dialog closes, using the path kept above.
                selectedPhoto.delete();
                initSeletedPhoto();
                // initSeletedPhoto reloads the list only while photos remain, so this call covers
                // deleting the last photo and switches to the empty-state text.
                initListPhotos();
                dialog.dismiss();
                File filePath = new File(String.format("%s/%s/%s", Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.app_name), deletedImagePath));
                // File.delete reports failure by returning false rather than throwing.
                filePath.delete();
            }
        });
        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    private void initData() {

        initListPhotos();

    }

    private void initListPhotos() {
        // A new adapter is built on each call rather than updating the old one, so the strip
        // always mirrors mData.
        mData = DatabaseManager.getAllPhotos();
        mAdapter = new Adapter(this, mData);
        photoListView.setAdapter(mAdapter);

        // An empty list hides the image area and shows the no-image text; one or more photos
        // reverses that.
        if (mData.size() == 0) {
            noImageText.setVisibility(View.VISIBLE);
            photoContainer.setVisibility(View.GONE);
        } else {
            noImageText.setVisibility(View.GONE);
            photoContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initSeletedPhoto() {

        // With no photos nothing changes here, so selectedPhoto and the shown image keep their
        // previous values.
        if (DatabaseManager.getAllPhotos().size() > 0) {
            initListPhotos();
            // The selection resets to whatever getTheLastPhoto returns, discarding any thumbnail
            // chosen earlier.
            selectedPhoto = DatabaseManager.getTheLastPhoto();
            ImageLoader.getInstance().displayImage(String.format("file://%s/%s/%s", Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name), selectedPhoto.image_path), photoImageView, options);
            dateFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm");
            Date date = new Date(Long.parseLong(selectedPhoto.image_path.replace(EXTENSION_IMG_FILE,"")));
            timeText.setText(dateFormat.format(date));
        }
    }

    private void initFont() {

        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.UTM_PENUMBRA, titleView);
        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, noImageText);
        FontUtility.setFonts(YourPhotosActivity.this, FontUtility.MYRIADPRO_REGULAR, timeText);

    }

    /**
     * Init customize Adapter for this screen
     */
    public class Adapter extends ArrayAdapter<Photos> {

        /**
         * Same list instance handed to super, exposed through getData.
         */
        private List<Photos> mData;
        private Context mContext;

        public Adapter(Context context, List<Photos> data) {
            super(context, 0, data);
            mData = data;
            mContext = context;
        }

        public List<Photos> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Photos item = getItem(position);

            // Reuses a recycled row view when the list offers one and inflates the item layout
            // only otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_your_photo, parent, false);
            }

            ImageView thumbView = (ImageView) convertView.findViewById(R.id.imgThumb);
            // As a non-static inner class it reads the activity's options and resources, loading
            // each thumbnail from the same storage path as the large view.
            ImageLoader.getInstance().displayImage(String.format("file://%s/%s/%s", Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name), item.image_path), thumbView, options);

            return convertView;
        }
    }

    /**
     * Copies a file to the destination path; for a directory each entry is copied to that same destination path.
     * Returns false when the copy failed.
     */
    public static boolean copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir);

            // A directory is walked one level per call, each entry recursing with the same
            // destination path; a plain file is copied straight to dstDir.
            if (src.isDirectory()) {

                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    copyFileOrDirectory(src1, dst.getPath());
                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including an IOException from copyFile, is printed and turned into
            // false.
            return false;
        }
        return true;
    }

    public static void copyFile(File sourceFile, File destFile) throws IOException {
        // Creates the app folder on first use so the output stream below can open the file.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            // FileOutputStream truncates the destination, so an existing file is overwritten
            // rather than appended to.
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes into the destination starting at its position 0.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Permission result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets Nammu invoke the PermissionCallback given in onRightClick.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handle the result of the image chooser
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage checks the request code itself and answers with the picked file, an error or a
        // cancel.
        EasyImage.handleActivityResult(requestCode, resultCode, data, YourPhotosActivity.this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // Errors and cancels are only logged; no file is copied and no row is saved.
                Logger.e("Select Photo", e.toString());
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                //Handle the image
                onPhotosReturned(imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                Logger.e("Select Photo", source.toString());
            }
        });
    }

    private void onPhotosReturned(File imageFile) {

        File sd = Environment.getExternalStorageDirectory();
        // The current millisecond time becomes the name, e.g. 1234.png, which the display code
        // later parses back into the shown time.
        String filename = System.currentTimeMillis() + EXTENSION_IMG_FILE;
        // Absolute destination inside the app folder; the row keeps only filename, since every
        // reader rebuilds the same folder prefix.
        String photoPath = sd.getAbsolutePath() + String.format("/%s", getResources().getString(R.string.app_name)) + System.getProperty("file.separator") + filename;

        // No database row is saved for a copy that failed.
        if (!copyFileOrDirectory(imageFile.getPath(), photoPath)) {
            return;
        }
        Photos photo = new Photos();
        photo.image_path = filename;
        photo.save();
    }

    @Override
    protected void onDestroy() {
        // Clears EasyImage's stored settings for this activity before it is torn down.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }
}
