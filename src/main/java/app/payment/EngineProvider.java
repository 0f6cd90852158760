/*
 * Single-method interface supplying a UPPayEngine instance to its callers.
 */
package app.payment;

import com.unionpay.mobile.android.nocard.utils.UPPayEngine;

public interface EngineProvider {
    UPPayEngine getEngine();
}
