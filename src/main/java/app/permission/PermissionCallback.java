/*
 * Receives the final outcome of a permission request, keyed by the caller's request code.
 */
package app.permission;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsDenied(int requestCode, List<PermissionRequest> requests);
    void onPermissionsGranted(int requestCode);
    void onForceDenied(int requestCode);
}
