/*
 * Single-method interface mapping a view id and a PermissionDenial argument to a b instance.
 */
package app.payment;

import common.PermissionDenial;

import com.unionpay.mobile.android.nocard.views.b;

public interface ViewFactory {
    b createView(int viewId, PermissionDenial argss);
}
