package common;

import android.os.Bundle;

/**
 * The arguments a cashier page is built with (ViewFactory.createView): the page's data as a Bundle.
 */
public final class PermissionDenial {

    /**
     * Never null: a null Bundle is replaced with an empty one.
     */
    public final Bundle args;

    public PermissionDenial(Bundle args) {
        this.args = args == null ? new Bundle() : args;
    }

    /**
     * Returns null when the key is missing.
     */
    public String getString(String key) {
        return args.getString(key);
    }
}
