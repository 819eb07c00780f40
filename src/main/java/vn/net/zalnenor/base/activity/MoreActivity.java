/*
 * Shows a sectioned menu of in-app screens, support actions and store links, with a bottom tab
 * bar, and runs an in-app purchase that removes ads. onCreate binds views, builds the list from
 * the static tables moreName and moreItem, wires the click handlers and starts billing setup. Once
 * setup succeeds it registers a receiver for purchase-update broadcasts. Purchase and restore go
 * through billingHelper callbacks that check the developer payload, store the premium flag in
 * shared preferences and rebuild the adapter so the Remove Ads row is hidden. Item clicks are
 * dispatched by flat list position, so the tables and the click switch must stay in step.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.ShareUtility;
import vn.net.zalnenor.base.utility.purchase.IabBroadcastReceiver;
import vn.net.zalnenor.base.utility.purchase.IabHelper;
import vn.net.zalnenor.base.utility.purchase.IabResult;
import vn.net.zalnenor.base.utility.purchase.Inventory;
import vn.net.zalnenor.base.utility.purchase.Purchase;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class MoreActivity extends BaseActivity implements IabBroadcastReceiver.IabBroadcastListener {
    /**
     * Created once in initUI. onUpgradeApp shows it, and the purchase and inventory callbacks
     * dismiss it.
     */
    private Dialog dialogProgress;
    
    IabBroadcastReceiver broadcastReceiver;
    IabHelper billingHelper;
    /**
     * Set by the inventory callback to whether the owned purchase for sku passed payload
     * verification.
     */
    boolean premiumRestored = false;
    /**
     * Static, and reassigned from string resources on every onCreate. The purchase launch, the
     * inventory lookup and the payload check all read them.
     */
    static String sku;
    static String developerPayload;
    
    Intent marketIntent;
    @Bind(R.id.lblTitle)
    TextView titleLabel;
    @Bind(R.id.listView)
    PinnedSectionListView listView;
    @Bind(R.id.btnChallenges)
    ImageView challengesButton;
    @Bind(R.id.btnExcercises)
    ImageView exerciseButton;
    @Bind(R.id.btnAlarm)
    ImageView alarmButton;
    @Bind(R.id.btnInfor)
    ImageView inforButton;
    @Bind(R.id.btnMore)
    ImageView moreButton;
    
    /**
     * Section headers. generateDataset pairs moreName[i] with row i of moreItem, so both arrays
     * need the same length and order.
     */
    private static final String[] moreName = {
            "MORE INFO", "MORE OPTIONS", "OUR BEST APPS"
    };
    
    /**
     * Each Item here is a single static instance, reused by every adapter built later, and
     * generateDataset rewrites its positions each time. Row order fixes the positions the click
     * switch uses. Section 0 has a header at 0 and items at 1 to 7. Section 1 has a header at 8,
     * so Remove Ads lands at 9, and section 2's header at 14 puts its items at 15 to 20.
     */
    private static final Item[][] moreItem = {
            {
                    new Item(Item.ITEM, "Best Recipes for fitness", R.drawable._0_more_0, true),
                    new Item(Item.ITEM, "Weight chart", R.drawable._0_more_1, true),
                    new Item(Item.ITEM, "Your photos", R.drawable._0_more_2, true),
                    new Item(Item.ITEM, "Calculate Your BMI", R.drawable._0_more_3, true),
                    new Item(Item.ITEM, "Health's Quotes", R.drawable._0_more_4, true),
                    new Item(Item.ITEM, "Biorhythm Charts", R.drawable._0_more_5, true),
                    new Item(Item.ITEM, "WHY ADVERTISING APPEAR?", R.drawable._icon_why_ads, true),
            },
            {
                    new Item(Item.ITEM, "Remove Ads", R.drawable._icon_remove_ads, true),
                    new Item(Item.ITEM, "Your Suggestion", R.drawable._1_more_3, true),
                    new Item(Item.ITEM, "Rating this App", R.drawable._1_more_5, true),
                    new Item(Item.ITEM, "Share this App", R.drawable._1_more_6, true),
                    new Item(Item.ITEM, "About Us", R.drawable._0_more_4, true),
            },
            {
                    new Item(Item.ITEM, "30 Day Fitness Challenges", R.drawable._2_more_0, true),
                    new Item(Item.ITEM, "30 Day AB", R.drawable._2_more_1, true),
                    new Item(Item.ITEM, "30 Day Push Up", R.drawable._2_more_2, true),
                    new Item(Item.ITEM, "30 Day Squat", R.drawable._2_more_3, true),
                    new Item(Item.ITEM, "Pregnancy Tracker Pro", R.drawable._2_more_4, true),
                    new Item(Item.ITEM, "More Healthy Apps", R.drawable._2_more_5, true),
            }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Both values must be set before any billing call or verifyPurchase, which read them from
        // these static fields.
        sku = getString(R.string.item_id);
        developerPayload = getString(R.string.play_load);
        
        initUI();
        
        // The adapter is set here, before initControl installs the click listener that reads items
        // back through listView.getAdapter().
        initData();
        
        initControl();
        
        initFont();
        
        // The helper is given the public key string from resources, and setup below runs
        // asynchronously.
        billingHelper = new IabHelper(this, getString(R.string.public_key));
        
        billingHelper.enableDebugLogging(false);
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // On failure it returns before creating the receiver, so broadcastReceiver stays
                // null and onDestroy skips unregistering it.
                if (!result.isSuccess()) {
                    showDialogMessage(getString(R.string.app_name), "Problem setting up in-app billing: " + result);
                    return;
                }
                
                // Have we been disposed of in the meantime? If so, quit.
                if (billingHelper == null) return;
                
                // Listen for purchase update broadcasts once billing is set up.
                broadcastReceiver = new IabBroadcastReceiver(MoreActivity.this);
                // This is the store's purchase-update broadcast action. Each broadcast reaches
                // receivedBroadcast, which re-queries the inventory.
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(broadcastReceiver, broadcastFilter);
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // The receiver exists only if billing setup succeeded, so this guard avoids unregistering
        // a receiver that was never registered.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        
        if (billingHelper != null) {
            billingHelper.disposeWhenFinished();
            // The callbacks test billingHelper for null to stop work that finishes after the
            // activity is destroyed.
            billingHelper = null;
        }
    }
    
    private void initProgressDialog() {
        dialogProgress = new Dialog(this, R.style.FullHeightDialog);
        dialogProgress.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so it stays up until code calls
        // dismiss.
        dialogProgress.setCancelable(false);
        dialogProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                MoreActivity.this.onBackPressed();
            }
        });
        dialogProgress.setContentView(R.layout.layout_dialog_progress);
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogProgress.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialogProgress.findViewById(R.id.dialogTxt));
    }
    
    private void initUI() {
        setupHeader(0, "MORE OPTIONS", 0);
        // Swaps in the tab5_1 image on the More tab. This is the one tab button that
        // initBottomControl gives no click handler.
        moreButton.setImageResource(R.drawable.tab5_1);
        initProgressDialog();
    }
    
    private void initControl() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are skipped, so only the Item rows reach the switch.
                final Item item = (Item) listView.getAdapter().getItem(position);
                if (Item.SECTION != item.type) {
                    // The cases use flat positions that count header rows. For example, 8 and 14
                    // are headers, and any item position without a case falls to showEmptyDialog.
                    switch (position) {
                        case 1:
                            startActivity(FoodsActivity.class);
                            break;
                        case 2:
                            startActivity(CanNangActivity.class);
                            break;
                        case 3:
                            startActivity(YourPhotosActivity.class);
                            break;
                        case 4:
                            startActivity(BMIActivity.class);
                            break;
                        case 5:
                            startActivity(QuotesActivity.class);
                            break;
                        case 6:
                            startActivity(NhipSinhHocActivity.class);
                            break;
                        case 7:
                            startActivity(GiaithichQuangcaoActivity.class);
                            break;
                        case 9:
                            showRemoveAdsDialog();
                            break;
                        case 10:
                            // The app name goes inside the second bracket pair of the subject. For
                            // an app named Fit, the subject is "[Android] [Fit] - Suggestion".
                            new ShareUtility(MoreActivity.this).sendByMail(String.format("[Android] [%s] - Suggestion", getResources().getString(R.string.app_name)), "", getString(R.string.mail));
                            break;
                        case 11:
                            openRatePage();
                            break;
                        case 12:
                            share();
                            break;
                        case 13:
                            openWebPage(getString(R.string.url_home));
                            break;
                        case 15:
                            openMarketApp("com.example.android.app30dayall");
                            break;
                        case 16:
                            openMarketApp("com.example.android.app30dayab");
                            break;
                        case 17:
                            openMarketApp("com.example.android.app30daypushup");
                            break;
                        case 18:
                            openMarketApp("com.example.android.app30daysquat");
                            break;
                        case 19:
                            openMarketApp("com.example.android.pregnancy");
                            break;
                        case 20:
                            openDeveloperPage();
                            break;
                        default:
                            showEmptyDialog();
                            break;
                    }
                }
            }
        });
        
        initBottomControl();
    }
    
    private void initBottomControl() {
        challengesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // app.mLastClickTime is shared by all four tab buttons, so a tap within 1000 ms of
                // the last accepted tap on any of them is ignored. For example, if the last tap
                // was at 5000 ms, a tap at 5600 ms gives 600 < 1000 and is dropped.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(MoreActivity.this, ChallengesActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Finishing this screen lets the chosen tab replace it instead of stacking on top
                // of it.
                finish();
            }
        });
        
        exerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(MoreActivity.this, ExcercisesActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        
        alarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(MoreActivity.this, AlarmActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        
        inforButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(MoreActivity.this, InforActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
    }
    
    private void initData() {
        listView.setFastScrollAlwaysVisible(false);
        listView.setShadowVisible(false);
        // The constructor fills the adapter itself. The simple_list_item_1 resource goes to
        // ArrayAdapter, but getView inflates its own row layouts.
        SimpleAdapter adapter = new SimpleAdapter(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
    }
    
    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, titleLabel);
    }
    
    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing here except call showExitDialog.
        showExitDialog();
    }
    
    protected void openDeveloperPage() {
        String name = getString(R.string.author);
        try {
            // It tries the store app's market: URI first. If no activity handles it,
            // ActivityNotFoundException switches to the https Play search page for the same
            // publisher name.
            marketIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + name));
            startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub:" + name)));
        }
    }
    
    protected void openRatePage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uses this app's own package name, with the same market-then-https fallback as
            // openDeveloperPage.
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    
    protected void openMarketApp(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Same fallback pattern, applied to the given package name.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
    
    private void share() {
        
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.content_share));
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Wrapping the intent in a chooser shows the "Share via" picker every time, instead of a
        // remembered default app.
        startActivity(Intent.createChooser(share, "Share via"));
    }
    
    private void openWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    
    protected void showEmptyDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // No text is set, so the title and content shown are whatever this layout defines. Because
        // the dialog is not cancelable, only the Close button closes it.
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView content = (TextView) dialog.findViewById(R.id.dialogContent);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, title);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, content);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    protected void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogExplain));
        ((TextView) dialog.findViewById(R.id.dialogExplain)).setText("Do you want to buy FULL VERSION to remove advertising, popup and get the full functions?");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnRestorePurchase));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase outcome arrives later in purchaseFinishedListener. This dialog
                // closes right away while dialogProgress, shown by onUpgradeApp, stays up.
                onUpgradeApp();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The restore result arrives in queryInventoryListener.
                    // IabAsyncInProgressException means another billing operation is still
                    // running, and it is reported instead of queued.
                    billingHelper.queryInventoryAsync(queryInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    showDialogMessage(getString(R.string.app_name), "Error querying inventory. Another async operation in progress.");
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    void showDialogMessage(String title, String message) {
        // Passes straight through to showInfoDialog.
        showInfoDialog(title, message);
    }
    
    @Override
    void showInfoDialog(String title, String message) {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        // Unlike the other dialogs here, this one is not marked non-cancelable, so back can close
        // it, though an outside touch cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogContent)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogContent));
        FontUtility.setFonts(this, FontUtility.MYRIADPRO_REGULAR, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener queryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            
            // Have we been disposed of in the meantime? If so, quit.
            if (billingHelper == null) return;
            
            if (result.isFailure()) {
                showDialogMessage("Restore Purchase", "Restore the purchase info fail");
                return;
            }
            
            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase(sku);
            // Premium requires both an owned purchase for sku and a developer payload equal to
            // developerPayload.
            premiumRestored = (premiumPurchase != null && verifyPurchase(premiumPurchase));
            // When nothing is restored, no message is shown and only the progress dialog is
            // dismissed.
            if (premiumRestored) {
                MySharedPreferences.getInstance(MoreActivity.this).putPremium();
                showDialogMessage("Restore Purchase", "Restore the purchase info successfully");
                // A fresh adapter makes getView read isPremium again, which hides the Remove Ads
                // row.
                listView.setAdapter(new SimpleAdapter(MoreActivity.this, android.R.layout.simple_list_item_1));
            }
            dialogProgress.dismiss();
        }
    };
    
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            
            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;
            
            if (result.isFailure()) {
                // The message ends with the IabResult's string form.
                showDialogMessage("Purchase", "Purchase fail. " + result);
                dialogProgress.dismiss();
                return;
            }
            if (!verifyPurchase(purchase)) {
                showDialogMessage(getString(R.string.app_name), "Error purchasing. Authenticity verification failed.");
                dialogProgress.dismiss();
                return;
            }
            
            // Check if this purchase is the premium item
            if (purchase.getSku().equals(sku)) {
                showInfoDialog("Purchase", "Purchase successfully!");
                MySharedPreferences.getInstance(MoreActivity.this).putPremium();
                dialogProgress.dismiss();
                listView.setAdapter(new SimpleAdapter(MoreActivity.this, android.R.layout.simple_list_item_1));
            }
        }
    };
    
    @Override
    public void receivedBroadcast() {
        try {
            // Triggered through IabBroadcastReceiver by the store's purchase-update broadcast. It
            // re-queries the inventory and reuses the restore listener.
            billingHelper.queryInventoryAsync(queryInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showDialogMessage(getString(R.string.app_name), "Error querying inventory. Another async operation in progress.");
        }
    }
    
    /**
     * Verifies the developer payload of a purchase.
     */
    boolean verifyPurchase(Purchase p) {
        // Compares against the stored string, so a purchase whose payload is null yields false
        // instead of throwing.
        return developerPayload.equals(p.getDeveloperPayload());
    }
    
    public void onUpgradeApp() {
        dialogProgress.show();
        // The same payload is checked later by verifyPurchase, so changing one side breaks
        // verification.
        String payload = developerPayload;
        
        try {
            // The store's result returns through onActivityResult, which passes it to
            // billingHelper before purchaseFinishedListener runs.
            billingHelper.launchPurchaseFlow(this, sku, 10001, purchaseFinishedListener, payload);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showDialogMessage(getString(R.string.app_name), "Error launching purchase flow. Another async operation in progress.");
            dialogProgress.dismiss();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Pass on the activity result to the helper for handling
        if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * One row of the menu list. Its type is either ITEM or SECTION, and the adapter also uses that
     * value as the view type.
     */
    static class Item {
        
        public static final int ITEM = 0;
        public static final int SECTION = 1;
        
        /**
         * Values 0 and 1 double as adapter view-type indexes, so getViewTypeCount must cover them.
         */
        public final int type;
        public final String text;
        public int ResID;
        public boolean isDivider;
        
        /**
         * Both positions are written by generateDataset. listPosition is the flat index that also
         * counts headers.
         */
        public int sectionPosition;
        public int listPosition;
        
        /**
         * Used for header rows. ResID is set to 0 and isDivider keeps its default of false.
         */
        public Item(int type, String text) {
            this.type = type;
            this.text = text;
            this.ResID = 0;
        }
        
        public Item(int type, String text, int ResID, boolean isDivider) {
            this.type = type;
            this.text = text;
            this.ResID = ResID;
            this.isDivider = isDivider;
        }
    }
    
    /**
     * Builds a flat list from moreName and moreItem and pins the header rows. It hides the Remove
     * Ads row once premium is stored.
     */
    static class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {
        
        Context context;
        
        public SimpleAdapter(Context context, int resource) {
            super(context, resource);
            // Runs before context is assigned. generateDataset does not read context, but getView
            // does.
            this.generateDataset(false);
            this.context = context;
        }
        
        public void generateDataset(boolean clear) {
            // Pass true to empty the adapter first. Otherwise the rows are appended after any
            // existing ones.
            if (clear) clear();
            
            final int sectionsNumber = moreName.length;
            // Empty hook, here and at onItemAdded, called with the section count and each new
            // header.
            onSectionCountKnown(sectionsNumber);
            int sectionPosition = 0, listPosition = 0;
            for (int i = 0; i < sectionsNumber; i++) {
                Item section = new Item(Item.SECTION, moreName[i]);
                section.sectionPosition = sectionPosition;
                // listPosition advances for headers and items alike. With 3 headers and 7 + 5 + 6
                // items, positions run from 0 to 20.
                section.listPosition = listPosition++;
                onItemAdded(section, sectionPosition);
                add(section);
                
                final int itemsNumber = moreItem[i].length;
                for (int j = 0; j < itemsNumber; j++) {
                    // The static Item objects are placed directly and their positions overwritten,
                    // so every adapter shares the same instances.
                    Item item = moreItem[i][j];
                    item.sectionPosition = sectionPosition;
                    item.listPosition = listPosition++;
                    add(item);
                }
                
                sectionPosition++;
            }
        }
        
        protected void onSectionCountKnown(int sectionsNumber) {
        }
        
        protected void onItemAdded(Item item, int sectionPosition) {
        }
        
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final Item item = getItem(position);
            if (item.type == Item.ITEM) {
                // The premium Remove Ads row is hidden but kept in the list. This keeps every
                // later position, and so the click switch, unchanged.
                if (MySharedPreferences.getInstance(context).isPremium() && item.ResID == R.drawable._icon_remove_ads) {
                    if (view == null)
                        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more, parent, false);
                    ((LinearLayout) view.findViewById(R.id.llItemMore)).setVisibility(View.GONE);
                } else {
                    // A recycled view may be one that was hidden above, so visibility is set back
                    // to VISIBLE here.
                    if (view == null)
                        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more, parent, false);
                    ((LinearLayout) view.findViewById(R.id.llItemMore)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.txtName)).setText(item.text);
                    ((ImageView) view.findViewById(R.id.imgThumb)).setImageResource(item.ResID);
                    FontUtility.overrideFonts(context, view.findViewById(R.id.llItemMore), FontUtility.UTM_PENUMBRA);
                }
            } else {
                // Header rows use their own layout. getItemViewType keeps recycled views from
                // crossing between the two layouts.
                if (view == null)
                    view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more_header, parent, false);
                ((TextView) view.findViewById(R.id.txtName)).setText(item.text);
                FontUtility.overrideFonts(context, view.findViewById(R.id.llItemMoreHeader), FontUtility.UTM_PENUMBRA);
            }
            return view;
        }
        
        @Override
        public int getViewTypeCount() {
            // Matches the two type values, ITEM = 0 and SECTION = 1, returned by getItemViewType.
            return 2;
        }
        
        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }
        
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows stick to the top of the list while it scrolls.
            return viewType == Item.SECTION;
        }
    }
}
