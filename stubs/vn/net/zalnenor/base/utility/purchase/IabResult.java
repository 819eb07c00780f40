// Stand-in for the Google Play in-app billing helper (IabHelper etc.), which no registry here serves:
// only the members this app calls. No billing service is bound; the helper answers "not bought".
package vn.net.zalnenor.base.utility.purchase;

/** The outcome of a billing call. */
public class IabResult {
    public static final int OK = 0;
    public static final int ITEM_NOT_BOUGHT = 1;

    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
