// Stand-in for the Google Play in-app billing helper (IabHelper etc.), which no registry here serves:
// only the members this app calls. No billing service is bound; the helper answers "not bought".
package vn.net.zalnenor.base.utility.purchase;

/** A bought item. */
public class Purchase {
    private String sku;
    private String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
