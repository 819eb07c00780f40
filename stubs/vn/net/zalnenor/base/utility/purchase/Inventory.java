// Stand-in for the Google Play in-app billing helper (IabHelper etc.), which no registry here serves:
// only the members this app calls. No billing service is bound; the helper answers "not bought".
package vn.net.zalnenor.base.utility.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases a query found. The stand-in finds none, except those a test put in with
 * addTestPurchase (kept until clearTestPurchases).
 */
public class Inventory {
    /**
     * Shared across queries; Google's Inventory holds only one query's results.
     */
    private static final Map<String, Purchase> testPurchases = new HashMap<String, Purchase>();

    private Map<String, Purchase> purchases;

    public Inventory() {
        synchronized (testPurchases) {
            purchases = new HashMap<String, Purchase>(testPurchases);
        }
    }

    /** For tests only: later inventory queries report this purchase. */
    public static void addTestPurchase(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.put(purchase.getSku(), purchase);
        }
    }

    /** For tests only: later inventory queries report no purchase again. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    /** The purchase of sku, or null when it was not bought. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
