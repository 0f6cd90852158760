/*
 * Keeps the recharge screen's selection state: the chosen option index and the Recharge object,
 * both set and read by the view.
 */
package app.presenter;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import com.app.model.protocol.bean.Recharge;
import app.view2.BaseView;
import app.view3.RechargeView;

public class RechargePresenter extends DataPresenter {

    public RechargeView view;
    /**
     * -1 means no option has been chosen yet.
     */
    public int selectedIndex = -1;
    public Recharge recharge;

    public RechargePresenter(RechargeView view) {
        this.view = view;
        AppApi.getPaymentApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public Recharge getRecharge() {
        return recharge;
    }
}
