/*
 * Shows one page of an exercise detail pager: an exercise photo, a buy or download button, or an
 * embedded YouTube player. initData picks which one from the page position, the stored premium
 * flag and the exercise's video id. newInstance packs a PagerModel and position into the
 * arguments, onCreate rebuilds them, and onCreateView binds the views, fills the page and starts
 * in-app billing setup. Billing results arrive through the inventory and purchase listeners, which
 * store the premium flag in MySharedPreferences. The page is redrawn only when initData runs again
 * through update or getData.
 */
package vn.net.zalnenor.base.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.ExcercisesDetailActivity;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.ShareUtility;
import vn.net.zalnenor.base.utility.StringUtility;
import vn.net.zalnenor.base.utility.purchase.IabBroadcastReceiver;
import vn.net.zalnenor.base.utility.purchase.IabHelper;
import vn.net.zalnenor.base.utility.purchase.IabResult;
import vn.net.zalnenor.base.utility.purchase.Inventory;
import vn.net.zalnenor.base.utility.purchase.Purchase;

/**
 * Implementing the broadcast listener lets a purchases-updated broadcast re-query the inventory
 * through receivedBroadcast.
 */
public class PagerFragment extends Fragment implements IabBroadcastReceiver.IabBroadcastListener {
    private final static String EXCER_ID = "EXCER_ID";
    private final static String PRE_NAME = "PRE_NAME";
    private final static String IMAGE_INDEX = "IMAGE_INDEX";
    private final static String COUNT_IMAGE = "COUNT_IMAGE";
    private final static String VIDEO_ID = "VIDEO_ID";

    /**
     * Copies the five PagerModel values and the page position into the arguments. onCreate reads
     * back the same keys, so both sides must change together. For example, position 2 is stored
     * under "pos" and later decides whether this page shows a photo.
     */
    public static PagerFragment newInstance(ExcercisesDetailActivity.PagerModel item, int position) {
        PagerFragment fragment = new PagerFragment();
        Bundle args = new Bundle();
        args.putInt(EXCER_ID, item.exceIndex);
        args.putString(PRE_NAME, item.preName);
        args.putInt(IMAGE_INDEX, item.imgIndex);
        args.putInt(COUNT_IMAGE, item.countImg);
        args.putString(VIDEO_ID, item.video_id);
        args.putInt("pos", position);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife.bind fills these in onCreateView and they are null before that, so initData and
     * the WebView lifecycle calls rely on the view having been created.
     */
    @Bind(R.id.llTextAndPhoto) LinearLayout textAndPhotoLayout;
    @Bind(R.id.imgContent) ImageView contentImage;
    @Bind(R.id.llBuyOrDownload) LinearLayout buyOrDownloadLayout;
    @Bind(R.id.imgBuyOrDownload) ImageView buyOrDownloadImage;
    @Bind(R.id.llPlayVideo) LinearLayout playVideoLayout;
    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.btnUpdate) ImageView updateButton;
    @Bind(R.id.btnInfo) ImageView infoButton;
    @Bind(R.id.btnReport) ImageView reportButton;
    @Bind(R.id.loading) TextView loadingText;

    /**
     * Model for this page; every run of initData overwrites its video_id with the value from the
     * database.
     */
    private ExcercisesDetailActivity.PagerModel mData;
    private int mPosition;
    private DisplayImageOptions options;

    private Dialog dialogProgress;

    /**
     * Builds a dialog that neither a touch outside nor the back key can dismiss. It uses a
     * transparent window background and full screen width, and its text view is set to the Myriad
     * Pro font.
     */
    private void initProgressDialog() {
        dialogProgress = new Dialog(getContext(), R.style.FullHeightDialog);
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.setCancelable(false);
        dialogProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialogProgress.setContentView(R.layout.layout_dialog_progress);
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogProgress.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txt = (TextView) dialogProgress.findViewById(R.id.dialogTxt);
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, txt);
    }

    /**
     * videoLoaded is set to true each time a video starts loading and is cleared by
     * onReceivedError, so the onPageFinished that follows can tell whether the load failed.
     */
    String videoId;
    boolean videoLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the bundle built by newInstance; every key read here must have been written
        // there.
        Bundle args = getArguments();

        mData = new ExcercisesDetailActivity.PagerModel(args.getInt(EXCER_ID), args.getString(PRE_NAME),
                args.getInt(IMAGE_INDEX), args.getInt(COUNT_IMAGE), args.getString(VIDEO_ID));

        mPosition = args.getInt("pos");
        initProgressDialog();
        // Caches images in memory and on disk and decodes them as RGB_565, which takes two bytes
        // per pixel instead of four. Images are scaled exactly to the target view's size.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initData, which reads the bound views.
        View view = inflater.inflate(R.layout.layout_fragment_pager, container, false);
        ButterKnife.bind(this, view);
        initData();
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, loadingText);

        // init billing helper
        SKU_ID = getString(R.string.item_id);
        // SKU_ID and GOOGLE_PLAY_LOAD are static, so every PagerFragment shares the values set by
        // the most recent onCreateView.
        GOOGLE_PLAY_LOAD = getString(R.string.play_load);
        String base64EncodedPublicKey = getString(R.string.public_key);
        billingHelper = new IabHelper(getActivity(), base64EncodedPublicKey);
        billingHelper.enableDebugLogging(false);

        // Setup finishes asynchronously. Only on success, and only if billingHelper is still set,
        // is the purchases-updated receiver registered on the activity, and it then routes those
        // broadcasts to receivedBroadcast.
        billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    showMessage(getString(R.string.app_name), "Problem setting up in-app billing: " + result);
                    return;
                }

                if (billingHelper == null) return;

                broadcastReceiver = new IabBroadcastReceiver(PagerFragment.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                getActivity().registerReceiver(broadcastReceiver, broadcastFilter);
            }
        });
        return view;
    }

    /**
     * All three layouts are hidden first, so running initData again from update or getData leaves
     * at most one of them visible.
     */
    private void initData() {
        textAndPhotoLayout.setVisibility(View.GONE);
        buyOrDownloadLayout.setVisibility(View.GONE);
        playVideoLayout.setVisibility(View.GONE);

        // Reloads the video id from the database so that ids stored by getData take effect. The
        // exercise with exceIndex must exist, because its video_id is read directly.
        Exercises exer = DatabaseManager.getExercisesWithId(mData.exceIndex);
        mData.video_id = exer.video_id;
        // Positions below countImg show photos. For example, with countImg 3, positions 0 to 2
        // show a photo and position 3 falls through to the premium check.
        if (mPosition < mData.countImg) {
            textAndPhotoLayout.setVisibility(View.VISIBLE);
            // The photo URI is uri_photo_short formatted with preName and imgIndex.
            ImageLoader.getInstance().displayImage(String.format(ExcercisesDetailActivity.uri_photo_short, mData.preName, mData.imgIndex), contentImage, options);
        }
        else {
            // A premium user without a stored video id gets a download button that runs getData,
            // and one with an id gets the player. A user who is not premium gets a buy button that
            // opens the purchase dialog.
            if (MySharedPreferences.getInstance(getActivity()).isPremium()) {
                if (StringUtility.isEmpty(mData.video_id)) {
                    buyOrDownloadLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(String.format("drawable://" + R.mipmap.button_download), buyOrDownloadImage);
                    buyOrDownloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           getData();
                        }
                    });
                } else {
                    playVideoLayout.setVisibility(View.VISIBLE);
                    initVideo();
                    initControlPlayView();
                }
            } else {
                buyOrDownloadLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(String.format("drawable://" + R.mipmap.button_buy), buyOrDownloadImage);
                buyOrDownloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRemoveAdsDialog();
                    }
                });
            }
        }
    }

    /**
     * Connects the three player buttons. Info shows a fixed explanation, report opens the report
     * dialog, and update opens the dialog that reloads the video ids.
     */
    private void initControlPlayView() {
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitledDialog("Guided Video", "The guided videos are collected from YouTube, they will help you to figure about the exercises exactly and easily. This video may not be exactly as you want. To make this application better than better, you can send your video to the email support@app.example, we'll update the video if your video is better than it was. Thank you!");
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReport();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdate();
            }
        });
    }

    /**
     * Builds a dialog the user cannot cancel. Confirming dismisses it and then opens mail through
     * ShareUtility, passing the app name followed by " - Report Video", a "Content: " text and the
     * mail string resource. Declining only dismisses it.
     */
    private void showReport() {
        final Dialog dialog = new Dialog(getContext(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_dialog_report);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareUtility shareUtility = new ShareUtility(getActivity());
                shareUtility.sendByMail(String.format("%s - %s", getString(R.string.app_name), "Report Video"), "Content: ", getString(R.string.mail));
            }
        });

        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirming runs getData, which rewrites every exercise's video id and redraws this page, and
     * then dismisses the dialog. Declining only dismisses it.
     */
    private void showUpdate() {
        final Dialog dialog = new Dialog(getContext(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_dialog_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        FontUtility.setFonts(getContext(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Plays the video by loading a small HTML page whose iframe embeds the stored YouTube id, at
     * full width and 230 pixels high. JavaScript must be enabled for the embedded player to run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initVideo() {
        textAndPhotoLayout.setVisibility(View.GONE);
        buyOrDownloadLayout.setVisibility(View.GONE);
        playVideoLayout.setVisibility(View.VISIBLE);

        // An alpha of 1 out of 255 gives an almost fully transparent black background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(true);

        videoId = mData.video_id;
        String video = "<html><body><iframe width=\"100%\" height=\"230\" src=\"https://www.youtube.com/embed/"
                + videoId + "\" frameborder=\"0\"></iframe></body></html>";

        // loadData returns before the load starts, so the client set just below still receives
        // this page's callbacks and replaces the plain WebViewClient set above.
        webView.loadData(video, "text/html", "utf-8");

        // Set before any callback, so a new load starts out counted as a success.
        videoLoaded = true;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (videoLoaded) {
                    webView.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.GONE);
                }
                loadingText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                videoLoaded = false;
                Toast.makeText(getContext(),"Can't load this video", Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    /**
     * Swaps the model and redraws. mPosition is kept, so the photo-or-premium choice compares the
     * original position with the new countImg.
     */
    public void update(ExcercisesDetailActivity.PagerModel model) {
        mData = model;
        initData();
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Takes the group at index 5, so the constant must have at least six groups, and splits it
     * into ids. The id at index n is saved on the exercise with id n + 1. For example, a group
     * "a///b" gives exercise 1 "a" and exercise 2 "b". A missing exercise is skipped but still
     * uses up its id. The page is then redrawn.
     */
    private void getData() {
        // groups are separated by "/////", the ids inside a group by "///"
        String[] videoIds = Constant.YOUTUBE_IDS.split("/////")[5].split("///");

        int i = 0;
        for (String video_id : videoIds) {
            final Exercises excer = DatabaseManager.getExercisesWithId(i + 1);
            if (excer != null) {
                excer.video_id = video_id;
                excer.save();
            }
            i++;
        }

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is paused and resumed along with the fragment, so the embedded player stops
        // extra processing while the page is not in front.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView together with the fragment.
        webView.destroy();
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Serves both the Restore Purchase button and the queries triggered by broadcasts. A
        // failed query shows a dialog, while a successful query where the item is not owned shows
        // nothing.
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Have we been disposed of in the meantime? If so, quit.
            if (billingHelper == null) return;

            if (result.isFailure()) {
                showTitledDialog("Restore Purchase", "Restore the purchase info fail");
                return;
            }

            Purchase purchase = inventory.getPurchase(SKU_ID);

            // The purchase must exist for SKU_ID and carry the expected payload. Only then is the
            // premium flag stored; the page does not change until initData runs again.
            isPurchased = (purchase != null && verifyPurchase(purchase));
            if (isPurchased) {
                MySharedPreferences.getInstance(getActivity()).putPremium();
                showTitledDialog("Restore Purchase", "Restore the purchase info successfully");
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Checks run in this order: failure, then payload, then SKU. The failure check comes first
        // because purchase is read only after it, and premium is stored only when all three checks
        // pass.
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (billingHelper == null) return;

            if (result.isFailure()) {
                showTitledDialog("Purchase", "Purchase fail. " + result);
                return;
            }
            if (!verifyPurchase(purchase)) {
                showMessage(getString(R.string.app_name), "Error purchasing. Authenticity verification failed.");
                return;
            }

            if (purchase.getSku().equals(SKU_ID)) {
                // Purchase succeeded
                showTitledDialog("Purchase", "Purchase successfully!");
                MySharedPreferences.getInstance(getActivity()).putPremium();
            }
        }
    };

    /**
     * Forwards to showTitledDialog.
     */
    void showMessage(String title, String message) {
        showTitledDialog(title, message);
    }

    /**
     * Unlike the other dialogs, this one can still be cancelled with the back key, because only
     * touch-outside is turned off. It uses the activity as its context.
     */
    void showTitledDialog(String title, String message) {
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txt = (TextView) dialog.findViewById(R.id.dialogTitle);
        txt.setText(title);

        txt = (TextView) dialog.findViewById(R.id.dialogContent);
        txt.setText(message);

        txt = (TextView) dialog.findViewById(R.id.dialogBtnClose);
        txt.setText("OK");

        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogContent));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * billingHelper is checked against null in both billing listeners before any result is used.
     * isPurchased keeps the outcome of the latest inventory query.
     */
    boolean isPurchased = false;
    IabBroadcastReceiver broadcastReceiver;
    static String SKU_ID;
    static String GOOGLE_PLAY_LOAD;
    IabHelper billingHelper;

    @Override
    public void receivedBroadcast() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        }
        catch (IabHelper.IabAsyncInProgressException e) {
            showMessage(getString(R.string.app_name),"Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Accepts a purchase only when its developer payload equals GOOGLE_PLAY_LOAD, the same string
     * onUpgradeApp sends when it launches the flow.
     */
    boolean verifyPurchase(Purchase purchase) {
        return GOOGLE_PLAY_LOAD.equals(purchase.getDeveloperPayload());
    }

    /**
     * Starts the purchase flow for SKU_ID with request code 10001. The result comes back through
     * onActivityResult, which passes it to billingHelper and from there to purchaseListener.
     */
    public void onUpgradeApp() {
        String payload = GOOGLE_PLAY_LOAD;
        try {
            billingHelper.launchPurchaseFlow(getActivity(), SKU_ID, 10001, purchaseListener, payload);
        }
        catch (IabHelper.IabAsyncInProgressException e) {
            showMessage(getString(R.string.app_name),"Error launching purchase flow. Another async operation in progress.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees the result first, and only results it does not handle go to
        // super. When billingHelper is null, super is not called either.
        if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Offers three choices: buy, restore a past purchase, or close. Closing shows the
     * application's interstitial ad. Every button dismisses the dialog after its action.
     */
    protected void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogExplain));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnRestorePurchase));
        FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpgradeApp();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the same inventory query and listener as receivedBroadcast, and fails
                    // the same way if another billing operation is running.
                    billingHelper.queryInventoryAsync(inventoryListener);
                }
                catch (IabHelper.IabAsyncInProgressException e) {
                    showMessage(getString(R.string.app_name),"Error querying inventory. Another async operation in progress.");
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyApplication)getActivity().getApplication()).showInterstitialAd();
                // The interstitial ad is requested before the dialog is dismissed.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
