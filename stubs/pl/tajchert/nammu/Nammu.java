// Stand-in for the Nammu permission library, which no registry here serves: only the members this
// app calls.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the system for permissions and passes the answer, which the activity forwards from its
 * onRequestPermissionsResult, to the callback given when asking.
 */
public class Nammu {
    /** Request codes 100..199: FragmentActivity only takes 8-bit permission request codes. */
    private static final int BASE_REQUEST_CODE = 100;
    private static final Map<Integer, PermissionCallback> callbacks = new HashMap<Integer, PermissionCallback>();
    private static int nextRequest;

    private Nammu() {
    }

    /** Nothing needs the context: the answers come through the activity. */
    public static void init(Context context) {
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        int requestCode = BASE_REQUEST_CODE + (nextRequest++ % 100);
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Calls permissionGranted when every permission of the request was granted, permissionRefused
     * otherwise (also when the request was cancelled). Unknown request codes are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
