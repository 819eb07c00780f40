// Stand-in for the Google Play in-app billing helper (IabHelper etc.), which no registry here serves:
// only the members this app calls. No billing service is bound; the helper answers "not bought".
package vn.net.zalnenor.base.utility.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Passes each broadcast it is registered for to its listener. */
public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.receivedBroadcast();
        }
    }
}
