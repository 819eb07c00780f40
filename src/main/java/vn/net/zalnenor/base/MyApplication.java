package vn.net.zalnenor.base;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import vn.net.zalnenor.base.utility.MySharedPreferences;

public class MyApplication extends Application {
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    private String lastActivity;

    public AdView getAdView() {
        return adView;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    /**
     * Public counters shared across screens through the application object; they start at zero for
     * each process.
     */
    public int mClickCount = 0;
    public long mLastClickTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        // The request must exist before the interstitial is created, because
        // createInterstitialAdView loads with adRequest at once.
        createAdRequest();
        createAdView();
        createInterstitialAdView();
        initImageLoader(getApplicationContext());
    }

    private void createAdRequest() {
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
    }

    private void createAdView() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admob_code));
    }

    private void createInterstitialAdView() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_admob_code));
        requestNewInterstitial();
    }

    /**
     * Adds the single shared banner to the given layout; premium users get no banner. The view is
     * detached from any old parent first, since Android throws if a view with a parent is added
     * again.
     */
    public void loadAd(LinearLayout linearLayout) {
        if (!MySharedPreferences.getInstance(MyApplication.this).isPremium()) {
            adView.loadAd(adRequest);
            // The shared banner may still be attached to a previous layout
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            linearLayout.addView(adView);
        }
    }

    private void requestNewInterstitial() {
        // Skips the request while an ad is loading or already loaded, so repeated calls never
        // stack loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the interstitial only when it is ready; otherwise it starts a load so a later call can
     * show it. Premium users see nothing.
     */
    public void showInterstitialAd() {
        if (!MySharedPreferences.getInstance(MyApplication.this).isPremium()) {
            if (null != interstitialAd && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                requestNewInterstitial();
            }
        }
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration
                .Builder(context);
        // Thread.NORM_PRIORITY is 5, so decode threads run at priority 3, below normal UI work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache file names are MD5 hashes of the image URI, which keeps names fixed-length
        // and file-safe.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(100 * 1024 * 1024); // 100 MiB
        config.tasksProcessingOrder(QueueProcessingType.FIFO);
        config.threadPoolSize(5);
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }
}
