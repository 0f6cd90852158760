/*
 * Holds a combo-end hook whose body is empty.
 */
package app.ui;

import com.app.views.GiftComboView;

public final class GiftComboCallbacks {
    public static void onComboEnd(GiftComboView.GiftComboListener listener) {
    }
}
