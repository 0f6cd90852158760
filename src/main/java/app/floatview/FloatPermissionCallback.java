package app.floatview;

/**
 * Told whether the permission to show windows over other apps was given.
 */
public interface FloatPermissionCallback {

    /**
     * onSuccess and onFail tell a granted permission from a missing one.
     */
    void onSuccess();

    void onFail();
}
