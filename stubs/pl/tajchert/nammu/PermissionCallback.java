// Stand-in for the Nammu permission library, which no registry here serves: only the members this
// app calls.
package pl.tajchert.nammu;

/** Told whether the permissions asked for were all granted. */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
