/*
 * Static gift-panel hooks that ignore their callback and arguments: every method body is empty,
 * and isEnabled always returns true.
 */
package app.ui;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Recharge;
import com.app.views.GiftView;

public final class GiftViewCallbacks {
    public static void onGiftSelected(GiftView.GiftCallback callback, Gift gift) {
    }

    public static void onGiftSent(GiftView.GiftCallback callback, Gift gift) {
    }

    public static void onRecharge(GiftView.GiftCallback callback, Recharge recharge) {
    }

    public static boolean isEnabled(GiftView.GiftCallback callback) {
        return true;
    }

    public static void onDismiss(GiftView.GiftCallback callback) {
    }
}
