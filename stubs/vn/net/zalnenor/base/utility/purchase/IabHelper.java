// Stand-in for the Google Play in-app billing helper (IabHelper etc.), which no registry here serves:
// only the members this app calls. No billing service is bound; the helper answers "not bought".
package vn.net.zalnenor.base.utility.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing helper that never reaches a store. Every callback is posted to the main looper (never
 * run inside the call that starts it). Setup succeeds; an inventory query succeeds with the
 * purchases a test added through Inventory.addTestPurchase (none otherwise); a purchase flow
 * fails. The public key is not checked. After disposeWhenFinished no callback is delivered.
 */
public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Thrown when a call starts before the previous one has called back. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private boolean disposed;
    private String asyncOperation;
    private int purchaseRequestCode = -1;

    /**
     * Context and key are ignored; Google's IabHelper keeps them to bind billing and verify
     * signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
                }
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        start("refresh inventory");
        post(new Runnable() {
            @Override
            public void run() {
                asyncOperation = null;
                if (listener != null) {
                    listener.onQueryInventoryFinished(
                            new IabResult(IabResult.OK, "Inventory refresh successful."), new Inventory());
                }
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener, String developerPayload)
            throws IabAsyncInProgressException {
        start("launchPurchaseFlow");
        purchaseRequestCode = requestCode;
        post(new Runnable() {
            @Override
            public void run() {
                asyncOperation = null;
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(IabResult.ITEM_NOT_BOUGHT,
                            "Billing is not available; " + sku + " was not bought."), null);
                }
            }
        });
    }

    /** True when requestCode is that of this helper's last purchase flow. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Never calls the purchase listener; Google's IabHelper reports the purchase from here.
        return purchaseRequestCode != -1 && requestCode == purchaseRequestCode;
    }

    public void disposeWhenFinished() {
        disposed = true;
        asyncOperation = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void start(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    private void post(final Runnable callback) {
        if (disposed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    callback.run();
                }
            }
        });
    }
}
