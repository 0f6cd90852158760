package pub.devrel.easypermissions;

/**
 * Stand-in for a class the app's build of EasyPermissions carried under this (obfuscated) name and
 * that no served version (3.0.0 here) has: lv holds the object currently waiting on a permission
 * answer (PermissionHelper2 sets it; CoreActivity hands it the results, as that build did), which a
 * call dialog clears when it closes if it is the one held.
 */
public final class lv_2 {
    public static Object lv;

    private lv_2() {
    }
}
