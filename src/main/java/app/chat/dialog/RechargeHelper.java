/*
 * Holds a product list that callers read and change directly through getItems(), which returns the
 * live list, not a copy.
 */
package app.chat.dialog;

import com.app.model.protocol.bean.Product;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseComponent;

public class RechargeHelper extends BaseComponent {

    private final List<Product> items = new ArrayList<Product>();

    /** The products the recharge dialog lists. */
    public List<Product> getItems() {
        return items;
    }
}
